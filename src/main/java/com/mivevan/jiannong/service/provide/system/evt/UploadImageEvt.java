/*
 * Image upload request on top of ServiceEvt, made of an extension name plus the image content as
 * Base64 text.
 */
package com.mivevan.jiannong.service.provide.system.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

/**
 * 上传图片
 */
@Desc("上传图片")
public class UploadImageEvt extends ServiceEvt {

    /**
     * Stored as given; this class adds no dot and does not check the value.
     */
    @Desc("扩展名")
    private String extName;

    /**
     * Holds the image as a Base64 String rather than raw bytes; this class neither encodes nor
     * decodes it.
     */
    @Desc("图片数据(Base64)")
    private String base64Data;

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
