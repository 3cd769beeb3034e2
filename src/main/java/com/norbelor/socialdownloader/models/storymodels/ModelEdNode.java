/*
 * Wraps one edge of a post's children; the JSON key node maps onto modelNode.
 */
package com.norbelor.socialdownloader.models.storymodels;

import com.google.gson.annotations.SerializedName;

/**
 * One child of a post.
 */
public final class ModelEdNode {
    @SerializedName("node")
    private ModelNode modelNode;

    public ModelNode getModelNode() {
        return modelNode;
    }
}
