package com.norbelor.socialdownloader.models.storymodels;

import java.util.List;

/**
 * A post or one of its children: a video or the sizes of a photo, the owner, and the children.
 */
public final class ModelNode {
    /**
     * Each field is named as its JSON key. A missing is_video reads as false, so the node is taken
     * as a photo.
     */
    private boolean is_video;
    private String video_url;
    private List<ModelDispRes> display_resources;
    private ModelOwner owner;
    private ModelGetEdgetoNode edge_sidecar_to_children;

    public boolean isIs_video() {
        return is_video;
    }

    public String getVideo_url() {
        return video_url;
    }

    public List<ModelDispRes> getDisplay_resources() {
        return display_resources;
    }

    public ModelOwner getOwner() {
        return owner;
    }

    public ModelGetEdgetoNode getEdge_sidecar_to_children() {
        return edge_sidecar_to_children;
    }
}
