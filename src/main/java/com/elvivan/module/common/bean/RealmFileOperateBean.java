/*
 * Plain object, not a RealmObject, holding a subset of RealmFileBean's fields: id, rotation,
 * location points, image paths, title, item type and select type. It is Serializable and works as
 * a multi-type list item through getItemType. It can be filled field by field after the no-arg
 * constructor or all at once through the full constructor.
 */
package com.elvivan.module.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class RealmFileOperateBean implements MultiItemEntity, Serializable {

    /* id标识*/
    private String id;
    /* 旋转  0:无处理 1:顺时针，2:逆时针*/
    private int rotateDirection;
    // 大边
    private String locationPoints;


    /* 源图片*/
    private String originalImage;

    /* 显示图片*/
    private String image;
    /* 标题*/
    private String title;

    private int itemType;
    private int selectType;

    public String getId() {
        return id;
    }

    public int getRotateDirection() {
        return rotateDirection;
    }

    public String getLocationPoints() {
        return locationPoints;
    }

    public String getOriginalImage() {
        return originalImage;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Value that the list adapter reads through MultiItemEntity to pick a layout.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRotateDirection(int rotateDirection) {
        this.rotateDirection = rotateDirection;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLocationPoints(String locationPoints) {
        this.locationPoints = locationPoints;
    }

    public void setOriginalImage(String originalImage) {
        this.originalImage = originalImage;
    }

    public void setTitle(String title) {
        this.title = title;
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

    /**
     * Like RealmFileBean, every string except id starts empty and every int starts at 0; id stays
     * null.
     */
    public RealmFileOperateBean() {
        image = "";
        originalImage = "";
        title = "";
        locationPoints = "";
        rotateDirection = 0;
        itemType = 0;
        selectType = 0;
    }

    /**
     * Assigns each argument as given with no null checks, so strings may be null here, unlike
     * after the no-arg constructor. The argument order, rotation first and then id, differs from
     * the field order.
     */
    public RealmFileOperateBean(int rotateDirection, String id, String locationPoints, String originalImage, String image, String title, int itemType, int selectType) {
        this.rotateDirection = rotateDirection;
        this.id = id;
        this.image = image;
        this.originalImage = originalImage;
        this.locationPoints = locationPoints;
        this.title = title;
        this.itemType = itemType;
        this.selectType = selectType;
    }
}
