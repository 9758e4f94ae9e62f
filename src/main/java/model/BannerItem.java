package model;

import java.io.Serializable;

/**
 * Serializable data holder. need_jump is kept as a raw int and is not interpreted here; unset
 * strings stay null.
 */
public class BannerItem implements Serializable {
    private int id;
    private String image;
    private String jump_url;
    private int need_jump;
    private String title;

    public int getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public String getJumpUrl() {
        return this.jump_url;
    }

    public int getNeedJump() {
        return this.need_jump;
    }

    public String getTitle() {
        return this.title;
    }

    public void setId(int i) {
        this.id = i;
    }

    public void setImage(String str) {
        this.image = str;
    }

    public void setJumpUrl(String str) {
        this.jump_url = str;
    }

    public void setNeedJump(int i) {
        this.need_jump = i;
    }

    public void setTitle(String str) {
        this.title = str;
    }
}
