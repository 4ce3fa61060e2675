/*
 * Serializable bean describing a prompt shown with an operation: its title, its content, whether
 * confirmation is needed, and the text and key of the confirm and cancel buttons. Title and button
 * texts start with defaults, which only the no-argument constructor and the setters leave intact;
 * confirm, content and the keys start null. ServiceResp.setOperationHints creates one through the
 * no-argument constructor, so the button text defaults survive there.
 */
package com.mivevan.jiannong.service.common.model;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;

@Desc("操作提示")
public class OperationHints implements Serializable {
    @Desc("标题")
    private String title = "操作提示";
    @Desc("确认按钮文本")
    private String confirmBtnText = "确认";
    @Desc("取消按钮文本")
    private String cancelBtnText = "取消";
    @Desc("提示内容")
    private String content;
    @Desc("是否需要确认")
    private Boolean confirm;
    @Desc("确认按钮key")
    private String confirmBtnKey;
    @Desc("取消按钮key")
    private String cancelBtnKey;

    /**
     * Keeps the field defaults for title and button texts; confirm stays null rather than false.
     */
    public OperationHints() {
    }

    /**
     * Parameters run title, content, confirm, then the texts and keys. Every field is assigned, so
     * a null argument replaces a default: a null title yields a null title, not the default one.
     */
    public OperationHints(String title, String content, Boolean confirm, String confirmBtnText, String cancelBtnText, String confirmBtnKey, String cancelBtnKey) {
        this.title = title;
        this.content = content;
        this.confirm = confirm;
        this.confirmBtnText = confirmBtnText;
        this.cancelBtnText = cancelBtnText;
        this.confirmBtnKey = confirmBtnKey;
        this.cancelBtnKey = cancelBtnKey;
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

    /**
     * Returns a Boolean that stays null until set, which callers must tell apart from false.
     */
    public Boolean getConfirm() {
        return confirm;
    }

    public void setConfirm(Boolean confirm) {
        this.confirm = confirm;
    }

    public String getConfirmBtnText() {
        return confirmBtnText;
    }

    public void setConfirmBtnText(String confirmBtnText) {
        this.confirmBtnText = confirmBtnText;
    }

    public String getCancelBtnText() {
        return cancelBtnText;
    }

    public void setCancelBtnText(String cancelBtnText) {
        this.cancelBtnText = cancelBtnText;
    }

    public String getConfirmBtnKey() {
        return confirmBtnKey;
    }

    public void setConfirmBtnKey(String confirmBtnKey) {
        this.confirmBtnKey = confirmBtnKey;
    }

    public String getCancelBtnKey() {
        return cancelBtnKey;
    }

    public void setCancelBtnKey(String cancelBtnKey) {
        this.cancelBtnKey = cancelBtnKey;
    }

    @Override
    public String toString() {
        return "OperationHints{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", confirm=" + confirm +
                ", confirmBtnText='" + confirmBtnText + '\'' +
                ", cancelBtnText='" + cancelBtnText + '\'' +
                ", confirmBtnKey='" + confirmBtnKey + '\'' +
                ", cancelBtnKey='" + cancelBtnKey + '\'' +
                '}';
    }
}
