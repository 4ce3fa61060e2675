/*
 * Declares the CMS operations for articles, article classes and friend links, with results held in
 * the Spring cache INFO. The three queries read and fill that cache only when the event's
 * getFromCache() is true; otherwise the method runs and nothing is stored. Most writes evict the
 * entry their data lives under, so the next cached query reloads it.
 */
package com.mivevan.jiannong.service.provide.cms;

import com.dalvivia.commons.service.domain.ApiService;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.cms.evt.AddArticleClassEvt;
import com.mivevan.jiannong.service.provide.cms.evt.AddArticleEvt;
import com.mivevan.jiannong.service.provide.cms.evt.AddLinkEvt;
import com.mivevan.jiannong.service.provide.cms.evt.DelArticleClassEvt;
import com.mivevan.jiannong.service.provide.cms.evt.DelArticleEvt;
import com.mivevan.jiannong.service.provide.cms.evt.DelLinkEvt;
import com.mivevan.jiannong.service.provide.cms.evt.EditArticleClassEvt;
import com.mivevan.jiannong.service.provide.cms.evt.EditArticleEvt;
import com.mivevan.jiannong.service.provide.cms.evt.EditLinkEvt;
import com.mivevan.jiannong.service.provide.cms.evt.QueryArticleClassEvt;
import com.mivevan.jiannong.service.provide.cms.evt.QueryArticleEvt;
import com.mivevan.jiannong.service.provide.cms.evt.QueryLinkEvt;
import com.mivevan.jiannong.service.provide.cms.info.ArticleClassInfo;
import com.mivevan.jiannong.service.provide.cms.info.ArticleInfo;
import com.mivevan.jiannong.service.provide.cms.info.LinkInfo;

import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;

@ApiService
@Desc("CMS")
public interface CmsService {

    /**
     * Evicts only the article list for the event's class id: with classId 7 the entry article_7 is
     * removed and other classes stay cached. The eviction runs after the method returns normally,
     * not when it throws.
     */
    @Desc("新增文章")
    @CacheEvict(value = "INFO", key = "'article_'+#evt.getClassId()")
    ServiceResp addArticle(AddArticleEvt evt);


    @Desc("新增文章分类")
    ServiceResp addArticleClass(AddArticleClassEvt evt);


    @Desc("新增友情链接")
    @CacheEvict(value = "INFO", key = "'link_list'")
    ServiceResp addLink(AddLinkEvt evt);


    @Desc("删除文章")
    @CacheEvict(value = "INFO", key = "'article_'+#evt.getClassId()")
    ServiceResp delArticle(DelArticleEvt evt);


    /**
     * Clears every INFO entry, so cached links and all article_ and articleClass_ entries are
     * reloaded afterward.
     */
    @Desc("删除文章分类")
    @CacheEvict(value = "INFO", allEntries = true)
    ServiceResp delArticleClass(DelArticleClassEvt evt);


    @Desc("删除友情链接")
    @CacheEvict(value = "INFO", key = "'link_list'")
    ServiceResp delLink(DelLinkEvt evt);

    @Desc("修改友情链接")
    @CacheEvict(value = "INFO", key = "'link_list'")
    ServiceResp editLink(EditLinkEvt evt);

    /**
     * Cached per code under articleClass_ plus the code, the same key updateArticleClass evicts.
     * With getFromCache() false, the cache is neither read nor written.
     */
    @ApiService
    @Desc("查询文章分类")
    @Cacheable(value = "INFO", condition = "#evt.getFromCache()", key = "'articleClass_'+#evt.getCode()")
    ServiceQueryResp<ArticleClassInfo> queryArticleClasses(QueryArticleClassEvt evt);

    @ApiService
    @Desc("查询文章")
    @Cacheable(value = "INFO", condition = "#evt.getFromCache()", key = "'article_'+#evt.getClassId()")
    ServiceQueryResp<ArticleInfo> queryArticles(QueryArticleEvt evt);

    /**
     * All link queries share one constant key, link_list, whatever the event's other fields hold.
     * This is the same key that addLink, editLink and delLink evict.
     */
    @ApiService
    @Desc("查询友情链接")
    @Cacheable(value = "INFO", condition = "#evt.getFromCache()", key = "'link_list'")
    ServiceQueryResp<LinkInfo> queryLink(QueryLinkEvt evt);


    @Desc("修改文章")
    @CacheEvict(value = "INFO", key = "'article_'+#evt.getClassId()")
    ServiceResp updateArticle(EditArticleEvt evt);


    @Desc("修改文章分类")
    @CacheEvict(value = "INFO", key = "'articleClass_'+#evt.getCode()")
    ServiceResp updateArticleClass(EditArticleClassEvt evt);

}
