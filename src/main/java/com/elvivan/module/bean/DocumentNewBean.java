/*
 * A plain holder in which each field has one getter and one setter that only read or write it, so
 * nothing is checked, derived or copied here. Whatever builds a row must fill every field the row
 * needs, since strings and the images list start null, numbers start at 0 and flags start false. A
 * multi-type list adapter reads getItemType to choose the layout. The screen changes selected and
 * progress in place on the same object.
 */
package com.elvivan.module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import io.realm.RealmList;
import java.io.Serializable;

/**
 * One row of the document list, copied from a folder, a Word file or an import record; root 1 is a top-level entry, itemType picks the row layout and progress drives the conversion bar.
 */
public class DocumentNewBean implements Serializable, MultiItemEntity {

    private String id;
    private String title;
    private boolean isFolder;
    private int folderType;
    private int fileType;
    private int root;
    /**
     * May hold the page records of a folder; when the list comes from a Realm-managed object it
     * keeps Realm's thread rules, so it must be read on that Realm's thread.
     */
    private RealmList<com.elvivan.module.bean.arealm.RealmFileBean> images;
    private String coverImage;
    private String path;
    /**
     * Both stay 0 unless the code that builds the row copies values in.
     */
    private long createTime;
    private long updateTime;
    /**
     * False on every new row until setSelected runs.
     */
    private boolean selected;
    private int itemType;
    /**
     * 0 on a new row; setProgress overwrites it with no range check, so callers keep it within the
     * bar's range.
     */
    private int progress;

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

    public int getFolderType() {
        return folderType;
    }

    public void setFolderType(int folderType) {
        this.folderType = folderType;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getRoot() {
        return root;
    }

    public void setRoot(int root) {
        this.root = root;
    }

    public RealmList<com.elvivan.module.bean.arealm.RealmFileBean> getImages() {
        return images;
    }

    public void setImages(RealmList<com.elvivan.module.bean.arealm.RealmFileBean> images) {
        this.images = images;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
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

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
