package com.mivevan.caiduoduo.bean;

/**
 * An image with its caption in the goods detail.
 */
public class TuWen {
    private String imgUrl;
    private String desc;

    public TuWen(String imgUrl, String desc) {
        this.imgUrl = imgUrl;
        this.desc = desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDesc() {
        return desc;
    }
}
