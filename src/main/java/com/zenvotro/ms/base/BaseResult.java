/*
 * Generic response envelope holding a numeric code and status, a message, a payload of type T, and
 * optional values such as a token, code id, image, name, URL, top message, countdown and four
 * integer counters. Fields are plain, with getters and setters. toString prints only code, msg,
 * data, x_token and code_id.
 */
package com.zenvotro.ms.base;

public class BaseResult<T> {


    private int be_constructed;
    private int isnew_order;
    private int finish;
    private int all_;
    private int code;
    private int cid;
    private T data;
    private String top_msg;
    private String url;
    /**
     * Typed as Object, so it holds any value rather than only text, and callers convert it
     * themselves.
     */
    private Object msg;
    private Object smg;
    private String x_token;
    private String code_id;
    private String img;
    private String name;

    private int status;

    public void setIsnew_order(int isnew_order) {
        this.isnew_order = isnew_order;
    }

    public void setBe_constructed(int be_constructed) {
        this.be_constructed = be_constructed;
    }

    public void setAll_(int all_) {
        this.all_ = all_;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public int getBe_constructed() {
        return be_constructed;
    }

    public int getFinish() {
        return finish;
    }

    public int getIsnew_order() {
        return isnew_order;
    }

    public int getAll_() {
        return all_;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getCid() {
        return cid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setTop_msg(String top_msg) {
        this.top_msg = top_msg;
    }

    public String getTop_msg() {
        return top_msg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getMsg() {
        // Falls back to smg when msg is null. For example, msg null and smg "ok" gives "ok", and
        // both null gives null.
        return msg == null ? smg : msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public Object getSmg() {
        return smg;
    }

    public void setSmg(Object smg) {
        this.smg = smg;
    }

    public T getData() {
        return data;

    }

    public void setData(T data) {
        this.data = data;
    }

    public String getX_token() {
        return x_token;
    }

    public void setX_token(String x_token) {
        this.x_token = x_token;
    }

    public String getCode_id() {
        return code_id;
    }

    public void setCode_id(String code_id) {
        this.code_id = code_id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;

    }


    /**
     * Defaults to 0 when never set.
     */
    private long countdown;

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    @Override
    public String toString() {
        // Reads the raw msg field, not getMsg, so a message carried only in smg prints as null.
        return "BaseResult{" +
                "code=" + code +
                ", msg=" + msg +
                ", data=" + data +
                ", x_token=" + x_token +
                ", code_id=" + code_id +
                '}';
    }
}
