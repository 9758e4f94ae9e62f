/*
 * Each folder or document keeps its pages in an ordered images list of page records, which Realm
 * stores along with the folder. A new object comes with a top-level folderId, an empty page list
 * and equal creation and update times, so a record saved without touching these already has usable
 * values. getItemType derives the row layout from isFolder when no item type was set. All other
 * members only read or write their field.
 */
package com.elvivan.module.bean.arealm;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.io.Serializable;

/**
 * Persisted folder (or single document) holding its pages; folderType 2 is counting, 3 area measuring.
 */
public class RealmFoldBean extends RealmObject implements Serializable, MultiItemEntity {

    /**
     * Primary key: Realm holds one record per id, so a second insert with a used id fails unless
     * it is done as an update.
     */
    @PrimaryKey
    private String id;
    private String title;
    private boolean isFolder;
    private String folderId = ""; // "" is the top level: the lists query it, the savers leave it for top-level items
    private int folderType;
    /**
     * A flag kept apart from folderType; setting one does not change the other.
     */
    private boolean isCountFolder;
    private int cardType;
    private boolean recognizeText;
    private String contentStr;
    private String contentStr2;
    /**
     * Starts as an empty, unmanaged list, so getImages returns a list rather than null on a new
     * object; Realm copies its pages in when the folder is stored, and setImages(null) would leave
     * getImages returning null.
     */
    private RealmList<RealmFileBean> images = new RealmList<>();
    private String coverImage;
    private long createTime = System.currentTimeMillis(); // made now, as the program's other save paths set it
    /**
     * Java runs field initializers in order, so this copies the createTime just set, and a new
     * record starts with both times equal until setUpdateTime changes one.
     */
    private long updateTime = createTime;
    private boolean selected;
    private int itemType;
    private int selectType;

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

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public boolean isRecognizeText() {
        return recognizeText;
    }

    public void setRecognizeText(boolean recognizeText) {
        this.recognizeText = recognizeText;
    }

    public String getContentStr() {
        return contentStr;
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    public String getContentStr2() {
        return contentStr2;
    }

    public void setContentStr2(String contentStr2) {
        this.contentStr2 = contentStr2;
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
     * Worked cases: itemType 3 returns 3 whatever isFolder is, while itemType 0 returns 1 with
     * isFolder true and 2 with isFolder false. A set non-zero value therefore always wins, and 0
     * is never returned.
     */
    @Override
    public int getItemType() {
        // the save paths set no item type: a folder lists as 1, a document as 2
        return itemType != 0 ? itemType : (isFolder ? 1 : 2);
    }

    /**
     * Setting 0 brings back the fallback from isFolder rather than storing a type of 0.
     */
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
