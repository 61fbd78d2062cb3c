/*
 * Plain fastjson-mapped holder for a response made of a status code, a check time and a DataDiff
 * payload.
 */
package com.nornelio.common.http;

import com.alibaba.fastjson.annotation.JSONField;

public class JsonBeanDiff {

    /**
     * Maps the JSON key "status_code" onto statusCode; the other fields bind by their own names.
     */
    @JSONField(
            name = "status_code"
    )
    private int statusCode;
    private long check_time;
    private DataDiff data;

    public long getCheck_time() {
        return this.check_time;
    }

    public DataDiff getData() {
        return this.data;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public void setCheck_time(long check_time) {
        this.check_time = check_time;
    }

    public void setData(DataDiff dataDiff) {
        this.data = dataDiff;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
