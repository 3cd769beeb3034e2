/*
 * Holds one carousel item as Gson fills it; the SerializedName keys tie each field to its JSON
 * key, so the Java names can change but the annotation strings cannot.
 */
package com.norbelor.socialdownloader.models.instawithlogin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One entry of a carousel post: a video (type 2) or a photo.
 */
public final class CarouselMedia {
    /**
     * A missing media_type leaves the default 0, which is not 2 and so reads as a photo.
     */
    @SerializedName("media_type")
    private int mediaType;
    @SerializedName("video_versions")
    private List<VideoVersion> videoVersions;
    @SerializedName("image_versions2")
    private ImageVersions2 imageVersions2;

    public int getMediaType() {
        return mediaType;
    }

    public List<VideoVersion> getVideoVersions() {
        return videoVersions;
    }

    public ImageVersions2 getImageVersions2() {
        return imageVersions2;
    }
}
