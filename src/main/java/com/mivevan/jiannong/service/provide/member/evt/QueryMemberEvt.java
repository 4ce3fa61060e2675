/*
 * Collects the optional filters for a member search, passed on through ServiceQueryEvt. Most
 * fields carry no annotation besides @Desc. Others map to a named property through @In, @Like,
 * @Eq, @Gte or @Lte, and a group, such as vip, loadExt and loadArea, is marked @Ignore. The three
 * constructors set either nothing or just the id, and the last also forwards a fromCache flag to
 * the superclass. toString prints the id array element by element.
 */
package com.mivevan.jiannong.service.provide.member.evt;

import com.dalvivia.commons.dao.annotation.Eq;
import com.dalvivia.commons.dao.annotation.Gte;
import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.dao.annotation.In;
import com.dalvivia.commons.dao.annotation.Like;
import com.dalvivia.commons.dao.annotation.Lte;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.MemberType;
import com.mivevan.jiannong.enums.MemberVerifyStatus;
import com.mivevan.jiannong.enums.RegSource;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Arrays;
import java.util.Date;

import javax.validation.constraints.Size;

/**
 * 搜索用户请求
 */
@Desc("搜索用户请求")
public class QueryMemberEvt extends ServiceQueryEvt {

	@In("id") @Desc("多用户ID")
	private Long[] uids;

	@Desc("会员ID")
	@Principal
	private Long id;

	@Desc("会员编码")
	private String code;

	@Desc("会员用户名")
	private String userName;

	@Like("userName") @Desc("模糊查找会员用户名")
	private String likeUserName;

	@Eq("userName") @Desc("会员用户名")
	private String exactlyUserName;

	@Desc("微信OPENID")
	private String openId;

	@Desc("用户类型")
	private MemberType type;

	@Like @Desc("昵称") @Size(max = 50)
	private String nickName;

	@Ignore @Desc("VIP会员")
	private Boolean vip;

	@Desc("是否被绑定的亲情账号")
	private Boolean family;

	@Desc("手机认证")
	private Boolean mobileAuth;

	@Desc("手机号码")
	private String mobilePhone;

	@Like("mobilePhone") @Desc("手机号码模糊查找")
	private String likeMobilePhone;

	@Desc("身份认证")
	private Boolean idAuth;

	@Desc("机构认证")
	private Boolean orgAuth;

	@Like @Desc("真实姓名")
	private String realName;

	@Desc("身份证号")
	private String idNumber;

	@Desc("所在小区ID")
	private Long districtId;

	@Desc("注册来源")
	private RegSource regSource;

	@Desc("会员状态（true可用，false不可用）")
	private Boolean enable;

	@Desc("推荐权重（值越大排序越靠前）")
	private Integer recommend;

	@Desc("推荐标签")
	private String recommendLabel;

	/**
	 * Starts as false rather than null, as does loadArea below; every other Boolean field here
	 * starts null.
	 */
	@Ignore @Desc("加载扩展信息")
	private Boolean loadExt = false;

	@Ignore @Desc("是否加载地区")
	private Boolean loadArea = false;

	@Gte(value = "regDateTime") @Desc("查询到最小创建日期")
	private Date minRegDateTime;

	@Lte(value = "regDateTime") @Desc("查询到最大创建日期")
	private Date maxRegDateTime;

	@Ignore @Desc("是否推荐会员")
	private Boolean recommended;

	@Eq(value = "e.memberAccount.familyMemberId") @Desc("亲情主会员ID")
	private Long familyMemberId;

	@Desc("发展人ID")
	private Long fid;

	@Desc("用户审核状态")
	private MemberVerifyStatus verify;

	@Ignore @Desc("是否冻结")
	private Boolean frozened;

	@Ignore @Desc("发展人/被发展人")
	private Boolean development;

	/**
	 * Leaves every filter null except loadExt and loadArea, which start false.
	 */
	public QueryMemberEvt(){

	}

	public QueryMemberEvt(Long id){
		this.id = id;
	}

	/**
	 * Sets the id here and hands fromCache to the inherited setFromCache, so the flag is stored by
	 * ServiceQueryEvt rather than in a field of this class.
	 */
	public QueryMemberEvt(Long id, Boolean fromCache){
		this.id = id;
		super.setFromCache(fromCache);
	}

	public Long[] getUids() {
		return uids;
	}

