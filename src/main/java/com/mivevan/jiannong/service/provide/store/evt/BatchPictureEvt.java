/*
 * Request for acting on several pictures at once, within the album given by aclassId. Per its
 * description, an empty album id means the default album.
 */
package com.mivevan.jiannong.service.provide.store.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

/**
 * 类描述：批量操作图片
 */
@Desc("批量操作图片")
public class BatchPictureEvt extends ServiceEvt{

    @Ignore
    @Desc("图片ID")
    private Long[] ids;

    @Desc("相册id（为空默认相册）")
    private Long aclassId;

    /**
     * Returns the array itself, so a caller's changes to it show through this object.
     */
    public Long[] getIds() {
        return ids;
    }

    public void setIds(Long[] ids) {
        this.ids = ids;
    }

    public Long getAclassId() {
        return aclassId;
    }

    public void setAclassId(Long aclassId) {
        this.aclassId = aclassId;
    }
}
