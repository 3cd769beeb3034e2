/*
 * Root of the public post answer: the JSON key graphql maps onto modelGraphshortcode, whose
 * shortcode_media holds the post node.
 */
package com.norbelor.socialdownloader.models.storymodels;

import com.google.gson.annotations.SerializedName;

/**
 * Instagram's public answer for a post.
 */
public final class ModelInstagramResponse {
    @SerializedName("graphql")
    private ModelGraphshortcode modelGraphshortcode;

    public ModelGraphshortcode getModelGraphshortcode() {
        return modelGraphshortcode;
    }
}
