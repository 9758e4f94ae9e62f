/*
 * Holds an ordered list of text runs, starting as an empty ArrayList so callers can add to getList
 * without a null check.
 */
package com.elvivan.lib_pdf.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One Word paragraph made of text runs.
 */
public class TextToWordParagraphOptions {
    private List<TextToWordOptions> list = new ArrayList<>();

    public List<TextToWordOptions> getList() {
        return list;
    }

    public void setList(List<TextToWordOptions> list) {
        this.list = list;
    }
}
