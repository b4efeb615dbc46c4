package com.gartatix.ml.bean;

/**
 * A server-configured activity entry: an image shown at a site (1 the Discover banner, 2 the hot
 * page's ad) while its status is 1, opening its link when tapped.
 */
public class ActiveConfBean {
    private int status;
    private int site;
    private String displayResources;
    private String linkUrl;

    public int getStatus() {
        return status;
    }

    public int getSite() {
        return site;
    }

    public String getDisplayResources() {
        return displayResources;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
