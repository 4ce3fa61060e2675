/*
 * Serializable account snapshot with three Integer amounts (balance, points and quota) plus a
 * VipGrade. All of them start null and are set through setters.
 */
package com.mivevan.jiannong.service.provide.account.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.VipGrade;
import java.io.Serializable;

/**
 * 账户信息
 */
@Desc("账户信息")
public class AccountInfo implements Serializable {

    /**
     * This is an Integer rather than a decimal type, so the balance is a whole-number count and
     * cannot hold fractions.
     */
    @Desc("可用余额")
    private Integer availableMoney;

    @Desc("可用积分")
    private Integer availablePoints;

    @Desc("额度")
    private Integer quota;

    /**
     * Because it is held as the VipGrade enum, only that enum's declared constants or null can be
     * stored.
     */
    @Desc("会员等级")
    private VipGrade vipGrade;

    public Integer getAvailableMoney() {
        return availableMoney;
    }

    public void setAvailableMoney(Integer availableMoney) {
        this.availableMoney = availableMoney;
    }

    public Integer getAvailablePoints() {
        return availablePoints;
    }

    public void setAvailablePoints(Integer availablePoints) {
        this.availablePoints = availablePoints;
    }

    public Integer getQuota() {
        return quota;
    }

    public void setQuota(Integer quota) {
        this.quota = quota;
    }

    public VipGrade getVipGrade() {
        return vipGrade;
    }

    public void setVipGrade(VipGrade vipGrade) {
        this.vipGrade = vipGrade;
    }
}
