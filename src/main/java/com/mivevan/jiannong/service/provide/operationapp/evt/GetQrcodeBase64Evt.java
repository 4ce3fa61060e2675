/*
 * Request for a QR code print string. It carries an identifying number and the string to encode,
 * both required, with hand-written accessors and a toString.
 */
package com.mivevan.jiannong.service.provide.operationapp.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

@Desc("获取二维码打印字串")
public class GetQrcodeBase64Evt extends ServiceEvt {

    @Desc("编号")
    @NotNull
    private String sn;

    @Desc("二维码字串")
    @NotNull
    private String qrCodeStr;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getQrCodeStr() {
        return qrCodeStr;
    }

    public void setQrCodeStr(String qrCodeStr) {
        this.qrCodeStr = qrCodeStr;
    }

    @Override
    public String toString() {
        // Both strings are wrapped in single quotes, so a null field prints as 'null' inside the
        // quotes.
        return "GetQrcodeBase64Evt{" +
                "sn='" + sn + '\'' +
                ", qrCodeStr='" + qrCodeStr + '\'' +
                '}';
    }
}
