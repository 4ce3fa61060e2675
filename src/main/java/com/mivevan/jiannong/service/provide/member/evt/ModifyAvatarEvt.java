/*
 * Carries a new avatar for a member: the member ID in uid, a file extension, and the image encoded
 * as a Base64 string.
 */
package com.mivevan.jiannong.service.provide.member.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

/**
 * 修改头像
 */
@Desc("修改头像")
public class ModifyAvatarEvt extends ServiceEvt {

    @Desc("会员ID")
    private Long uid;

    @Desc("扩展名")
    private String extName;

    /**
     * The whole image travels inside this String; Base64 uses four characters for every three
     * bytes.
     */
    @Desc("图片数据(Base64)")
    private String base64Data;

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getExtName() {
        return extName;
    }

    public void setExtName(String extName) {
        this.extName = extName;
    }

    public String getBase64Data() {
        return base64Data;
    }

    public void setBase64Data(String base64Data) {
        this.base64Data = base64Data;
    }
}
