/*
 * Holds a CZ reply's status code, message, raw data elements and SMS code id, with getters and
 * setters and no parsing of its own.
 */
package com.zenvotro.ms.net.cz;

/**
 * Reply envelope of the CZ (OkGo) calls, parsed by fastjson in HttpCallback.convertResponse.
 * data is always a JSON array on the wire; fastjson hands each element over as its JSON text, which
 * the callers parse again (JSON.parseObject(data[0], X.class)).
 */
public class BaseResult {

    private int code;
    /**
     * Object rather than String, so callers that need text have to convert it, for example with
     * String.valueOf.
     */
    private Object msg;
    /**
     * Null when the reply lacks data. An empty array has no data[0], so check the length before
     * reading it.
     */
    private String[] data;
    /**
     * Top-level id of a sent SMS code (sms/SmsSingleSender), sent back with the code later.
     */
    private String code_id;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public String[] getData() {
        return data;
    }

    public void setData(String[] data) {
        this.data = data;
    }

    public String getCode_id() {
        return code_id;
    }

    public void setCode_id(String code_id) {
        this.code_id = code_id;
    }
}
