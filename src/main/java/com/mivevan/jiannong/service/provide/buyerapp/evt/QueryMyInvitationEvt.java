/*
 * Filters for querying the calling member's invitation records, added to the query fields
 * inherited from ServiceQueryEvt: the member, an activation flag and a registration date range.
 */
package com.mivevan.jiannong.service.provide.buyerapp.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import javax.validation.constraints.NotNull;

@Desc("查询我的邀请记录")
public class QueryMyInvitationEvt extends ServiceQueryEvt {

    /**
     * Bean Validation reports a violation when this is null, once the event is validated.
     */
    @Desc("会员ID")
    @NotNull
    @Ignore
    @Principal
    private Long memberId;

    @Ignore
    @Desc("会员是否已激活")
    private Boolean activated;

    /**
     * Both range bounds are plain strings. This class neither parses them, nor checks their
     * format, nor checks that the minimum comes before the maximum.
     */
    @Desc("最小邀请日期")
    private String minRegDateTime;

    @Desc("最大邀请日期")
    private String maxRegDateTime;


    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public Boolean getActivated() {
        return activated;
    }

    public void setActivated(Boolean activated) {
        this.activated = activated;
    }

    public String getMinRegDateTime() {
        return minRegDateTime;
    }

    public void setMinRegDateTime(String minRegDateTime) {
        this.minRegDateTime = minRegDateTime;
    }

    public String getMaxRegDateTime() {
        return maxRegDateTime;
    }

    public void setMaxRegDateTime(String maxRegDateTime) {
        this.maxRegDateTime = maxRegDateTime;
    }

    @Override
    public String toString() {
        return "QueryMyInvitationEvt{" +
                "memberId=" + memberId +
                ", activated=" + activated +
                ", minRegDateTime='" + minRegDateTime + '\'' +
                ", maxRegDateTime='" + maxRegDateTime + '\'' +
                '}';
    }
}
