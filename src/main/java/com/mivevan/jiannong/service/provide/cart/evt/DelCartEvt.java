/*
 * Request to delete cart lines, selected either by id or by goods spec code. A code is the goods
 * id, optionally followed by "#" and the spec id. The constructors take a buyer id plus either
 * parallel goods and spec id arrays, from which they build the codes, or codes that are already
 * built. buyerId and cookies carry @Ignore, while both selection arrays carry @In with a name.
 */
package com.mivevan.jiannong.service.provide.cart.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.dao.annotation.In;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.util.Arrays;

@Desc("删除购物车")
public class DelCartEvt extends ServiceEvt {


    @In("id")
    @Desc("ID")
    private Long[] ids;

    @In("goodsSpecCode")
    @Desc("商品规格组合code（goodsId#goodsSpecId）")
    private String[] goodsSpecCodes;

    @Ignore
    @Desc("买家id")
    @Principal
    private Long buyerId;

    @Ignore
    @Desc("买家cookies")
    private String cookies;

    public DelCartEvt() {
    }

    /**
     * Builds one code per index from two parallel arrays. If either array is null or their lengths
     * differ, goodsSpecCodes stays null.
     */
    public DelCartEvt(Long buyerId,Long[] goodsIds, Long[] goodsSpecIds) {

        this.buyerId = buyerId;

        if(goodsIds != null && goodsSpecIds != null && goodsIds.length == goodsSpecIds.length){

            goodsSpecCodes = new String[goodsIds.length];

            for(int i=0;i<goodsIds.length;i++){

                // For example, goodsIds {12, 15} with goodsSpecIds {3, null} gives "12#3" and
                // "15", because a null spec id drops the "#" part. A null goods id element becomes
                // the text "null" through string concatenation.
                goodsSpecCodes[i] = goodsIds[i] +  (goodsSpecIds[i] != null ? ("#" + goodsSpecIds[i]) : "");
            }
        }
    }

    /**
     * Stores the given codes as they are, without checking their format.
     */
    public DelCartEvt(Long buyerId,String[] goodsSpecCodes) {
        this.buyerId = buyerId;
        this.goodsSpecCodes = goodsSpecCodes;
    }

    public Long[] getIds() {
        return ids;
    }

    public void setIds(Long[] ids) {
        this.ids = ids;
    }

    public Long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(Long buyerId) {
        this.buyerId = buyerId;
    }

    public String getCookies() {
        return cookies;
    }

    public void setCookies(String cookies) {
        this.cookies = cookies;
    }

    public String[] getGoodsSpecCodes() {
        return goodsSpecCodes;
    }

    public void setGoodsSpecCodes(String[] goodsSpecCodes) {
        this.goodsSpecCodes = goodsSpecCodes;
    }

    @Override
    public String toString() {
        return "DelCartEvt{" +
                "ids=" + Arrays.toString(ids) +
                ", goodsSpecCodes=" + Arrays.toString(goodsSpecCodes) +
                ", buyerId=" + buyerId +
                ", cookies='" + cookies + '\'' +
                '}';
    }
}
