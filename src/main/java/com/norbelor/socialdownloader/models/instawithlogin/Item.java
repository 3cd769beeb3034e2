/*
 * Holds one media entry of the logged-in answer, with Gson's SerializedName mapping the snake_case
 * JSON keys onto the camelCase fields. The unannotated user, code and title match keys of the same
 * name. A caller reads mediaType first to know which media field applies.
 */
package com.norbelor.socialdownloader.models.instawithlogin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One post: its type (8 a carousel, 2 a video, else a photo), owner and media.
 */
public final class Item {
    /**
     * As an int, a missing media_type key leaves 0, which falls into the photo case.
     */
    @SerializedName("media_type")
    private int mediaType;
    @SerializedName("carousel_media")
    private List<CarouselMedia> carouselMedia;
    @SerializedName("video_versions")
    private List<VideoVersion> videoVersions;
    @SerializedName("image_versions2")
    private ImageVersions2 imageVersions2;
    private User user;
    private String code;
    private String title;

    public int getMediaType() {
        return mediaType;
    }

    public List<CarouselMedia> getCarouselMedia() {
        return carouselMedia;
    }

    public List<VideoVersion> getVideoVersions() {
        return videoVersions;
    }

    public ImageVersions2 getImageVersions2() {
        return imageVersions2;
    }

    public User getUser() {
        return user;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }
}
