// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.unicorn): no chat service is available here.
package com.qiyukf.unicorn.api;

/** Where a visitor comes from when a consultation opens. */
public class ConsultSource {
    public String uri;
    public String title;
    public String custom;
    public long groupTmpId;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
