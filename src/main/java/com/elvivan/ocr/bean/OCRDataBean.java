/*
 * Holds one recognition result as public, mutable fields: counts, an id, recognized words, each
 * with text, a top/left/width/height box and two int flags, and paragraph entries that each hold
 * an integer list.
 */
package com.elvivan.ocr.bean;

import java.util.ArrayList;
import java.util.List;

public class OCRDataBean {

    public long log_id;
    public int words_result_num;
    public int language;
    public int paragraphs_result_num;
    public String id;
    /**
     * Both lists start empty, not null.
     */
    public List<WordResultBean> words_result = new ArrayList<>();
    public List<ParagraphsResultBean> paragraphs_result = new ArrayList<>();

    /**
     * The inner classes are non-static, so creating one needs an enclosing OCRDataBean instance.
     */
    public class WordResultBean {

        public String words;
        public WordLocation location;
        public int state;
        public int isSelect;

        public class WordLocation {

            public int top;
            public int left;
            public int width;
            public int height;
        }
    }

    public class ParagraphsResultBean {
        public List<Integer> words_result_idx;
    }
}
