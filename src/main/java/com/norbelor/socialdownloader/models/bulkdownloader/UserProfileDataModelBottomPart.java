/*
 * Models one page of a profile's posts as nested read-only classes whose private field names
 * follow the JSON key path in the class comment; they have no setters or constructors, so their
 * values must be filled by reflection. Renaming a field breaks its path. A caller walks getData,
 * getUser and getEdge_owner_to_timeline_media, then reads the edges and the page's end cursor.
 */
package com.norbelor.socialdownloader.models.bulkdownloader;

import java.util.List;

/**
 * A page of a profile's posts: data.user.edge_owner_to_timeline_media holds the posts (edges) and
 * page_info.end_cursor, where the next page starts.
 */
public final class UserProfileDataModelBottomPart {
    private Data data;

    public Data getData() {
        return data;
    }

    public static final class Data {
        private User user;

        public User getUser() {
            return user;
        }
    }

    public static final class User {
        private TimelineMedia edge_owner_to_timeline_media;

        public TimelineMedia getEdge_owner_to_timeline_media() {
            return edge_owner_to_timeline_media;
        }
    }

    public static final class TimelineMedia {
        /**
         * Uses the same EdgeInfo type as a carousel's children, so one parser serves both.
         */
        private List<EdgeInfo> edges;
        private PageInfo page_info;

        public List<EdgeInfo> getEdges() {
            return edges;
        }

        public PageInfo getPage_info() {
            return page_info;
        }
    }

    public static final class PageInfo {
        private String end_cursor;

        public String getEnd_cursor() {
            return end_cursor;
        }
    }
}
