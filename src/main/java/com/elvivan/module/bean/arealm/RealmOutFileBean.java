/*
 * Fields with plain getters and setters; a second set of realmGet$/realmSet$ methods reads and
 * writes the same fields for id through size. A new record stamps createTime and copies it into
 * updateTime, while folderId starts null and showProgress starts at 0.
 */
package com.elvivan.module.bean.arealm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.io.Serializable;

/**
 * Persisted record of a file exported or received from another app; showProgress 0 shows the conversion progress.
 */
public class RealmOutFileBean extends RealmObject implements Serializable {

    /**
     * Primary key: Realm keeps one record per id, and a second insert with a used id fails unless
     * it is done as an update.
     */
    @PrimaryKey
    private String id;
    private long createTime = System.currentTimeMillis(); // made now, as RealmFoldBean
    /**
     * Initializers run in order, so a new record starts with updateTime equal to createTime.
     */
    private long updateTime = createTime;
    private String title;
    private String path;
    /**
     * Null on a new record, unlike the folder record's empty-string default.
     */
    private String folderId;
    private int fileType;
    private int fromWx;
    /**
     * Stored as given text, not computed from the file at path.
     */
    private String size;
    private int progress;
    /**
     * Since an int starts at 0, a new record shows conversion progress until setShowProgress
     * writes another value.
     */
    private int showProgress;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getFromWx() {
        return fromWx;
    }

    public void setFromWx(int fromWx) {
        this.fromWx = fromWx;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getShowProgress() {
        return showProgress;
    }

    public void setShowProgress(int showProgress) {
        this.showProgress = showProgress;
    }

    /**
     * Each realmGet$/realmSet$ pair touches the same field as the matching plain getter or setter,
     * so either route reads and writes one value; progress and showProgress have only the plain
     * pair.
     */
    public String realmGet$id() {
        return id;
    }

    public void realmSet$id(String value) {
        this.id = value;
    }

    public long realmGet$createTime() {
        return createTime;
    }

    public void realmSet$createTime(long value) {
        this.createTime = value;
    }

    public long realmGet$updateTime() {
        return updateTime;
    }

    public void realmSet$updateTime(long value) {
        this.updateTime = value;
    }

    public String realmGet$title() {
        return title;
    }

    public void realmSet$title(String value) {
        this.title = value;
    }

    public String realmGet$path() {
        return path;
    }

    public void realmSet$path(String value) {
        this.path = value;
    }

    public String realmGet$folderId() {
        return folderId;
    }

    public void realmSet$folderId(String value) {
        this.folderId = value;
    }

    public int realmGet$fileType() {
        return fileType;
    }

    public void realmSet$fileType(int value) {
        this.fileType = value;
    }

    public int realmGet$fromWx() {
        return fromWx;
    }

    public void realmSet$fromWx(int value) {
        this.fromWx = value;
    }

    public String realmGet$size() {
        return size;
    }

    public void realmSet$size(String value) {
        this.size = value;
    }
}
