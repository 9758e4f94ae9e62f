package com.elvivan.module.common.bean;

import com.google.ar.core.Anchor;

/**
 * One measuring point placed in the AR scene: its anchor, the length from the previous point and
 * the label text shown for it.
 */
public class AnchorInfoBean {

    public Anchor anchor;
    public double length;
    public String dataText;

}
