/*
 * Plain Serializable record of the signed-in or tourist user, each field behind a getter and
 * setter that stores or returns it unchanged. Numbers are primitives, so a field that was never
 * set reads 0, while strings read null. Nothing here validates, converts or derives one value from
 * another.
 */
package com.elvivan.module.common.bean;

import java.io.Serializable;

/**
 * The signed-in (or tourist) user: token, id, profile, membership flags (1 = yes) and the face-experience template.
 */
public class UserInfoBean implements Serializable {

    /**
     * Null until set; nothing in this class checks it before getToken returns it.
     */
    private String token;
    /**
     * Primitive long: an id that was never set reads 0, not null, so this class cannot tell a 0 id
     * from an absent one.
     */
    private long id;
    private String mobile;
    private String avatar;
    private String username;
    /**
     * These four int flags default to 0, so an unset user reads as neither a tourist nor a member
     * of any kind.
     */
    private int is_tourist;
    private int isMember;
    private int share_member;
    private int recall_member;
    private String is_partner_text;
    /**
     * Kept as a String; nothing here parses it as a date or compares it to the clock.
     */
    private String end_date;
    /**
     * url, cover, default_video and template_url are stored as given, with no check of format or
     * reachability.
     */
    private String url;
    private String cover;
    private String default_video;
    private String template_url;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getIs_tourist() {
        return is_tourist;
    }

    public void setIs_tourist(int is_tourist) {
        this.is_tourist = is_tourist;
    }

    public int getIsMember() {
        return isMember;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public int getShare_member() {
        return share_member;
    }

    public void setShare_member(int share_member) {
        this.share_member = share_member;
    }

    public int getRecall_member() {
        return recall_member;
    }

    public void setRecall_member(int recall_member) {
        this.recall_member = recall_member;
    }

    public String getIs_partner_text() {
        return is_partner_text;
    }

    public void setIs_partner_text(String is_partner_text) {
        this.is_partner_text = is_partner_text;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDefault_video() {
        return default_video;
    }

    public void setDefault_video(String default_video) {
        this.default_video = default_video;
    }

    public String getTemplate_url() {
        return template_url;
    }

    public void setTemplate_url(String template_url) {
        this.template_url = template_url;
    }
}
