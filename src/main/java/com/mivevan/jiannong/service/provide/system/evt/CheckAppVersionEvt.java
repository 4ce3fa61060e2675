/*
 * Request event carrying an application code, a client platform and the client's current version
 * code, plus an optional channel. The first three carry @NotNull and channel does not, so bean
 * validation lets a request through without a channel. Besides plain getters and setters it has
 * only a toString for logging.
 */
package com.mivevan.jiannong.service.provide.system.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.PlatformType;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

@Desc("创建客户端版本信息")
public class CheckAppVersionEvt extends ServiceEvt {

    @Desc("应用编号")
    @NotNull
    private String appCode;

    @Desc("客户端类型")
    @NotNull
    private PlatformType platformType;

    @Desc("版本号")
    @NotNull
    private Integer currVersionCode;

    /**
     * The one optional field here; null is allowed.
     */
    @Desc("渠道编码（保留）")
    private String channel;

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public PlatformType getPlatformType() {
        return platformType;
    }

    public void setPlatformType(PlatformType platformType) {
        this.platformType = platformType;
    }

    public Integer getCurrVersionCode() {
        return currVersionCode;
    }

    public void setCurrVersionCode(Integer currVersionCode) {
        this.currVersionCode = currVersionCode;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Quotes the String fields but prints the enum and the Integer bare, so a null appCode shows
     * as 'null' in quotes.
     */
    @Override
    public String toString() {
        return "CheckAppVersionEvt{" +
                "appCode='" + appCode + '\'' +
                ", platformType=" + platformType +
                ", currVersionCode=" + currVersionCode +
                ", channel='" + channel + '\'' +
                '}';
    }
}
