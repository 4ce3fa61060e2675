/*
 * Holds one shipping address as a serializable, mutable record: location data (city, county,
 * coordinates, poi), contact data (name, mobile, phone, email), bookkeeping strings and two
 * display flags. Every field is read and written through a plain getter and setter with no
 * validation. The FROM_ constants give the expected values of the from field, which defaults to
 * FROM_MY. clone builds an independent copy field by field through the setters and the copyOf
 * helper. toString prints most fields but not all of them.
 */
package com.mivevan.caiduoduo.bean;

import java.io.Serializable;

public class MyInfoShippingAddress implements Serializable {

	/**
	 * Java serialization compares this value when reading an instance back, so changing it makes
	 * instances written under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 定位地址
	 */
	public static final int FROM_LOCATION = 0;

	/**
	 * 我的地址
	 */
	public static final int FROM_MY = 1;

	/**
	 * 我的买家地址
	 */
	public static final int FROM_USER = 2;

	private String groupName;
	private String fullAddress;
	private String ts;
	private String updateTime;
	private String createTime;
	/**
	 * Starts at -1 instead of Java's default 0, so a fresh instance on which setCityId was never
	 * called reports -1.
	 */
	private int cityId = -1;
	private String cityName;
	private int addressType;
	private String addressDetail;
	private int id;
	private String poi;
	/**
	 * Latitude and longitude both default to 0.0, so an instance whose coordinates were never set
	 * reads as the point 0,0. coordType is a free String that nothing here checks against them.
	 */
	private double latitude;
	private double longitude;
	private String countyName;
	private String pin;
	private String name;
	private int yn;
	/**
	 * Defaults to FROM_MY (1), but setFrom accepts any int, so nothing keeps the value to the
	 * three FROM_ constants.
	 */
	private int from = FROM_MY; // 1:我的地址 0:定位
	private String createPin;
	/**
	 * Like cityId, this starts at -1 rather than 0 until setCountyId is called.
	 */
	private int countyId = -1;
	/**
	 * Kept as a long, unlike the String timestamps createTime, updateTime and ts, which are stored
	 * exactly as given.
	 */
	private long lastUsedTime;

	private String addressName;
	private String mobile;
	private String phone;
	private String email;
	private int quantityOfGoods;// 数量

	private String coordType;

	private String postCode;
	//能否配送
	public boolean canDelivery;

	//是否显示标题
	public boolean showTitle;

