/*
 * Serializable group made of an id, a title and a list of BannerItem entries.
 */
package model;

import java.io.Serializable;
import java.util.ArrayList;

public class SectionInfo implements Serializable {
    /**
     * data starts as an empty list, so getData is non-null unless setData is given null. getData
     * returns the live list, so changes made by a caller alter this object.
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

    public void setData(ArrayList<BannerItem> data) {
        this.data = data;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
