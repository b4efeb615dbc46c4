package com.gartatix.ml.bean;

/**
 * One of a user's videos: its cover image and the video's url.
 */
public class VideoBean {
    private String cover;
    private String videoUrl;

    public String getCover() {
        return cover;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
