/*
 * Plain fields, each with a getter and a setter. A new record stamps its creation time and copies
 * it into updateTime, while folderId starts null and both type ints start at 0.
 */
package com.elvivan.module.bean.arealm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.io.Serializable;

/**
 * Persisted record of a converted Word / office file.
 */
public class RealmWordBean extends RealmObject implements Serializable {

    /**
     * Primary key: Realm keeps one record per id, so each converted file needs its own id.
     */
    @PrimaryKey
    private String id;
    private String title;
    private String wordPath;
    private int fileType;
    /**
     * A second type int kept apart from fileType; writing one leaves the other as it was.
     */
    private int fileType2;
    private String folderId;
    private long createTime = System.currentTimeMillis(); // made now, as RealmFoldBean
    /**
     * Copies createTime because initializers run in order, so both times match on a new record.
     */
    private long updateTime = createTime;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWordPath() {
        return wordPath;
    }

    public void setWordPath(String wordPath) {
        this.wordPath = wordPath;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getFileType2() {
        return fileType2;
    }

    public void setFileType2(int fileType2) {
        this.fileType2 = fileType2;
    }

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
