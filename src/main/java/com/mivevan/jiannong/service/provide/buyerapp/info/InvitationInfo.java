/*
 * Serializable record of one invitation, holding the invited member, their display details, the
 * invitation date, whether they are activated, the award text and the inviting member's id, each
 * in a field with a plain getter and setter. Identity rests on memberId alone: equals and hashCode
 * ignore every other field. Two records for the same member therefore compare equal even when
 * their dates or awards differ, and a hash-based set keeps at most one record per member id.
 */
package com.mivevan.jiannong.service.provide.buyerapp.info;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;
import java.util.Date;

@Desc("邀请记录")
public class InvitationInfo implements Serializable {

    /**
     * memberId is the only input to equals and hashCode, so changing it while the object sits in a
     * HashSet or is used as a HashMap key leaves it in the wrong bucket.
     */
    @Desc("会员ID")
    private Long memberId;

    @Desc("会员名称")
    private String showName;

    @Desc("会员头像")
    private String headUrl;

    @Desc("邀请日期")
    private Date atTime;

    /**
     * Boolean wrapper, so the value can be null as well as true or false, and unboxing a null
     * value throws.
     */
    @Desc("会员是否已激活")
    private Boolean activated;

    @Desc("奖利信息")
    private String award;

    @Desc("邀请人ID")
    private Long fromMemberId;

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public Date getAtTime() {
        return atTime;
    }

    public void setAtTime(Date atTime) {
        this.atTime = atTime;
    }

    public Boolean getActivated() {
        return activated;
    }

    public void setActivated(Boolean activated) {
        this.activated = activated;
    }

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public Long getFromMemberId() {
        return fromMemberId;
    }

    public void setFromMemberId(Long fromMemberId) {
        this.fromMemberId = fromMemberId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means an instance of a subclass never equals an InvitationInfo, even
        // with the same memberId.
        if (o == null || getClass() != o.getClass()) return false;

        InvitationInfo that = (InvitationInfo) o;

        // Records with memberId 7 and 7 are equal whatever their other fields hold, and two
        // records whose memberId is null are also equal to each other.
        return memberId != null ? memberId.equals(that.memberId) : that.memberId == null;

    }

    @Override
    public int hashCode() {
        // A null memberId hashes to 0, which keeps it consistent with equals treating two null ids
        // as equal.
        return memberId != null ? memberId.hashCode() : 0;
    }

    @Override
    public String toString() {
        // atTime is printed in quotes through Date.toString.
        return "InvitationInfo{" +
                "memberId=" + memberId +
                ", showName='" + showName + '\'' +
                ", headUrl='" + headUrl + '\'' +
                ", atTime='" + atTime + '\'' +
                ", activated=" + activated +
                ", award='" + award + '\'' +
                ", fromMemberId=" + fromMemberId +
                '}';
    }

}
