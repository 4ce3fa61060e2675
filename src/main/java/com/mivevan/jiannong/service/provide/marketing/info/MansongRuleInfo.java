/*
 * Holds one full-reduction rule as two Integer amounts, a threshold and a reduction, both labelled
 * in fen. For instance, 10000 and 1000 stand for 100.00 and 10.00 yuan; either amount is null
 * until set.
 */
package com.mivevan.jiannong.service.provide.marketing.info;

import com.dalvivia.commons.service.domain.Desc;
import java.io.Serializable;

/**
 * 满送规则
 */
@Desc("满送规则")
public class MansongRuleInfo implements Serializable {

    @Desc("满额(分)")
    private Integer price;

    @Desc("减免(分)")
    private Integer discount;

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }
}
