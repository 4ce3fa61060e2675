package cn.sharesdk.tencent.qq;

/** Stand-in for ShareSDK's QQ platform (not served): its name only. */
public class QQ {
    public static final String NAME = "QQ";
}
