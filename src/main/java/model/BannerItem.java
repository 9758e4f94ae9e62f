/*
 * Serializable bean for one banner entry: an id, image, title, jump URL and an int need_jump flag,
 * with plain getters and setters that do no checking. SectionInfo holds a list of these.
 */
package model;

import java.io.Serializable;

public class BannerItem implements Serializable {
    private int id;
    private String image;
    private String jump_url;
    /**
     * need_jump is stored and returned as given, and no value is interpreted here.
     */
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

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jump_url = jumpUrl;
    }

    public void setNeedJump(int needJump) {
        this.need_jump = needJump;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
