/*
 * Only plain fields, each with a getter and a setter; nothing is derived or checked. Unlike the
 * folder, word and out-file records, a new import starts with times of 0 and a null folderId, so
 * only the code that saves it fills these in.
 */
package com.elvivan.module.bean.arealm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.io.Serializable;

/**
 * Persisted record of a file the user imported.
 */
public class RealmMyImportBean extends RealmObject implements Serializable {

    /**
     * Primary key: Realm keeps one record per id, so each import needs an id that no other import
     * uses.
     */
    @PrimaryKey
    private String id;
    private String title;
    private String path;
    private int fileType;
    /**
     * An int that starts at 0; its values are not checked here.
     */
    private int from;
    /**
     * Kept as a string, so it is stored as given, not computed from the file.
     */
    private String size;
    private String folderId;
    /**
     * Starts at 0; setProgress stores any int without a range check.
     */
    private int progress;
    private long createTime;
    private long updateTime;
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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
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
