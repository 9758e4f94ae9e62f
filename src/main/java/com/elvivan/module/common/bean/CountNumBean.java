package com.elvivan.module.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A counting category: its name and picture, the counting models in it, and whether it is the
 * one chosen in the teaching popup.
 */
public class CountNumBean implements Serializable {

    public int id;
    public String name;
    public String image;
    public boolean isSelect;
    public List<CountNumItemBean> list = new ArrayList<>();

}
