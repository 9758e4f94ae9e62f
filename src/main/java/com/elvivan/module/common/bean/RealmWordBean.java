/*
 * Realm-persisted record of a converted Word file, keyed by id, holding its file path, the folder
 * it belongs to, a selection flag and two timestamps, all set through unchecked setters.
 */
package com.elvivan.module.common.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.io.Serializable;

/**
 * Persisted record of a converted Word file.
 */
public class RealmWordBean extends RealmObject implements Serializable {

    /**
     * Realm primary key: ids must be unique among stored records and cannot change once the object
     * is managed.
     */
    @PrimaryKey
    private String id;
    private String title;
    private String wordPath;
    private String folderId;
    private long createTime;
    private long updateTime;
    private boolean selected;

    /**
     * Realm needs this public no-argument constructor; both timestamps start at construction time,
     * and updateTime changes only through setUpdateTime.
     */
    public RealmWordBean() {
        createTime = System.currentTimeMillis();
        updateTime = System.currentTimeMillis();
    }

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
