package com.elvivan.module.common.bean;

import java.io.Serializable;

/**
 * A banner (or a configured link such as customer service): picture, link and need_jump (1 or 2 picks how the link opens).
 */
public class BannerBean implements Serializable {

    private long id;
    private String image;
    private String url;
    private int need_jump;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getNeed_jump() {
        return need_jump;
    }

    public void setNeed_jump(int need_jump) {
        this.need_jump = need_jump;
    }
}
