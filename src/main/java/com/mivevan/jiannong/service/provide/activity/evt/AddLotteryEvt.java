/*
 * Carries the input of addLottery: the lottery's text, its schedule, participation limits and a
 * few display and reward settings. Fields marked @NotNull are checked only when a bean validator
 * runs on the object. The plain setters accept null, which also replaces the defaults of
 * showCount, dayWinningLimit and points.
 */
package com.mivevan.jiannong.service.provide.activity.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotNull;

/*
* 新增抽奖活动
* */
public class AddLotteryEvt extends ServiceEvt implements Serializable {

    @Desc("活动代码")
    @NotNull
    private String code;

    @Desc("活动标题")
    @NotNull
    private String title;

    @Desc("BANNER图片URL")
    private String banner;

    @Desc("活动关键字")
    private String keyword;

    @Desc("活动详情")
    private String content;

    /**
     * Both ends of the schedule are required. The getters and setters keep and hand out the
     * caller's own Date instance, so changing that Date later also changes this event.
     */
    @Desc("活动开始时间")
    @NotNull
    private Date startTime;

    @Desc("活动载上时间")
    @NotNull
    private Date endTime;

    /**
     * Required, and held as a Boolean wrapper, so only a validator run rejects a null.
     */
    @Desc("是否可用")
    @NotNull
    private Boolean enable;

    /**
     * Defaults to true, so a request that never sets this flag asks for prize counts to be shown.
     */
    @Desc("是否显示奖品数量")
    private Boolean showCount = true;

    /**
     * Has no default, so it stays null when unset, unlike dayWinningLimit.
     */
    @Desc("允许参与的总次数")
    private Integer totalLimit;

    /**
     * A per-person, per-day count of participations; it has no default.
     */
    @Desc("允许每人每天可参与次数")
    private Integer dayLimit;

    /**
     * Defaults to 0, which the description defines as no daily cap on prizes given out; a value of
     * 5 would cap the lottery at five prizes per day.
     */
    @Desc("每天最多出奖数，为0表示不限制")
    private Integer dayWinningLimit = 0;

    /**
     * The creation time is supplied by the caller and is required; nothing here fills it in.
     */
    @Desc("创建时间")
    @NotNull
    private Date addTime;

    /**
     * Has no default, so it stays null unless set.
     */
    @Desc("是否中奖项")
    private Boolean win;

    /**
     * The exchange points default to 0 when never set.
     */
    @Desc("兑换积分")
    private Integer points = 0;

    @Desc("活动简介")
    private String brief;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the stored Date itself, not a copy.
     */
    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    /**
     * Can still return null if a caller passed null to the setter, despite the default of true.
     */
    public Boolean getShowCount() {
        return showCount;
    }

    public void setShowCount(Boolean showCount) {
        this.showCount = showCount;
    }

    public Integer getTotalLimit() {
        return totalLimit;
    }

    public void setTotalLimit(Integer totalLimit) {
        this.totalLimit = totalLimit;
    }

    public Integer getDayLimit() {
        return dayLimit;
    }

    public void setDayLimit(Integer dayLimit) {
        this.dayLimit = dayLimit;
    }

    public Integer getDayWinningLimit() {
        return dayWinningLimit;
    }

    public void setDayWinningLimit(Integer dayWinningLimit) {
        this.dayWinningLimit = dayWinningLimit;
    }

    public Date getAddTime() {
        return addTime;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public Boolean getWin() {
        return win;
    }

    public void setWin(Boolean win) {
        this.win = win;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    /**
     * Prints code through dayWinningLimit only; enable, addTime, win, points and brief are left
     * out of the text.
     */
    @Override
    public String toString() {
        return "AddLotteryEvt{" +
                "code='" + code + '\'' +
                ", title='" + title + '\'' +
                ", banner='" + banner + '\'' +
                ", keyword='" + keyword + '\'' +
                ", content='" + content + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", showCount=" + showCount +
                ", totalLimit=" + totalLimit +
                ", dayLimit=" + dayLimit +
                ", dayWinningLimit=" + dayWinningLimit +
                '}';
    }
}
