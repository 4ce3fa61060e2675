/*
 * Identifies one hotspot image to delete by its subject id and image id. Both are @NotNull.
 */
package com.mivevan.jiannong.service.provide.subject.evt;

import com.dalvivia.commons.service.domain.Desc;

import javax.validation.constraints.NotNull;

public class DelHotpointPicEvt {
    @Desc("专题ID")
    @NotNull
    private Long subjectId;

    /**
     * Holds a Long id rather than an image string, even though its name lacks the Id suffix.
     */
    @Desc("热点图ID")
    @NotNull
    private Long hotpointPic;

    public Long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Long subjectId) {
        this.subjectId = subjectId;
    }

    public Long getHotpointPic() {
        return hotpointPic;
    }

    public void setHotpointPic(Long hotpointPic) {
        this.hotpointPic = hotpointPic;
    }

    @Override
    public String toString() {
        return "DelHotpointPicEvt{" +
                "subjectId=" + subjectId +
                ", hotpointPic=" + hotpointPic +
                '}';
    }
}
