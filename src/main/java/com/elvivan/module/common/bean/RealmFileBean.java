/*
 * Realm-stored record of one image item, keyed by id and also usable as a multi-type list item
 * through getItemType. It keeps image paths, several point sets and recognized text as strings,
 * plus rotation, scale, type flags, and the contrast, brightness and exposure values that
 * PicEditFilterBean also holds. The no-arg constructor stamps both times with the current clock
 * and sets every string except id to empty, so id alone starts null, while scale, type and the
 * three adjustments start at 0. All access goes through plain getters and setters with no checks
 * or conversions.
 */
package com.elvivan.module.common.bean;

import io.realm.annotations.PrimaryKey;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Extends RealmObject for storage, implements MultiItemEntity for list display, and is also
 * Serializable.
 */
public class RealmFileBean extends RealmObject implements Serializable, MultiItemEntity {

    private long createTime;
    /**
     * Nothing in this class updates this after construction, so callers must set it when a record
     * changes.
     */
    private long updateTime;
    /**
     * 原图
     */
    private String originalImage;

    /**
     * 要裁切的图
     */
    private String image;
    private String cutOriginalImage;
    /**
     * 矩形的顶点
     */
    private String locationPoints;

    private String countPoints;
    //单独裁出来的顶部
    private String newPoints;

    //单独框框里裁切的区域
    private String rectPoints;

    //识别后文字内容
    private String recognizeText;

    //段落文字内容
    private String recognizeParagraph;

    //段落内容
    private String contentStr;
    private String contentStr2;


    /**
     * 0:无处理 1:顺时针，2:逆时针
     */
    private int rotateDirection;
    /**
     * 标题
     */
    private String title;
    /**
     * 普通item||按钮类型
     */
    private int itemType;

    /**
     * 0:多文 1:表格
     */
    private int type;

    /**
     * 缩放比例
     */
    private float scale;

    // 文档最大数量检测标志
    private int selectType;

    /**
     * Starts at 0, which getContrastProgress shows as progress 50.
     */
    private float contrast;// -1 1
    private float brightness;// -1 1
    /**
     * Unlike contrast and brightness, the exposure helpers in PicEditFilterBean use a -10 to 10
     * scale for progress 0 to 100.
     */
    private float exposure;


    /**
     * Realm primary key that the constructor leaves null; it must be set, and be unique, before
     * the record is stored.
     */
    @PrimaryKey
    private String id;

    /**
     * Every string field except id starts empty rather than null. Scale is not set and stays 0,
     * unlike PicEditCropBean, whose scale starts at 1.0.
     */
    public RealmFileBean() {
        // The two timestamps come from separate clock reads, so they can differ by a millisecond.
        createTime = System.currentTimeMillis();
        updateTime = System.currentTimeMillis();
        image = "";
        originalImage = "";
        rotateDirection = 0;
        cutOriginalImage = "";
        title = "";
        locationPoints = "";
        countPoints = "";
        newPoints = "";
        rectPoints = "";
        recognizeText = "";
        recognizeParagraph = "";
        contentStr = "";
        contentStr2 = "";
        // This 0 is the item type reported to the list adapter until setItemType changes it.
        itemType = 0;
        selectType = 0;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLocationPoints() {
        return locationPoints;
    }

    public void setLocationPoints(String locationPoints) {
        this.locationPoints = locationPoints;
    }

    public String getNewPoints() {
        return newPoints;
    }

    public void setNewPoints(String newPoints) {
        this.newPoints = newPoints;
    }

    public String getOriginalImage() {
        return originalImage;
    }

    public void setOriginalImage(String originalImage) {
        this.originalImage = originalImage;
    }

    public String getCountPoints() {
        return countPoints;
    }

    public void setCountPoints(String countPoints) {
        this.countPoints = countPoints;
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

    public String getRecognizeParagraph() {
        return recognizeParagraph;
    }

    public void setRecognizeParagraph(String recognizeParagraph) {
        this.recognizeParagraph = recognizeParagraph;
    }

    public String getCutOriginalImage() {
        return cutOriginalImage;
    }

    public void setCutOriginalImage(String cutOriginalImage) {
        this.cutOriginalImage = cutOriginalImage;
    }

    public int getRotateDirection() {
        return rotateDirection;
    }

    /**
     * Stored as given, with no check that the value is 0, 1 or 2.
     */
    public void setRotateDirection(int rotateDirection) {
        this.rotateDirection = rotateDirection;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * MultiItemEntity implementation that the list adapter uses to choose a layout for this
     * record.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public float getScale() {
        return scale;
    }

    /**
     * Stored as given; a record made by the no-arg constructor keeps scale 0 until this is called.
     */
    public void setScale(float scale) {
        this.scale = scale;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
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

    public float getContrast() {
        return contrast;
    }

    /**
     * Stored as given, with no clamping to the -1 to 1 range noted on the field.
     */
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
