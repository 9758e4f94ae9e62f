/*
 * Keeps one nullable String behind a plain getter and setter with no checks; Serializable for Java
 * serialization.
 */
package com.elvivan.module.common.bean;

import java.io.Serializable;

/**
 * An agreement page: its rich-text content.
 */
public class AgreementBean implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
