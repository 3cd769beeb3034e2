package com.norbelor.socialdownloader.models.storymodels;

/**
 * The post in Instagram's public answer.
 */
public final class ModelGraphshortcode {
    /**
     * Named as its JSON key, since Gson matches this field by name.
     */
    private ModelNode shortcode_media;

    public ModelNode getShortcode_media() {
        return shortcode_media;
    }
}
