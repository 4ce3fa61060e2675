package cn.sharesdk.facebook;

/** Stand-in for ShareSDK's Facebook platform (not served): its name only. */
public class Facebook {
    public static final String NAME = "Facebook";
}
