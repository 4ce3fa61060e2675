/*
 * Holds a voucher as held by one member. It adds a voucher code to the title, store, amount,
 * threshold, date window and usable flag that VoucherInfo also carries, though it has no
 * description field. All fields are reference types that read null until set, and the Date values
 * are kept as the same mutable objects passed in.
 */
package com.mivevan.jiannong.service.provide.marketing.info;

import com.dalvivia.commons.service.domain.Desc;
import java.io.Serializable;
import java.util.Date;

/**
 * 会员代金券
 */
@Desc("会员代金券")
public class VoucherMemberInfo implements Serializable {

    @Desc("ID")
    private Long id;

    @Desc("券码")
    private String code;

    @Desc("标题")
    private String title;

    @Desc("店铺ID")
    private Long storeId;

    @Desc("店铺名称")
    private String storeName;

    /**
     * Labelled in yuan, while priceLimit is labelled in fen. A price of 5 matches a priceLimit of
     * 500 in value, so convert before comparing the two.
     */
    @Desc("面额(元)")
    private Integer price;

    @Desc("使用门槛(分)")
    private Integer priceLimit;

    @Desc("开始时间")
    private Date startDate;

    @Desc("结束时间")
    private Date endDate;

    /**
     * A boxed Boolean, so null (unset) is distinct from false.
     */
    @Desc("是否可用")
    private Boolean valid;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getPriceLimit() {
        return priceLimit;
    }

    public void setPriceLimit(Integer priceLimit) {
        this.priceLimit = priceLimit;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Boolean getValid() {
        return valid;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
    }
}
