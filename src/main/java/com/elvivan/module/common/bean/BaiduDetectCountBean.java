/*
 * Holds a parsed detection response: a log id plus a list of results, each with a score, a name
 * and a location box whose coordinates are kept as strings.
 */
package com.elvivan.module.common.bean;

import java.util.ArrayList;
import java.util.List;

public class BaiduDetectCountBean {

    public String log_id;
    public List<BaiduDetectCountItemBean> results = new ArrayList<>();

    public class BaiduDetectCountLocationBean {

        public String top;
        public String left;
        public String width;
        public String height;
    }

    public class BaiduDetectCountItemBean {

        public String score;
        public String name;
        public BaiduDetectCountLocationBean location;
    }
}
