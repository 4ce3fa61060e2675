package com.mivevan.app.upgrade;

public final class R {
    public static final class drawable {
        public static final int drawable_dialog_bg = 2130837723;
    }

    public static final class layout {
        public static final int fragment_dialog_checkedmsg = 2130968672;
    }

    public static final class id {
        public static final int btn_cancel = 2131689968;
        public static final int btn_ok = 2131689967;
        public static final int tv_msg = 2131689966;
        public static final int tv_title = 2131689965;
    }

    public static final class string {
        public static final int update_alert_cacel = 2131230904;
        public static final int update_alert_error = 2131230905;
        public static final int update_alert_no = 2131230906;
        public static final int update_alert_not_need = 2131230907;
        public static final int update_alert_ok = 2131230908;

        public static final int update_alert_title = 2131230909;
        public static final int update_alert_yes = 2131230910;
        public static final int update_download_new_app = 2131230911;
        public static final int update_force_info = 2131230912;
        public static final int update_info = 2131230913;
        public static final int update_please_wait = 2131230914;
    }
}
