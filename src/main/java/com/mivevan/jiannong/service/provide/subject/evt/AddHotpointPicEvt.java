/*
 * Carries the input for adding one hotspot image to a subject: the subject id, the image string,
 * its width and height, and the hotspots placed on it. It is a plain bean with getters and
 * setters. None of its fields carries @NotNull, so every field may arrive null, unlike the delete
 * requests in this package.
 */
package com.mivevan.jiannong.service.provide.subject.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.provide.subject.info.HotpointInfo;

import java.util.List;

public class AddHotpointPicEvt {
    @Desc("专题Id")
    private Long subjectId;

    @Desc("热点图片")
    private String pic;

    @Desc("热点图片宽度")
    private Integer width;

    @Desc("热点图片高度")
    private Integer height;

    /**
     * Has no default value, so it stays null unless a caller sets it; an empty list and null are
     * different inputs.
     */
    @Desc("热点")
    private List<HotpointInfo> hotpointInfoList;

    public Long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Long subjectId) {
        this.subjectId = subjectId;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public List<HotpointInfo> getHotpointInfoList() {
        return hotpointInfoList;
    }

    public void setHotpointInfoList(List<HotpointInfo> hotpointInfoList) {
        this.hotpointInfoList = hotpointInfoList;
    }

    /**
     * Prints the hotspot list through each HotpointInfo's own toString.
     */
    @Override
    public String toString() {
        return "AddHotpointPicEvt{" +
                "subjectId=" + subjectId +
                ", pic='" + pic + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", hotpointInfoList=" + hotpointInfoList +
                '}';
    }
}
