/*
 * Checks the push receiver from manifest to database. The test subscribes itself to the default
 * EventBus to count XGNewMessageEvent posts, then confirms that the manifest resolves
 * XGMessageReceiver for a push intent. It delivers the push directly, and reads the stored message
 * back through MessageUtils: the count under "order", its title and custom content, and a null
 * statMessage after setReadFlag. It unregisters in finally so the bus does not keep this object
 * across tests.
 */
package com.mivevan.caiduoduo.receiver.xgpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;

import com.mivevan.caiduoduo.bean.MessageInfo;
import com.mivevan.caiduoduo.eventbus.XGNewMessageEvent;
import com.mivevan.caiduoduo.util.sqlite.DataBaseManager;
import com.mivevan.caiduoduo.util.sqlite.MessageUtils;
import com.mivevan.caiduoduo.util.sqlite.MySQLiteOpenHelper;
import com.tencent.android.tpush.XGPushBaseReceiver;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XGMessageReceiverTest {
    /**
     * Incremented once for each XGNewMessageEvent delivered to this subscriber.
     */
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
            Intent push = new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setPackage(context.getPackageName())
                    .putExtra("notification", true).putExtra("title", "订单已送达")
                    .putExtra("content", "您的订单已送达，请查收").putExtra("custom_content", "{\"type\":\"order\"}");
            boolean registered = false;
            // Resolution is limited to the app's package. The flag is ORed over every match, so
            // other receivers listed for the action do not clear it.
            for (ResolveInfo info : context.getPackageManager().queryBroadcastReceivers(push, 0)) {
                registered |= XGMessageReceiver.class.getName().equals(info.activityInfo.name);
            }
            assertTrue(registered);
            // Delivered to this receiver alone: the Weex layer's receiver hears the same pushes.
            new XGMessageReceiver().onReceive(context, push);
            assertEquals(1, announced);

            DataBaseManager manager = DataBaseManager.getInstance(MySQLiteOpenHelper.getInstance(context, 1));
            SQLiteDatabase db = manager.openDatabase();
            // The single push is counted under the "order" type taken from its custom content.
            assertEquals(Integer.valueOf(1), MessageUtils.statMessage(db).get("order"));
            List<MessageInfo> inbox = MessageUtils.queryDBFromDB(db, "order", 0, 10);
            assertEquals("订单已送达", inbox.get(0).getTitle());
            // The custom_content extra is stored unchanged as the message's extend field.
            assertEquals("{\"type\":\"order\"}", inbox.get(0).getExtend());

            MessageUtils.setReadFlag(db, 1);
            // The test expects statMessage to return null, not an empty map, once setReadFlag has
            // run.
            assertNull(MessageUtils.statMessage(db));
            manager.closeDatabase();
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
