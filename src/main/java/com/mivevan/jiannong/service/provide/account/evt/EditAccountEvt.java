/*
 * Carries editAccount's input: the account id and a new VIP grade, neither required by validation.
 * The id feeds the two MEMBER cache keys that editAccount declares for eviction.
 */
package com.mivevan.jiannong.service.provide.account.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.VipGrade;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

/**
 * 修改账户事件
 */
@Desc("修改账户")
public class EditAccountEvt extends ServiceEvt {

    @Desc("id")
    @Ignore
    private Long id;

    @Desc("用户vip等级")
    private VipGrade vipGrade;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public VipGrade getVipGrade() {
        return vipGrade;
    }

    public void setVipGrade(VipGrade vipGrade) {
        this.vipGrade = vipGrade;
    }

    /**
     * Gives the same brace form as the other events. For id 5 and no grade, the result is
     * EditAccountEvt{id=5, vipGrade=null}.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("EditAccountEvt{");
        sb.append("id=").append(id);
        sb.append(", vipGrade=").append(vipGrade);
        sb.append('}');
        return sb.toString();
    }
}
