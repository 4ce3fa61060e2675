package com.tencent.android.tpush;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

/** Plain stand-in for XG push's notification style (not served): the style a shown push gets. */
public class XGBasicPushNotificationBuilder {
    private int icon;
    private Uri sound;
    private int defaults;
    private int flags;
    private PendingIntent contentIntent;

    public XGBasicPushNotificationBuilder setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public XGBasicPushNotificationBuilder setSound(Uri sound) {
        this.sound = sound;
        return this;
    }

    public XGBasicPushNotificationBuilder setDefaults(int defaults) {
        this.defaults = defaults;
        return this;
    }

    public XGBasicPushNotificationBuilder setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public XGBasicPushNotificationBuilder setContentIntent(PendingIntent intent) {
        this.contentIntent = intent;
        return this;
    }

    Notification build(Context context, String title, String content) {
        Notification notification = new Notification.Builder(context).setSmallIcon(icon).setSound(sound)
                .setDefaults(defaults).setContentIntent(contentIntent).setContentTitle(title)
                .setContentText(content).build();
        notification.flags |= flags;
        return notification;
    }
}
