package cn.sharesdk.system.text;

/** Stand-in for ShareSDK's ShortMessage platform (not served): its name only. */
public class ShortMessage {
    public static final String NAME = "ShortMessage";
}
