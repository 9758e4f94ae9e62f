/*
 * Every member is a field with a getter and setter that only reads or writes it, so the class
 * checks nothing: strings start null, numbers start at zero, and callers fill in ids, times, image
 * paths and edit state. Pages are reached through a folder's images list, which keeps them in
 * order. Once Realm manages an object, its setters may run only inside a write transaction and on
 * that Realm's thread. getItemType serves a multi-type list adapter choosing each row's layout.
 */
package com.elvivan.module.bean.arealm;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.io.Serializable;

/**
 * Persisted record for one document page (with a second side for two-sided cards); getItemType picks the row layout.
 */
public class RealmFileBean extends RealmObject implements Serializable, MultiItemEntity {

    /**
     * Primary key: Realm keeps one record per id, so each page needs a distinct id before it is
     * stored, and inserting a second page with a used id fails unless it goes through an
     * update-style copy.
     */
    @PrimaryKey
    private String id;
    /**
     * Both times start at 0, unlike the folder, word and out-file records, which stamp the
     * creation time; nothing in this class sets them.
     */
    private long createTime;
    private long updateTime;
    /**
     * The image fields hold strings only; Realm stores the text, not the picture itself.
     */
    private String originalImage;
    private String image;
    private String cutOriginalImage;
    /**
     * Stays null for a page whose second side was never set, as do sourceTwo and
     * sourceTwoFilterPath.
     */
    private String cutOriginalTwoImage;
    private String sourceFilterPath;
    private String sourceTwo;
    private String sourceTwoFilterPath;
    private String imagePath;
    /**
     * The four point fields are plain strings, so Realm sees only text; the code that writes a set
     * of points and the code that reads it must agree on one format, and null means no points were
     * stored.
     */
    private String locationPoints;
    private String countPoints;
    private String newPoints;
    private String rectPoints;
    /**
     * The recognized text fields are separate, so writing one leaves the others unchanged.
     */
    private String recognizeText;
    private String newRecognizeText;
    private String recognizeParagraph;
    /**
     * Two independent content strings, both null until set; nothing ties contentStr2 to
     * contentStr.
     */
    private String contentStr;
    private String contentStr2;
    private int rotateDirection;
    private String title;
    /**
     * getItemType returns this exactly as stored, with none of the fallback the folder record has,
     * so a page saved without setItemType reports type 0 to the list adapter.
     */
    private int itemType;
    private int type;
    /**
     * Starts at 0.0f; setScale stores any float, including zero or negative values.
     */
    private float scale;
    private int selectType;
    /**
     * The three adjustment values start at 0.0f on a new page and keep whatever the last setter
     * wrote; none is clamped to a range here.
     */
    private float contrast;
    private float brightness;
    private float exposure;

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

    public String getOriginalImage() {
        return originalImage;
    }

    public void setOriginalImage(String originalImage) {
        this.originalImage = originalImage;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCutOriginalImage() {
        return cutOriginalImage;
    }

    public void setCutOriginalImage(String cutOriginalImage) {
        this.cutOriginalImage = cutOriginalImage;
    }

    public String getCutOriginalTwoImage() {
        return cutOriginalTwoImage;
    }

    public void setCutOriginalTwoImage(String cutOriginalTwoImage) {
        this.cutOriginalTwoImage = cutOriginalTwoImage;
    }

    public String getSourceFilterPath() {
        return sourceFilterPath;
    }

    public void setSourceFilterPath(String sourceFilterPath) {
        this.sourceFilterPath = sourceFilterPath;
    }

    public String getSourceTwo() {
        return sourceTwo;
    }

    public void setSourceTwo(String sourceTwo) {
        this.sourceTwo = sourceTwo;
    }

    public String getSourceTwoFilterPath() {
        return sourceTwoFilterPath;
    }

    public void setSourceTwoFilterPath(String sourceTwoFilterPath) {
        this.sourceTwoFilterPath = sourceTwoFilterPath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getLocationPoints() {
        return locationPoints;
    }

    public void setLocationPoints(String locationPoints) {
        this.locationPoints = locationPoints;
    }

    public String getCountPoints() {
        return countPoints;
    }

    public void setCountPoints(String countPoints) {
        this.countPoints = countPoints;
    }

    public String getNewPoints() {
        return newPoints;
    }

    public void setNewPoints(String newPoints) {
        this.newPoints = newPoints;
    }

    public String getRectPoints() {
        return rectPoints;
    }

    public void setRectPoints(String rectPoints) {
        this.rectPoints = rectPoints;
    }

    public String getRecognizeText() {
        return recognizeText;
    }

    public void setRecognizeText(String recognizeText) {
        this.recognizeText = recognizeText;
    }

    public String getNewRecognizeText() {
        return newRecognizeText;
    }

    public void setNewRecognizeText(String newRecognizeText) {
        this.newRecognizeText = newRecognizeText;
    }

    public String getRecognizeParagraph() {
        return recognizeParagraph;
    }

    public void setRecognizeParagraph(String recognizeParagraph) {
        this.recognizeParagraph = recognizeParagraph;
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

    public int getRotateDirection() {
        return rotateDirection;
    }

    public void setRotateDirection(int rotateDirection) {
        this.rotateDirection = rotateDirection;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Writing 0 here cannot be told apart from never setting it.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public float getContrast() {
        return contrast;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    public float getBrightness() {
        return brightness;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    public float getExposure() {
        return exposure;
    }

    public void setExposure(float exposure) {
        this.exposure = exposure;
    }
}
