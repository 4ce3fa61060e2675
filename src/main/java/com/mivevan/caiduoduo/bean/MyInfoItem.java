/*
 * Carries the display data of one menu row, fixed at construction except for the hint and the
 * notice dot, which setters can change afterwards.
 */
package com.mivevan.caiduoduo.bean;

/**
 * A menu row on the "mine", settings and help screens: icon, title, hint (a String or a
 * SpannableString), notice dot, right arrow and the top and bottom dividers.
 */
public class MyInfoItem {
    private int id;
    private String title;
    private int imgId;
    private CharSequence hint;
    /**
     * Every row starts with this grey hint colour, and there is no setter, so getHintColor returns
     * it for every item.
     */
    private String hintColor = "#999999";
    private boolean notice;
    /**
     * topDeliver, rightDeliver and bottomDeliver hold the top-divider, right-arrow and
     * bottom-divider flags that the constructors receive.
     */
    private boolean topDeliver;
    private boolean rightDeliver;
    private boolean bottomDeliver;

    /**
     * Rows built only by this constructor keep bottomDeliver at its default false, so they never
     * show the bottom divider.
     */
    public MyInfoItem(int id, String title, int imgId, boolean showTopDivider, boolean showRightArrow, CharSequence hint) {
        this.id = id;
        this.title = title;
        this.imgId = imgId;
        this.topDeliver = showTopDivider;
        this.rightDeliver = showRightArrow;
        this.hint = hint;
    }

    /**
     * Builds a row without an icon: imgId goes to the first constructor as 0, then the bottom
     * divider flag, which that constructor leaves false, is set here.
     */
    public MyInfoItem(int id, String title, CharSequence hint, boolean showTopDivider, boolean showRightArrow, boolean showBottomDivider) {
        this(id, title, 0, showTopDivider, showRightArrow, hint);
        this.bottomDeliver = showBottomDivider;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getImgId() {
        return imgId;
    }

    public CharSequence getHint() {
        return hint;
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
    }

    public String getHintColor() {
        return hintColor;
    }

    public boolean isNotice() {
        return notice;
    }

    public void setNotice(boolean notice) {
        this.notice = notice;
    }

    public boolean isTopDeliver() {
        return topDeliver;
    }

    public boolean isRightDeliver() {
        return rightDeliver;
    }

    public boolean isBottomDeliver() {
        return bottomDeliver;
    }
}
