/*
 * Serializable record of one listed item: id, type, image, title, introduction and per-platform
 * file strings.
 */
package com.elvivan.module.common.bean;

import java.io.Serializable;

public class CountNumItemBean implements Serializable {

    public int id;
    public int type;
    public String image;
    public String title;
    public String introduction;
    public String android_file;
    public String ios_file;

}
