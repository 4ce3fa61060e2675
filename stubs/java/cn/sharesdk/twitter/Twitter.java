package cn.sharesdk.twitter;

/** Stand-in for ShareSDK's Twitter platform (not served): its name only. */
public class Twitter {
    public static final String NAME = "Twitter";
}
