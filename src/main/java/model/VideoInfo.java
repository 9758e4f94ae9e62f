/*
 * Serializable bean describing a video by cover, music, title and url strings plus an int
 * video_type, with plain getters and setters that do no checking.
 */
package model;

import java.io.Serializable;

public class VideoInfo implements Serializable {
    private String cover;
    private String music;
    private String title;
    private String url;
    /**
     * video_type defaults to 0 and is stored as given. No meaning is assigned to its values here.
     */
    private int video_type;

    public String getCover() {
        return this.cover;
    }

    public String getMusic() {
        return this.music;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    public int getVideoType() {
        return this.video_type;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoType(int videoType) {
        this.video_type = videoType;
    }
}
