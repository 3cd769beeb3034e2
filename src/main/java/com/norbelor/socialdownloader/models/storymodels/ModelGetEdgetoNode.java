/*
 * Holds the edges list of a post's children, mapped from the JSON key edges; each entry wraps one
 * child node.
 */
package com.norbelor.socialdownloader.models.storymodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A post's children.
 */
public final class ModelGetEdgetoNode {
    @SerializedName("edges")
    private List<ModelEdNode> modelEdNodes;

    public List<ModelEdNode> getModelEdNodes() {
        return modelEdNodes;
    }
}
