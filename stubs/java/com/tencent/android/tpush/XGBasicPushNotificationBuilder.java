package com.tencent.android.tpush;

import android.app.PendingIntent;
import android.net.Uri;

/** Plain stand-in for XG push's notification style (not served): no notification is drawn. */
public class XGBasicPushNotificationBuilder {
    public XGBasicPushNotificationBuilder setIcon(int icon) {
        return this;
    }

    public XGBasicPushNotificationBuilder setSound(Uri sound) {
        return this;
    }

    public XGBasicPushNotificationBuilder setDefaults(int defaults) {
        return this;
    }

    public XGBasicPushNotificationBuilder setFlags(int flags) {
        return this;
    }

    public XGBasicPushNotificationBuilder setContentIntent(PendingIntent intent) {
        return this;
    }
}
