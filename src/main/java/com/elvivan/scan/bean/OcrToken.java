package com.elvivan.scan.bean;

import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The text-recognition service's answers: the access token, and the recognised lines (each a
 * map with "words").
 */
public class OcrToken implements Serializable {

    private String access_token;
    private ArrayList<LinkedTreeMap> words_result = new ArrayList<>();

    public String getAccess_token() {
        return access_token;
    }

    public ArrayList<LinkedTreeMap> getWords_result() {
        return words_result;
    }
}
