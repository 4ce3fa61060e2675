/*
 * Identifies one hotspot to delete by three ids: the subject, the hotspot image inside it, and the
 * hotspot on that image. All three are marked @NotNull, so a request that lacks any one of them
 * fails validation where @NotNull is enforced.
 */
package com.mivevan.jiannong.service.provide.subject.evt;

import com.dalvivia.commons.service.domain.Desc;

import javax.validation.constraints.NotNull;

public class DelHotpointEvt {
    @Desc("专题ID")
    @NotNull
    private Long subjectId;

    /**
     * Uses the name hotpointPicId, whereas DelHotpointPicEvt holds the same kind of id in a field
     * called hotpointPic.
     */
    @Desc("热点图ID")
    @NotNull
    private Long hotpointPicId;

    @Desc("热点ID")
    @NotNull
    private Long hotpointId;

    public Long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Long subjectId) {
        this.subjectId = subjectId;
    }

    public Long getHotpointPicId() {
        return hotpointPicId;
    }

    public void setHotpointPicId(Long hotpointPicId) {
        this.hotpointPicId = hotpointPicId;
    }

    public Long getHotpointId() {
        return hotpointId;
    }

    public void setHotpointId(Long hotpointId) {
        this.hotpointId = hotpointId;
    }

    @Override
    public String toString() {
        return "DelHotpointEvt{" +
                "subjectId=" + subjectId +
                ", hotpointPicId=" + hotpointPicId +
                ", hotpointId=" + hotpointId +
                '}';
    }
}
