package com.norbelor.socialdownloader.models.bulkdownloader;

import java.util.List;

/**
 * One post of a profile's timeline: its node holds the thumbnail, the photo or the video, and a
 * carousel's children, each an EdgeInfo of its own.
 */
public final class EdgeInfo {
    /**
     * Field names are the JSON keys as they come, so renaming a field breaks reading it.
     */
    private Node node;

    public Node getNode() {
        return node;
    }

    public static final class Node {
        private boolean is_video;
        private String thumbnail_src;
        private String display_url;
        private String video_url;
        /**
         * Each child is an EdgeInfo too, so a carousel's entries are read like posts.
         */
        private Children edge_sidecar_to_children;

        public boolean getIs_video() {
            return is_video;
        }

        public String getThumbnail_src() {
            return thumbnail_src;
        }

        public String getDisplay_url() {
            return display_url;
        }

        public String getVideo_url() {
            return video_url;
        }

        public Children getEdge_sidecar_to_children() {
            return edge_sidecar_to_children;
        }
    }

    public static final class Children {
        /**
         * Entries of a carousel, each with its own node.
         */
        private List<EdgeInfo> edges;

        public List<EdgeInfo> getEdges() {
            return edges;
        }
    }
}