	public int getQuantityOfGoods() {
		return quantityOfGoods;
	}
	public void setQuantityOfGoods(int quantityOfGoods) {
		this.quantityOfGoods = quantityOfGoods;
	}
	public String getCoordType() {
		return coordType;
	}
	public void setCoordType(String coordType) {
		this.coordType = coordType;
	}
	public String getPostCode() {
		return postCode;
	}
	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}
	public String getCreateTime() {
		return createTime;
	}

	public int getFrom() {
		return from;
	}

	public void setFrom(int from) {
		this.from = from;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getFullAddress() {
		return fullAddress;
	}

	public void setFullAddress(String fullAddress) {
		this.fullAddress = fullAddress;
	}

	public String getTs() {
		return ts;
	}

	public void setTs(String ts) {
		this.ts = ts;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public int getAddressType() {
		return addressType;
	}

	public void setAddressType(int addressType) {
		this.addressType = addressType;
	}

	public String getAddressDetail() {
		return addressDetail;
	}

	public void setAddressDetail(String addressDetail) {
		this.addressDetail = addressDetail;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPoi() {
		return poi;
	}

	public void setPoi(String poi) {
		this.poi = poi;
	}

	public String getCountyName() {
		return countyName;
	}

	public void setCountyName(String countyName) {
		this.countyName = countyName;
	}

	public String getPin() {
		return pin;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getYn() {
		return yn;
	}

	public void setYn(int yn) {
		this.yn = yn;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getCreatePin() {
		return createPin;
	}

	public void setCreatePin(String createPin) {
		this.createPin = createPin;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public int getCountyId() {
		return countyId;
	}

	public void setCountyId(int countyId) {
		this.countyId = countyId;
	}

	public long getLastUsedTime() {
		return lastUsedTime;
	}

	public void setLastUsedTime(long lastUsedTime) {
		this.lastUsedTime = lastUsedTime;
	}

	public String getAddressName() {
		return addressName;
	}

	public void setAddressName(String addressName) {
		this.addressName = addressName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public boolean isCanDelivery() {
		return canDelivery;
	}

	public void setCanDelivery(boolean canDelivery) {
		this.canDelivery = canDelivery;
	}
	
	public boolean isShowTitle() {
		return showTitle;
	}

	public void setShowTitle(boolean showTitle) {
		this.showTitle = showTitle;
	}

	@Override
	public String toString() {
		// Null String fields print as "null". phone, email, postCode, quantityOfGoods, canDelivery
		// and showTitle are left out of the text, so two instances that differ only in those
		// fields print the same.
		return "MyInfoShippingAddress [createTime=" + createTime + ", groupName=" + groupName + ", fullAddress=" + fullAddress + ", ts=" + ts + ", updateTime=" + updateTime + ", cityId=" + cityId + ", cityName=" + cityName + ", addressType=" + addressType + ", addressDetail=" + addressDetail + ", id=" + id + ", poi=" + poi + ", countyName=" + countyName + ", pin=" + pin + ", name=" + name + ", yn=" + yn + ", longitude=" + longitude
				+ ", createPin=" + createPin + ", latitude=" + latitude + ", countyId=" + countyId + ", lastUsedTime=" + lastUsedTime + ", addressName=" + addressName + ", mobile=" + mobile + ", coordType=" + coordType + ", from=" + from + "]";
	}

	/**
	 * Builds a fresh instance through setters instead of calling super.clone(), so the class does
	 * not need Cloneable. Each non-null String is copied into a new String object with equal content, and
	 * primitives are copied by value.
	 */
	@Override
	public MyInfoShippingAddress clone(){
		// The new instance begins with cityId and countyId at -1 and from at FROM_MY. All 30
		// instance fields are then overwritten below, so none of these defaults carries over
		// unless the source holds it. A field added to the class needs its own line here, or the
		// copy keeps that field's default.
		MyInfoShippingAddress m = new MyInfoShippingAddress();
		m.setCreateTime(copyOf(getCreateTime()));
		m.setGroupName(copyOf(getGroupName()));
		m.setFullAddress(copyOf(getFullAddress()));
		m.setTs(copyOf(getTs()));
		m.setUpdateTime(copyOf(getUpdateTime()));
		m.setCityId(getCityId());
		m.setCityName(copyOf(getCityName()));
		m.setAddressType(getAddressType());
		m.setAddressDetail(copyOf(getAddressDetail()));
		m.setId(getId());
		m.setPoi(copyOf(getPoi()));
		m.setCountyName(copyOf(getCountyName()));
		m.setPin(copyOf(getPin()));
		m.setName(copyOf(getName()));
		m.setYn(getYn());
		m.setLongitude(getLongitude());
		m.setCreatePin(copyOf(getCreatePin()));
		m.setLatitude(getLatitude());
		m.setCountyId(getCountyId());
		m.setLastUsedTime(getLastUsedTime());
		m.setAddressName(copyOf(getAddressName()));
		m.setMobile(copyOf(getMobile()));
		m.setPhone(copyOf(getPhone()));
		m.setEmail(copyOf(getEmail()));
		m.setCoordType(copyOf(getCoordType()));
		m.setPostCode(copyOf(getPostCode()));
		m.setQuantityOfGoods(getQuantityOfGoods());
		m.setCanDelivery(isCanDelivery());
		m.setShowTitle(isShowTitle());
		m.setFrom(getFrom());
		return m;
	}

	/**
	 * Returns null for null. Otherwise it returns new String(s), which equals s but is a distinct
	 * object: for s = "abc", the result equals s but is not the same reference as s.
	 */
	private static String copyOf(String s) {
		return s == null ? null : new String(s);
	}
}
