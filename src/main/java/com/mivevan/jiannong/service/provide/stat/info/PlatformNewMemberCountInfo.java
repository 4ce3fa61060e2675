/*
 * Carries one row of new-member statistics: a date, a member name, and counts of new members,
 * first-time buyers, repeat buyers, stores bought from and purchases. Each field has a Chinese
 * label in @Desc and plain get/set accessors. Unlike the money classes, none of the counts has a
 * default, so each stays null until set. No equals or hashCode is overridden, so two rows are
 * equal only when they are the same object.
 */
package com.mivevan.jiannong.service.provide.stat.info;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;

/**
 * 平台新增会员统计
 */
@Desc("平台新增会员统计")
public class PlatformNewMemberCountInfo implements Serializable{

    /**
     * 日期
     */
    @Desc("时间")
    public String date;
    /**
     * 会员名称
     */
    @Desc("会员名称")
    private String memberName;
    /**
     * 新增会员数量
     */
    @Desc("新增会员数")
    private Integer newMemberCount;
    /**
     * 初购用户数
     */
    @Desc("初购用户数")
    private Integer firstPurchaseMember;

    /**
     * 复购用户数
     */
    @Desc("复购用户数")
    private Integer secondPurchaseMember;
    /**
     * 购买店铺数
     */
    @Desc("购买店铺数")
    private Integer buyStoreNumber;
    /**
     * 购买次数
     */
    @Desc("购买次数")
    private Integer purchaseNumber;

    /**
     * The date field is public, so it can also be assigned directly. This getter returns whatever
     * was last written by either route.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * The purchase and store counts are separate Integer fields set by the caller. Nothing here
     * checks them against the member counts.
     */
    public Integer getPurchaseNumber() {
        return purchaseNumber;
    }

    public void setPurchaseNumber(Integer purchaseNumber) {
        this.purchaseNumber = purchaseNumber;
    }

    public Integer getBuyStoreNumber() {
        return buyStoreNumber;
    }

    public void setBuyStoreNumber(Integer buyStoreNumber) {
        this.buyStoreNumber = buyStoreNumber;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public Integer getNewMemberCount() {
        return newMemberCount;
    }

    public void setNewMemberCount(Integer newMemberCount) {
        this.newMemberCount = newMemberCount;
    }

    public Integer getFirstPurchaseMember() {
        return firstPurchaseMember;
    }

    public void setFirstPurchaseMember(Integer firstPurchaseMember) {
        this.firstPurchaseMember = firstPurchaseMember;
    }

    /**
     * The repeat-buyer count is stored independently of the first-time-buyer count. No total or
     * relation between the two is enforced.
     */
    public Integer getSecondPurchaseMember() {
        return secondPurchaseMember;
    }

    public void setSecondPurchaseMember(Integer secondPurchaseMember) {
        this.secondPurchaseMember = secondPurchaseMember;
    }

    /**
     * Fields that were never set print as null, and the string fields are shown in single quotes.
     */
    @Override
    public String toString() {
        return "PlatformNewMemberCountInfo{" +
                "date='" + date + '\'' +
                ", memberName='" + memberName + '\'' +
                ", newMemberCount=" + newMemberCount +
                ", firstPurchaseMember=" + firstPurchaseMember +
                ", secondPurchaseMember=" + secondPurchaseMember +
                ", buyStoreNumber=" + buyStoreNumber +
                ", purchaseNumber=" + purchaseNumber +
                '}';
    }
}
