/*
 * Holds product counts for nine top-level categories, with one Integer field per category,
 * numbered one to nine. The numbering matches the Desc labels in this order: live and chilled
 * seafood, fruit, frozen goods, specialties, seasonings, bird's nest and similar delicacies, hotel
 * and home goods, gift boxes, and meat, poultry and eggs. Unlike the other statistics types in
 * this package, the class itself carries no @Desc label.
 */
package com.mivevan.jiannong.service.provide.stat.info;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;

/**
 * 平台商品一级分类的统计信息（活鲜冰鲜水产，优质水果，冻品，特产，
 * 调味品，燕翅鲍，酒店家居，礼盒，肉禽蛋分类下商品数量）
 */
public class PlatformGoodsClassCountInfo implements Serializable {

    /**
     * Each Desc label describes its field as a count of goods in that category. The field stays
     * null until set, so a category with no reported value reads as null rather than zero.
     */
    @Desc(value = "活鲜冰鲜水产分类商品数量")
    private Integer classOneStoreNumber;

    @Desc(value = "优质水果分类商品数量")
    private Integer classTwoStoreNumber;

    /**
     * Number three is the frozen goods category; the getters and setters below are not in numeric
     * order, so look them up by name.
     */
    @Desc(value = "冻品分类商品数量")
    private Integer classThreeStoreNumber;

    @Desc(value = "特产分类商品数量")
    private Integer classFourStoreNumber;

    @Desc(value = "调味品分类商品数量")
    private Integer classFiveStoreNumber;

    @Desc(value = "燕翅鲍分类商品数量")
    private Integer classSixStoreNumber;

    @Desc(value = "酒店家居分类商品数量")
    private Integer classSevenStoreNumber;

    @Desc(value = "礼盒分类商品数量")
    private Integer classEightStoreNumber;

    /**
     * Number nine is meat, poultry and eggs. It is the last category in the labels and in the
     * class comment.
     */
    @Desc(value = "肉禽蛋分类商品数量")
    private Integer classNineStoreNumber;


    public Integer getClassOneStoreNumber() {
        return classOneStoreNumber;
    }

    public void setClassOneStoreNumber(Integer classOneStoreNumber) {
        this.classOneStoreNumber = classOneStoreNumber;
    }

    /**
     * The accessor pairs run one, three, two, nine, four and then five to eight, so they do not
     * follow the field order.
     */
    public Integer getClassThreeStoreNumber() {
        return classThreeStoreNumber;
    }

    public void setClassThreeStoreNumber(Integer classThreeStoreNumber) {
        this.classThreeStoreNumber = classThreeStoreNumber;
    }

    public Integer getClassTwoStoreNumber() {
        return classTwoStoreNumber;
    }

    public void setClassTwoStoreNumber(Integer classTwoStoreNumber) {
        this.classTwoStoreNumber = classTwoStoreNumber;
    }

    /**
     * The category nine accessors come before category four in the class, and toString keeps that
     * same position.
     */
    public Integer getClassNineStoreNumber() {
        return classNineStoreNumber;
    }

    public void setClassNineStoreNumber(Integer classNineStoreNumber) {
        this.classNineStoreNumber = classNineStoreNumber;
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

    /**
     * Fields print in the accessor order, with class nine after class three. A reader of the log
     * output should match each value by name rather than by position.
     */
    @Override
    public String toString() {
        return "PlatformGoodsClassCountInfo{" +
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
