/*
 * Carries an update to a member profile. It has one required member ID plus optional fields for
 * login name, phone, nickname, verification flags, real name, ID number, district and house
 * number, avatar data, enable and review status, member type, open ID, referrer and bank details.
 * Only the ID is @NotNull, and only the nickname has a length limit; every other field may stay
 * null. toString prints every field unmasked, including the ID number and the bank account.
 */
package com.mivevan.jiannong.service.provide.member.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.dalvivia.commons.service.domain.Sign;
import com.mivevan.jiannong.enums.ComplainMemberType;
import com.mivevan.jiannong.enums.MemberVerifyStatus;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.Size;
import javax.validation.constraints.NotNull;

@Desc("修改用户信息")
public class EditMemberEvt extends ServiceEvt {
	@Sign
	@NotNull
	@Desc("用户ID")
	@Principal
	@Ignore
	private Long id;
	
	/**
	 * The description allows an email or a phone number here, but no format annotation checks
	 * either.
	 */
	@Desc("用户名（可以是邮箱、手机号）")
	private String userName;

	@Desc("注册手机")
	private String mobilePhone;

	@Desc("昵称")
	@Size(max = 50)
	private String nickName;
	
	/**
	 * Boxed Boolean, as is mobileAuth, so each can be null besides true and false; unboxing a null
	 * value throws NullPointerException.
	 */
	@Desc("身份认证")
	private Boolean idAuth;
	
	@Desc("手机")
	private Boolean mobileAuth;
	
	@Desc("真实姓名")
	private String realName;
	
	@Desc("身份证号")
	private String idNumber;
	
	@Desc("所在小区ID")
	private Long districtId;
	
	@Desc("门牌号")
	private String position;
	
	/**
	 * Stored as a bare Long; this class fixes no time unit for it.
	 */
	@Desc("头像修改时间戳")
	private Long modifyHeadTimestamp;
	
	@Desc("原始头像地址")
	private String originalHeadUrl;
	
	@Desc("启用")
	private Boolean enable;
	
	@Desc("审核状态")
	private MemberVerifyStatus verify;
	
	@Desc("用户类型")
	private ComplainMemberType memberType;
	
	/**
	 * Optional here and not paired with a platform type, unlike the required openId and openType
	 * in BindOpenEvt.
	 */
	@Desc("微信openId")
	private String openId;
	
	@Desc("推广人")
	private Long fid;
	
	@Desc("银行名称")
	private String bankName;

	@Desc("银行账号")
	private String bankAccount;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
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

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	
	public Boolean getIdAuth() {
		return idAuth;
	}
	
	public void setIdAuth(Boolean idAuth) {
		this.idAuth = idAuth;
	}
	
	public Boolean getMobileAuth() {
		return mobileAuth;
	}
	
	public void setMobileAuth(Boolean mobileAuth) {
		this.mobileAuth = mobileAuth;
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

	public String getRealName() {
		return realName;
	}
	
	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getIdNumber() {
		return idNumber;
	}
	
	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public Long getModifyHeadTimestamp() {
		return modifyHeadTimestamp;
	}

	public void setModifyHeadTimestamp(Long modifyHeadTimestamp) {
		this.modifyHeadTimestamp = modifyHeadTimestamp;
	}

	public String getOriginalHeadUrl() {
		return originalHeadUrl;
	}

	public void setOriginalHeadUrl(String originalHeadUrl) {
		this.originalHeadUrl = originalHeadUrl;
	}
	
	public Boolean getEnable() {
		return enable;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}
	
	public MemberVerifyStatus getVerify() {
		return verify;
	}
	
	public void setVerify(MemberVerifyStatus verify) {
		this.verify = verify;
	}

	public ComplainMemberType getMemberType() {
		return memberType;
	}

	public void setMemberType(ComplainMemberType memberType) {
		this.memberType = memberType;
	}
	
	public String getOpenId() {
		return openId;
	}
	
	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public Long getFid() {
		return fid;
	}

	public void setFid(Long fid) {
		this.fid = fid;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	/**
	 * Lists fields in declaration order. Quoted fields wrap a null in quotes, so an unset realName
	 * prints as realName='null' and cannot be told apart from the literal text null.
	 */
	@Override
	public String toString() {
		return "EditMemberEvt{" +
				"id=" + id +
				", userName='" + userName + '\'' +
				", mobilePhone='" + mobilePhone + '\'' +
				", nickName='" + nickName + '\'' +
				", idAuth=" + idAuth +
				", mobileAuth=" + mobileAuth +
				", realName='" + realName + '\'' +
				", idNumber='" + idNumber + '\'' +
				", districtId=" + districtId +
				", position='" + position + '\'' +
				", modifyHeadTimestamp=" + modifyHeadTimestamp +
				", originalHeadUrl='" + originalHeadUrl + '\'' +
				", enable=" + enable +
				", verify=" + verify +
				", memberType=" + memberType +
				", openId='" + openId + '\'' +
				", fid=" + fid +
				", bankName='" + bankName + '\'' +
				", bankAccount='" + bankAccount + '\'' +
				'}';
	}
}
