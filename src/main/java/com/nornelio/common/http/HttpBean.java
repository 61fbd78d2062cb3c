/*
 * Holds a set of server URLs (config, spare config, main, spare main and MQ) along with a list of
 * further URL strings. The list starts empty and grows only through addData. getList returns the
 * live list rather than a copy, so callers read and modify this same instance.
 */
package com.nornelio.common.http;

import java.util.ArrayList;
import java.util.List;

public class HttpBean {

    private String urlConfig;
    private String urlConfigSpare;
    private String mUrl;
    private String mUrlSpare;

    public String getUrlMq() {
        return urlMq;
    }

    public void setUrlMq(String urlMq) {
        this.urlMq = urlMq;
    }

    private String urlMq;

    /**
     * Initialized at construction and never reassigned, so getList never returns null.
     */
    private List<String> mList = new ArrayList<>();

    public void addData(String data){
        this.mList.add(data);
    }

    public List<String> getList() {
        return mList;
    }

    public String getUrlConfig() {
        return urlConfig;
    }

    public String getUrlConfigSpare() {
        return urlConfigSpare;
    }

    public String getmUrl() {
        return mUrl;
    }

    public String getmUrlSpare() {
        return mUrlSpare;
    }

    public void setUrlConfig(String urlConfig) {
        this.urlConfig = urlConfig;
    }

    public void setUrlConfigSpare(String urlConfigSpare) {
        this.urlConfigSpare = urlConfigSpare;
    }

    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public void setmUrlSpare(String mUrlSpare) {
        this.mUrlSpare = mUrlSpare;
    }
}
