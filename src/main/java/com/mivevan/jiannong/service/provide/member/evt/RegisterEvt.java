/*
 * Carries the data for registering a member: account type and user name, profile and address,
 * password and verification codes, inviter details, registration source, and the initial enable
 * and verify states. It extends ServiceEvt and adds only fields with Bean Validation constraints,
 * accessors and a toString that masks the password. type, userName and password are the three
 * fields marked Sign and also the three marked NotNull, so a validator rejects a request in which
 * any of them is null.
 */
package com.mivevan.jiannong.service.provide.member.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.dalvivia.commons.service.domain.Sign;
import com.mivevan.jiannong.enums.MemberType;
import com.mivevan.jiannong.enums.MemberVerifyStatus;
import com.mivevan.jiannong.enums.RegSource;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.Size;
import javax.validation.constraints.NotNull;

@Desc("注册请求")
public class RegisterEvt extends ServiceEvt {

    @Desc("用户类型")
    @Sign
    @NotNull
    private MemberType type = MemberType.BUYER;


    @Desc("会员用户名")
    @Sign
    @NotNull
    private String userName;
    @Desc("真实姓名")
    private String realName;
    @Desc("手机号码")
    private String mobilePhone;
    @Desc("微信OPENID")
    private String openId;
    @Desc("昵称")
    @Size(max = 50)
    private String nickName;

    @Desc("所在小区ID")
    private Long districtId;

    @Desc("门牌号")
    private String position;

    @Desc("密码")
    @Sign
    @Size(max = 100)
    @NotNull
    @Ignore
    private String password;
    @Desc("图片验证码，注册时需填")
    @Ignore
    private String captcha;
    @Desc("手机验证码，用手机注册时需填")
    @Ignore
    private String mobilePhoneCode;

    @Desc("推广码")
    private String regInviteCode;
    @Desc("发展人ID")
    private Long fid;

    @Desc("发展人手机号")
    @Ignore
    private String inviteMobilePhone;

    @Desc("注册来源")
    private RegSource regSource;

    /**
     * enable and verify have no default values and stay null until their setters are called.
     */
    @Desc("是否允许登录")
    private Boolean enable;
    @Desc("审核状态")
    private MemberVerifyStatus verify;


    public MemberType getType() {
        return type;
    }

    public void setType(MemberType type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getMobilePhoneCode() {
        return mobilePhoneCode;
    }

    public void setMobilePhoneCode(String mobilePhoneCode) {
        this.mobilePhoneCode = mobilePhoneCode;
    }

    public String getRegInviteCode() {
        return regInviteCode;
    }

    public void setRegInviteCode(String regInviteCode) {
        this.regInviteCode = regInviteCode;
    }

    public Long getFid() {
        return fid;
    }

    public void setFid(Long fid) {
        this.fid = fid;
    }

    public RegSource getRegSource() {
        return regSource;
    }

    public void setRegSource(RegSource regSource) {
        this.regSource = regSource;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public Boolean getEnable() {
        return enable;
    }

    public MemberVerifyStatus getVerify() {
        return verify;
    }

    public void setVerify(MemberVerifyStatus verify) {
        this.verify = verify;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public Long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(Long districtId) {
        this.districtId = districtId;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getInviteMobilePhone() {
        return inviteMobilePhone;
    }

    public void setInviteMobilePhone(String inviteMobilePhone) {
        this.inviteMobilePhone = inviteMobilePhone;
    }


    @Override
    public String toString() {
        // Fields appear in declaration order, and a null string prints as 'null' inside the
        // quotes; the masked password does the same when it is null, because the conditional
        // yields null in that case.
        return "RegisterEvt{" +
                "type=" + type +
                ", userName='" + userName + '\'' +
                ", realName='" + realName + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", openId='" + openId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", districtId=" + districtId +
                ", position='" + position + '\'' +
                // the password is masked so it never reaches logs
                ", password='" + (password == null ? null : "******") + '\'' +
                ", captcha='" + captcha + '\'' +
                ", mobilePhoneCode='" + mobilePhoneCode + '\'' +
                ", regInviteCode='" + regInviteCode + '\'' +
                ", fid=" + fid +
                ", inviteMobilePhone='" + inviteMobilePhone + '\'' +
                ", regSource=" + regSource +
                ", enable=" + enable +
                ", verify=" + verify +
                '}';
    }
}
