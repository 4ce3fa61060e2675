/*
 * Holds filters for looking up a member's receiving addresses by id, member, phone numbers,
 * default flag, group name and bound district, plus a bindDistrict flag. The two-argument
 * constructor fills only memberId and theDefault, and every other filter stays null unless a
 * setter is called. toString prints only the fields declared here, not those from ServiceQueryEvt.
 */
package com.mivevan.jiannong.service.provide.member.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

@Desc("搜索用户请求")
public class QueryReceiveEvt extends ServiceQueryEvt {

    @Desc("ID")
    private Long id;

    @Desc("会员ID")
    @Principal
    private Long memberId;

    @Desc("联系电话")
    private String telPhone;

    @Desc("联系手机")
    private String mobPhone;

    /**
     * theDefault is a Boolean rather than a boolean, so it has three states: null leaves it unset,
     * and true and false are separate values.
     */
    @Desc("是否默认收货地址")
    private Boolean theDefault;

    @Desc("分组名称")
    private String groupName;

    @Desc("绑定小区")
    private Long districtId;

    /**
     * Only bindDistrict carries Ignore, not the districtId field next to it, so the two are
     * annotated differently even though both concern the bound district.
     */
    @Ignore
    @Desc("是否绑定小区")
    private Boolean bindDistrict;

    /**
     * The no-argument constructor leaves every field null, and the setters then fill them one at a
     * time.
     */
    public QueryReceiveEvt() {
    }

    /**
     * For example, new QueryReceiveEvt(7L, true) sets memberId to 7 and theDefault to true, and
     * leaves id, both phones, groupName, districtId and bindDistrict null.
     */
    public QueryReceiveEvt(Long memberId, Boolean theDefault) {
        this.memberId = memberId;
        this.theDefault = theDefault;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    public String getMobPhone() {
        return mobPhone;
    }

    public void setMobPhone(String mobPhone) {
        this.mobPhone = mobPhone;
    }

    public Boolean getTheDefault() {
        return theDefault;
    }

    public void setTheDefault(Boolean theDefault) {
        this.theDefault = theDefault;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(Long districtId) {
        this.districtId = districtId;
    }

    public Boolean getBindDistrict() {
        return bindDistrict;
    }

    public void setBindDistrict(Boolean bindDistrict) {
        this.bindDistrict = bindDistrict;
    }

    @Override
    public String toString() {
        return "QueryReceiveEvt{" +
                "id=" + id +
                ", memberId=" + memberId +
                ", telPhone='" + telPhone + '\'' +
                ", mobPhone='" + mobPhone + '\'' +
                ", theDefault=" + theDefault +
                ", groupName='" + groupName + '\'' +
                ", districtId=" + districtId +
                ", bindDistrict=" + bindDistrict +
                '}';
    }
}
