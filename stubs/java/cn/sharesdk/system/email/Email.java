package cn.sharesdk.system.email;

/** Stand-in for ShareSDK's Email platform (not served): its name only. */
public class Email {
    public static final String NAME = "Email";
}
