/*
 * Request event for the launch image. Only the client platform is required, through @NotNull; the
 * version code and channel are optional, and all three are plain properties with a toString for
 * logging.
 */
package com.mivevan.jiannong.service.provide.system.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.PlatformType;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

@Desc("获取闪屏图")
public class LaunchImageEvt extends ServiceEvt {

    @Desc("客户端类型")
    @NotNull
    private PlatformType platformType;

    @Desc("版本号")
    private Integer currVersionCode;

    @Desc("渠道编码（保留）")
    private String channel;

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
     * Prints the enum and the Integer bare and quotes channel.
     */
    @Override
    public String toString() {
        return "LaunchImageEvt{" +
                "platformType=" + platformType +
                ", currVersionCode=" + currVersionCode +
                ", channel='" + channel + '\'' +
                '}';
    }
}
