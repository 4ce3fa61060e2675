package com.mivevan.caiduoduo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.mivevan.caiduoduo.receiver.xgpush.XGMessageReceiver;
import com.mivevan.caiduoduo.ui.adapter.GoodsAdapter;
import com.mivevan.caiduoduo.ui.view.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.mivevan.caiduoduo.util.SharePersistentUtils;
import com.mivevan.jiannong.enums.FavoritesType;
import com.mivevan.jiannong.service.common.enums.QueryType;
import com.mivevan.jiannong.service.client.ApiClientBuild;
import com.mivevan.jiannong.service.provide.member.MemberService;
import com.mivevan.jiannong.service.provide.member.evt.AddFavoritesEvt;
import com.mivevan.jiannong.service.provide.member.evt.LoginEvt;
import com.mivevan.jiannong.service.provide.member.evt.QueryFavoritesEvt;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;
import com.tencent.android.tpush.XGPushBaseReceiver;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.backend.StandIn;

/** My tab, favourites, push inbox, settings and feedback, each run from its screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void pointApp() throws Exception {
        StandIn.pointApp(app);
    }

    @After
    public void logout() {
        LoginHelper.getInstance().logout();
    }

    private static MemberInfo login() throws Exception {
        String phone = StandIn.newMember("secret1");
        LoginEvt evt = new LoginEvt();
        evt.setMobilePhone(phone);
        evt.setPassword("secret1");
        MemberInfo member = AppContext.getInstance().getApiClient().getService(MemberService.class).login(evt).getData();
        ApiClientBuild.setToken(member.getToken());
        LoginHelper.getInstance().setLoginUser(member, "secret1");
        return member;
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.call());
    }

    private static void favour(long refId, FavoritesType type) {
        AddFavoritesEvt evt = new AddFavoritesEvt();
        evt.setRefId(refId);
        evt.setType(type);
        AppContext.getInstance().getApiClient().getService(MemberService.class).addFavorites(evt);
    }

    private static RecyclerView.Adapter inner(PullToRefreshRecyclerView pull) {
        return ((HeaderAndFooterRecyclerViewAdapter) pull.getRefreshableView().getAdapter()).getInnerAdapter();
    }

    @Test
    public void favouriteStoresAndGoodsAreListedAndGoodsRemoved() throws Exception {
        login();
        favour(1, FavoritesType.STORE);
        favour(1001, FavoritesType.GOODS);
        final FavoritesActivity activity = Robolectric.buildActivity(FavoritesActivity_.class).setup().get();
        final PullToRefreshRecyclerView pull = activity.findViewById(R.id.pull_to_refresh_listview);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return inner(pull).getItemCount() == 1;
            }
        });
        ((ViewGroup) activity.findViewById(R.id.segmented2)).getChildAt(1).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return inner(pull) instanceof GoodsAdapter && inner(pull).getItemCount() == 1;
            }
        });
        activity.findViewById(R.id.mButtonEdit).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView rv = pull.getRefreshableView();
        View delete = rv.getChildAt(0).findViewById(R.id.btn_delete);
        Rect r = new Rect(0, 0, delete.getWidth(), delete.getHeight());
        rv.offsetDescendantRectToMyCoords(delete, r);
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return inner(pull).getItemCount() == 0;
            }
        });
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        QueryFavoritesEvt query = new QueryFavoritesEvt();
        query.setType(FavoritesType.GOODS);
        query.setQueryType(QueryType.QUERY_BOTH);
        assertEquals(0, AppContext.getInstance().getApiClient().getService(MemberService.class).queryFavorites(query).getData().getRecords().size());
    }
}