	public void setUids(Long[] uids) {
		this.uids = uids;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getLikeUserName() {
		return likeUserName;
	}

	public void setLikeUserName(String likeUserName) {
		this.likeUserName = likeUserName;
	}

	public String getExactlyUserName() {
		return exactlyUserName;
	}

	public void setExactlyUserName(String exactlyUserName) {
		this.exactlyUserName = exactlyUserName;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public MemberType getType() {
		return type;
	}

	public void setType(MemberType type) {
		this.type = type;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public Boolean getVip() {
		return vip;
	}

	public void setVip(Boolean vip) {
		this.vip = vip;
	}

	public Boolean getLoadArea() {
		return loadArea;
	}

	public void setLoadArea(Boolean loadArea) {
		this.loadArea = loadArea;
	}

	public Boolean getMobileAuth() {
		return mobileAuth;
	}

	public void setMobileAuth(Boolean mobileAuth) {
		this.mobileAuth = mobileAuth;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getLikeMobilePhone() {
		return likeMobilePhone;
	}

	public void setLikeMobilePhone(String likeMobilePhone) {
		this.likeMobilePhone = likeMobilePhone;
	}

	public Boolean getIdAuth() {
		return idAuth;
	}

	public void setIdAuth(Boolean idAuth) {
		this.idAuth = idAuth;
	}

	public Boolean getOrgAuth() {
		return orgAuth;
	}

	public void setOrgAuth(Boolean orgAuth) {
		this.orgAuth = orgAuth;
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

	public Long getDistrictId() {
		return districtId;
	}

	public void setDistrictId(Long districtId) {
		this.districtId = districtId;
	}

	public RegSource getRegSource() {
		return regSource;
	}

	public void setRegSource(RegSource regSource) {
		this.regSource = regSource;
	}

	public Boolean getEnable() {
		return enable;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	public Integer getRecommend() {
		return recommend;
	}

	public void setRecommend(Integer recommend) {
		this.recommend = recommend;
	}

	public String getRecommendLabel() {
		return recommendLabel;
	}

	public void setRecommendLabel(String recommendLabel) {
		this.recommendLabel = recommendLabel;
	}

	public Date getMinRegDateTime() {
		return minRegDateTime;
	}

	public void setMinRegDateTime(Date minRegDateTime) {
		this.minRegDateTime = minRegDateTime;
	}

	public Date getMaxRegDateTime() {
		return maxRegDateTime;
	}

	public void setMaxRegDateTime(Date maxRegDateTime) {
		this.maxRegDateTime = maxRegDateTime;
	}

	public Boolean getRecommended() {
		return recommended;
	}

	public void setRecommended(Boolean recommended) {
		this.recommended = recommended;
	}

	public Long getFid() {
		return fid;
	}

	public void setFid(Long fid) {
		this.fid = fid;
	}

	public MemberVerifyStatus getVerify() {
		return verify;
	}

	public void setVerify(MemberVerifyStatus verify) {
		this.verify = verify;
	}

	public Boolean getFrozened() {
		return frozened;
	}

	public void setFrozened(Boolean frozened) {
		this.frozened = frozened;
	}

	public Boolean getDevelopment() {
		return development;
	}

	public void setDevelopment(Boolean development) {
		this.development = development;
	}
	public Boolean getLoadExt() {
		return loadExt;
	}

	public void setLoadExt(Boolean loadExt) {
		this.loadExt = loadExt;
	}

	public Boolean getFamily() {
		return family;
	}

	public void setFamily(Boolean family) {
		this.family = family;
	}

	@Override
	public String toString() {
		// Arrays.toString prints the uids elements, such as [3, 7], instead of the array's default
		// identity text, and a null array prints as null. String filters are quoted, so an unset
		// userName shows as userName='null'.
		return  "QueryMemberEvt{" +
				"uids=" + Arrays.toString(uids) +
				", id=" + id +
				", userName='" + userName + '\'' +
				", likeUserName='" + likeUserName + '\'' +
				", exactlyUserName='" + exactlyUserName + '\'' +
				", openId='" + openId + '\'' +
				", type=" + type +
				", nickName='" + nickName + '\'' +
				", vip=" + vip +
				", family=" + family +
				", mobileAuth=" + mobileAuth +
				", mobilePhone='" + mobilePhone + '\'' +
				", likeMobilePhone='" + likeMobilePhone + '\'' +
				", idAuth=" + idAuth +
				", orgAuth=" + orgAuth +
				", realName='" + realName + '\'' +
				", idNumber='" + idNumber + '\'' +
				", districtId=" + districtId +
				", regSource=" + regSource +
				", enable=" + enable +
				", recommend=" + recommend +
				", recommendLabel='" + recommendLabel + '\'' +
				", minRegDateTime=" + minRegDateTime +
				", maxRegDateTime=" + maxRegDateTime +
				", recommended=" + recommended +
				", fid=" + fid +
				", verify=" + verify +
				", frozened=" + frozened +
				", development=" + development +
				", loadExt=" + loadExt +
				", loadArea=" + loadArea +
				", familyMemberId=" + familyMemberId +
				'}';
	}

	public Long getFamilyMemberId() {
		return familyMemberId;
	}

	public void setFamilyMemberId(Long familyMemberId) {
		this.familyMemberId = familyMemberId;
	}
}
