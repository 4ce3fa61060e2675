/*
 * Serializable result bean holding one Alipay user's profile, as returned inside the ServiceResp
 * of getAlipayUser. Every field is a String with a getter and setter, and toString prints all ten.
 */
package com.mivevan.jiannong.service.provide.third.info;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;

public class AlipayUserInfo implements Serializable {

    @Desc(value = "支付宝用户ID")
    private String userId;
    @Desc(value = "用户昵称")
    private String nickName;
    /**
     * Kept as the raw code string "1" or "2" rather than a number or enum, so comparisons must use
     * string equality.
     */
    @Desc(value = "用户类型（1/2） 1代表公司账户 2代表个人账户")
    private String userTypeValue;
    /**
     * Holds a single-letter code, one of Q, T, B or W as described; no mapping to an enum happens
     * in this class.
     */
    @Desc(value = "用户状态（Q/T/B/W）。 Q代表快速注册用户 T代表已认证用户 B代表被冻结账户 W代表已注册，未激活的账户")
    private String userStatus;
    /**
     * A code string, F or M, not a localized label.
     */
    @Desc(value = "性别（F：女性；M：男性）")
    private String gender;
    @Desc(value = "用户头像")
    private String avatar;
    @Desc(value = "省份名称")
    private String province;
    @Desc(value = "市名称")
    private String city;
    /**
     * Certification is the string T or F, not a boolean, so a null here means the value was never
     * set rather than false.
     */
    @Desc(value = "是否通过实名认证。T是通过 F是没有实名认证")
    private String certified;
    /**
     * Its description lists no code values, unlike certified, but it is stored as a string in the
     * same way.
     */
    @Desc(value = "是否是学生")
    private String studentCertified;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserTypeValue() {
        return userTypeValue;
    }

    public void setUserTypeValue(String userTypeValue) {
        this.userTypeValue = userTypeValue;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCertified() {
        return certified;
    }

    public void setCertified(String certified) {
        this.certified = certified;
    }

    public String getStudentCertified() {
        return studentCertified;
    }

    public void setStudentCertified(String studentCertified) {
        this.studentCertified = studentCertified;
    }

    /**
     * Includes every field, nickname and avatar among them, with each value quoted; a null field
     * appears as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("AlipayUserInfo{");
        sb.append("userId='").append(userId).append('\'');
        sb.append(", nickName='").append(nickName).append('\'');
        sb.append(", userTypeValue='").append(userTypeValue).append('\'');
        sb.append(", userStatus='").append(userStatus).append('\'');
        sb.append(", gender='").append(gender).append('\'');
        sb.append(", avatar='").append(avatar).append('\'');
        sb.append(", province='").append(province).append('\'');
        sb.append(", city='").append(city).append('\'');
        sb.append(", certified='").append(certified).append('\'');
        sb.append(", studentCertified='").append(studentCertified).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
