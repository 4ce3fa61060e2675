package cn.sharesdk.tencent.weibo;

/** Stand-in for ShareSDK's TencentWeibo platform (not served): its name only. */
public class TencentWeibo {
    public static final String NAME = "TencentWeibo";
}
