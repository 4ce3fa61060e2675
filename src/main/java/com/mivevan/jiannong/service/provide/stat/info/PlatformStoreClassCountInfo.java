/*
 * Carries the number of stores in each of nine store categories as a serializable bean, with one
 * Integer per category and the categories numbered one to nine. Unlike PlatformStatInfo, none of
 * these fields has a default, so a category the caller does not set reads back as null and prints
 * as null. The number words in the field names are only positions. Which category each field
 * covers is given solely by its @Desc label, so the mapping must be read from the labels and not
 * inferred from the numbering.
 */
package com.mivevan.jiannong.service.provide.stat.info;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;

@Desc("平台店铺分类统计")
public class PlatformStoreClassCountInfo implements Serializable {

    /**
     * The fields are declared out of numeric order (eight, five, four, nine, one and so on).
     * Accessors are matched by name, so this order has no effect on what they return.
     */
    @Desc("礼盒分类店铺数量")
    private Integer classEightStoreNumber;
    @Desc("调味品分类店铺数量")
    private Integer classFiveStoreNumber;
    @Desc("特产分类店铺数量")
    private Integer classFourStoreNumber;
    @Desc("肉禽蛋分类店铺数量")
    private Integer classNineStoreNumber;
    @Desc("活鲜冰鲜水产分类店铺数量")
    private Integer classOneStoreNumber;
    @Desc("酒店家居分类店铺数量")
    private Integer classSevenStoreNumber;
    @Desc("燕翅鲍分类店铺数量")
    private Integer classSixStoreNumber;
    @Desc("冻品分类店铺数量")
    private Integer classThreeStoreNumber;
    @Desc("优质水果分类店铺数量")
    private Integer classTwoStoreNumber;

    /**
     * Each getter returns the boxed value unchanged, so unboxing an unset count into an int throws
     * NullPointerException.
     */
    public Integer getClassNineStoreNumber() {
        return classNineStoreNumber;
    }

    public void setClassNineStoreNumber(Integer classNineStoreNumber) {
        this.classNineStoreNumber = classNineStoreNumber;
    }

    public Integer getClassOneStoreNumber() {
        return classOneStoreNumber;
    }

    public void setClassOneStoreNumber(Integer classOneStoreNumber) {
        this.classOneStoreNumber = classOneStoreNumber;
    }

    public Integer getClassTwoStoreNumber() {
        return classTwoStoreNumber;
    }

    public void setClassTwoStoreNumber(Integer classTwoStoreNumber) {
        this.classTwoStoreNumber = classTwoStoreNumber;
    }

    public Integer getClassThreeStoreNumber() {
        return classThreeStoreNumber;
    }

    public void setClassThreeStoreNumber(Integer classThreeStoreNumber) {
        this.classThreeStoreNumber = classThreeStoreNumber;
    }

    public Integer getClassFourStoreNumber() {
        return classFourStoreNumber;
    }

    public void setClassFourStoreNumber(Integer classFourStoreNumber) {
        this.classFourStoreNumber = classFourStoreNumber;
    }

    public Integer getClassFiveStoreNumber() {
        return classFiveStoreNumber;
    }

    public void setClassFiveStoreNumber(Integer classFiveStoreNumber) {
        this.classFiveStoreNumber = classFiveStoreNumber;
    }

    public Integer getClassSixStoreNumber() {
        return classSixStoreNumber;
    }

    public void setClassSixStoreNumber(Integer classSixStoreNumber) {
        this.classSixStoreNumber = classSixStoreNumber;
    }

    public Integer getClassSevenStoreNumber() {
        return classSevenStoreNumber;
    }

    public void setClassSevenStoreNumber(Integer classSevenStoreNumber) {
        this.classSevenStoreNumber = classSevenStoreNumber;
    }

    public Integer getClassEightStoreNumber() {
        return classEightStoreNumber;
    }

    public void setClassEightStoreNumber(Integer classEightStoreNumber) {
        this.classEightStoreNumber = classEightStoreNumber;
    }

    @Override
    public String toString() {
        // Prints one, two and three, then nine, then four through eight, so the output follows
        // neither the declaration order nor the numeric order. An instance with nothing set prints
        // =null after every field name.
        return "PlatformStoreClassCountInfo{" +
                "classOneStoreNumber=" + classOneStoreNumber +
                ", classTwoStoreNumber=" + classTwoStoreNumber +
                ", classThreeStoreNumber=" + classThreeStoreNumber +
                ", classNineStoreNumber=" + classNineStoreNumber +
                ", classFourStoreNumber=" + classFourStoreNumber +
                ", classFiveStoreNumber=" + classFiveStoreNumber +
                ", classSixStoreNumber=" + classSixStoreNumber +
                ", classSevenStoreNumber=" + classSevenStoreNumber +
                ", classEightStoreNumber=" + classEightStoreNumber +
                '}';
    }
}
