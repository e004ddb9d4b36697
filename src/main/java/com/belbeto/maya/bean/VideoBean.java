/*
 * Gson-filled course entry with text fields only. createTime stays the server's string, and any
 * absent key reads null.
 */
package com.belbeto.maya.bean;

/**
 * One video course (api/videoCourse/getVideoCourseList).
 */
public class VideoBean {
    private String title;
    private String videoUrl;
    private String imgUrl;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCreateTime() {
        return createTime;
    }
}
