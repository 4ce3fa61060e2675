package com.dalvivia.weex.plugin.shared;

/**
 * Share targets. The comment above each constant names its destination.
 */
public enum ShareType {
    //分享到微信好友
    Wechat,
    //分享到微信朋友圈
    WechatMoments,
    //分享到微信收藏
    WechatFavorite,
    //分享到QQ
    QQ,
    //分享到QQ空间
    QZone,
    //分享到短信
    ShortMessage,
    //分享到邮箱
    Email,
    //分享到新浪微博
    SinaWeibo,
    //分享到腾讯微博
    TencentWeibo,
    //扫描二维码
    SCAN_QR_CODE,
    //复制链接
    LINK
}
