package com.belberel.specialline.json;

/**
 * 图片上传凭证：上传时用的对象 key 和签名
 */
public class QiNiuTokenMsg {

    /**
     * Goes into the Authorization header of the upload.
     */
    private String sign;
    /**
     * The object key the file is stored under; it is also what the app submits afterwards.
     */
    private String key;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
