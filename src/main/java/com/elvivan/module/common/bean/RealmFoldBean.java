/*
 * Realm-persisted folder or document record that also serves as a MultiItemEntity, so list
 * adapters take its view type from getItemType. Pages live in a RealmList of RealmFileBean, and
 * the other fields are plain values read and written through getters and setters with no checks.
 * Both timestamps are stamped at construction; nothing here touches updateTime afterwards, so
 * callers that change the record must set it themselves.
 */
package com.elvivan.module.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.io.Serializable;

/**
 * Persisted folder (or single document) holding its pages; folderType 2 is counting.
 */
public class RealmFoldBean extends RealmObject implements Serializable, MultiItemEntity {

    /**
     * Realm primary key: each stored record needs a unique id, and a managed object's key cannot
     * be changed.
     */
    @PrimaryKey
    private String id;
    private String title;
    private boolean isFolder;
    private String folderId = "";
    private int folderType;
    private boolean isCountFolder;
    /**
     * Starts as an empty unmanaged list, so a fresh object's getImages is non-null until setImages
     * replaces it.
     */
    private RealmList<RealmFileBean> images = new RealmList<>();
    private String coverImage;
    private long createTime;
    private long updateTime;
    private boolean selected;
    private int itemType;
    private int selectType;

    /**
     * Realm needs this public no-argument constructor; each timestamp reads the clock separately,
     * so the two may differ by a millisecond.
     */
    public RealmFoldBean() {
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

    public boolean isFolder() {
        return isFolder;
    }

    public void setFolder(boolean isFolder) {
        this.isFolder = isFolder;
    }

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public int getFolderType() {
        return folderType;
    }

    public void setFolderType(int folderType) {
        this.folderType = folderType;
    }

    public boolean isCountFolder() {
        return isCountFolder;
    }

    public void setCountFolder(boolean isCountFolder) {
        this.isCountFolder = isCountFolder;
    }

    public RealmList<RealmFileBean> getImages() {
        return images;
    }

    public void setImages(RealmList<RealmFileBean> images) {
        this.images = images;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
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

    /**
     * For example, itemType 0 with isFolder false gives 2, while after setItemType(3) it gives 3
     * whatever isFolder holds.
     */
    @Override
    public int getItemType() {
        // The adapters' types: 1 folder, 2 file; only the list header stores its own (3)
        return itemType != 0 ? itemType : (isFolder ? 1 : 2);
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }
}
