package com.mivevan.caiduoduo.receiver.xgpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.dalvivia.android.weex.support.WXApplication;
import com.mivevan.caiduoduo.bean.MessageInfo;
import com.mivevan.caiduoduo.eventbus.XGNewMessageEvent;
import com.mivevan.caiduoduo.util.sqlite.DataBaseManager;
import com.mivevan.caiduoduo.util.sqlite.MessageUtils;
import com.mivevan.caiduoduo.util.sqlite.MySQLiteOpenHelper;
import com.tencent.android.tpush.XGLocalMessage;
import com.tencent.android.tpush.XGPushManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The app runs on a WXApplication (AppContext), which starts the Weex layer whose receiver also hears pushes.
@RunWith(RobolectricTestRunner.class)
@Config(application = WXApplication.class)
public class XGMessageReceiverTest {
    private int announced;

    @Subscribe
    public void onNewMessage(XGNewMessageEvent event) {
        announced++;
    }

    @Test
    public void pushIsStoredAnnouncedCountedAndMarkedRead() {
        Context context = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
        try {
            XGLocalMessage message = new XGLocalMessage();
            message.setTitle("订单已送达");
            message.setContent("您的订单已送达，请查收");
            message.setCustomContent("{\"type\":\"order\"}");
            XGPushManager.addLocalNotification(context, message);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, announced);

            DataBaseManager manager = DataBaseManager.getInstance(MySQLiteOpenHelper.getInstance(context, 1));
            SQLiteDatabase db = manager.openDatabase();
            assertEquals(Integer.valueOf(1), MessageUtils.statMessage(db).get("order"));
            List<MessageInfo> inbox = MessageUtils.queryDBFromDB(db, "order", 0, 10);
            assertEquals("订单已送达", inbox.get(0).getTitle());
            assertEquals("{\"type\":\"order\"}", inbox.get(0).getExtend());

            MessageUtils.setReadFlag(db, 1);
            assertNull(MessageUtils.statMessage(db));
            manager.closeDatabase();
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
