package model;

import java.io.Serializable;
import java.util.ArrayList;

public class SectionInfo implements Serializable {
    /**
     * Starts as an empty list, so getData is non-null until setData(null). setData stores the
     * given list itself, not a copy.
     */
    private ArrayList<BannerItem> data = new ArrayList<>();
    private int id;
    private String title;

    public ArrayList<BannerItem> getData() {
        return this.data;
    }

    public int getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setData(ArrayList<BannerItem> arrayList) {
        this.data = arrayList;
    }

    public void setId(int i) {
        this.id = i;
    }

    public void setTitle(String str) {
        this.title = str;
    }
}
