/*
 * Plain holder of one stored push message, with a getter and setter for each column.
 */
package com.mivevan.caiduoduo.bean;

import java.util.Date;

/**
 * A push message kept in the local inbox (table xg_message).
 */
public class MessageInfo {
    private int mId;
    private String type;
    private String title;
    private String content;
    /**
     * Free text carried with the message, stored as given.
     */
    private String extend;
    /**
     * The Date object is stored and returned as given, so changing it after the set also changes
     * this message.
     */
    private Date createTime;
    /**
     * An int rather than a boolean; it starts at 0 on a new object.
     */
    private int isRead;

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
