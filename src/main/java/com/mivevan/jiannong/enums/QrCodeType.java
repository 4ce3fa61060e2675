/*
 * QR code kinds across membership, purchasing, transport and distribution; find recognises a
 * scanned code by the leading "NAME=" prefix it carries, and getDesc resolves labels through
 * EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("二维码类型")
public enum QrCodeType {
    @Desc("会员")
    MEMBER,
    @Desc("供应商")
    SUPPLIER,
    @Desc("采购员")
    PURCHASE,
    @Desc("采购单")
    PURCHASE_ORDER,
    @Desc("运输中心")
    TRANSPORT_TEAM,
    @Desc("运输车辆")
    TRANSPORT_CARS,
    @Desc("运输司机")
    TRANSPORT_DRIVER,
    @Desc("运输单")
    TRANSPORT_RECORD,
    @Desc("配送中心")
    DISTRIBUTION_CENTRE,
    @Desc("配送员")
    DISTRIBUTION_OPERATOR,
    @Desc("入库单")
    DISTRIBUTION_RECEIVE,
    @Desc("配送单")
    DISTRIBUTION_RECORD,
    @Desc("代收单")
    DISTRIBUTION_COLLECT,
    @Desc("用户订单")
    MEMBER_ORDER,
    ;

    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }

    /**
     * Returns the first constant, in declaration order, whose name plus "=" starts the code; null,
     * empty or unmatched input gives null. The "=" keeps PURCHASE from matching
     * "PURCHASE_ORDER=12", since that string does not start with "PURCHASE=".
     */
    public static QrCodeType find(String qrCode){
        if (qrCode != null){
            for (QrCodeType qrCodeType : values()){
                if (qrCode.startsWith(qrCodeType.name() + "=")){
                    return qrCodeType;
                }
            }
        }
        return null;
    }
}
