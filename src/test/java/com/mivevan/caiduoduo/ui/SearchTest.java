/*
 * Tests the search screens with Robolectric against the StandIn backend, with area code 110100
 * saved as the location before each test. Screen tests open an activity through open, which also
 * settles pending loads, and then read every shown text with HomeCategoryTest.texts. A search is
 * run by typing into the edit box and clicking the search button, and the next screen is built
 * from the Intent that click started or returned. The last two tests bind SearchStoreAdapter and
 * GoodsAdapter directly to hand-built rows, checking how a rebound row updates its new-store badge
 * and its add button.
 */
package com.mivevan.caiduoduo.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.ui.adapter.GoodsAdapter;
import com.mivevan.caiduoduo.ui.adapter.SearchStoreAdapter;
import com.mivevan.caiduoduo.util.SharePersistentUtils;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.enums.GoodsStatus;
import com.mivevan.jiannong.service.provide.goods.info.GoodsInfo;
import com.mivevan.jiannong.service.provide.store.dto.StoreGoodsDTO;
import com.mivevan.jiannong.service.provide.store.info.StoreCategoryGoodsInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import standin.backend.StandIn;

import static com.mivevan.caiduoduo.ui.fragment.HomeCategoryTest.settle;
import static com.mivevan.caiduoduo.ui.fragment.HomeCategoryTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search: history, hot words, store and goods results, new searches from the result screens. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Application context for building intents, adapters and views; set in setUp.
     */
    private Application app;

    @After
    public void awaitAppTasks() throws Exception {
        StandIn.awaitAppTasks();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Points the app at the StandIn backend before any screen loads.
        StandIn.pointApp(app);
        // Saves area 110100 under the location key, so every test starts from the same location.
        SharePersistentUtils.saveString(app, "k_location_store_id", "110100");
    }

    /**
     * Builds and fully starts the screen, then settles, so results loaded in the background are
     * shown before any texts are read.
     */
    private static Activity open(Class<? extends Activity> screen, Intent intent) throws Exception {
        Activity a = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return a;
    }

    /**
     * Types the words and presses the search button. Whether that starts a screen or returns a
     * result is left to the activity.
     */
    private static void search(Activity a, String words) {
        ((EditText) a.findViewById(R.id.mEditText)).setText(words);
        a.findViewById(R.id.searcherDoSearcherButton).performClick();
    }

    @Test
    public void searchShowsHotWordsFindsStoresAndKeepsThenClearsHistory() throws Exception {
        // Opens search with search_mode 0. In this mode a search starts the store results screen.
        Intent home = new Intent(app, SearchActivity_.class).putExtra("search_mode", 0);
        Activity s = open(SearchActivity_.class, home);
        // Hot words come from the backend, and 牛奶 is expected among them.
        assertTrue(texts(s).contains("牛奶"));
        search(s, "苹果");
        Intent next = shadowOf(s).getNextStartedActivity();
        List<String> t = texts(open(SearchStoreActivity_.class, next));
        // Results for 苹果 must include the apple goods and leave out unrelated goods such as the
        // cabbage.
        assertTrue(t.toString(), t.contains("红富士苹果 500g") && !t.contains("大白菜 1颗"));

        // Reopening search must list the earlier keyword in a visible history list.
        s = open(SearchActivity_.class, home);
        ListView history = (ListView) s.findViewById(R.id.listview_history);
        assertTrue(texts(s).contains("苹果") && history.isShown());
        // The last history row acts as the clear entry: with N rows it sits at position N-1.
        // Clicking it hides the list, and a freshly opened screen also hides it, which shows the
        // clearing was stored.
        int clear = history.getCount() - 1;
        history.performItemClick(history.getChildAt(clear), clear, clear);
        assertFalse(history.isShown());
        assertFalse(open(SearchActivity_.class, home).findViewById(R.id.listview_history).isShown());
    }

    @Test
    public void searchOpenedWithAnEmojiKeywordShowsAnEmptyBox() throws Exception {
        // The keyword ends in a surrogate pair. The box must end up wholly empty, including the
        // plain characters before it.
        Intent intent = new Intent(app, SearchActivity_.class).putExtra("search_mode", 1).putExtra("keyWords", "苹果\uD83C\uDF4E");
        Activity s = open(SearchActivity_.class, intent);
        assertEquals("", ((EditText) s.findViewById(R.id.mEditText)).getText().toString());
    }

    @Test
    public void newSearchFromStoreGoodsResultsShowsTheNewGoodsAndKeepsTheCity() throws Exception {
        // Opens the goods results of store 2 for 白菜 in area 110100.
        Intent intent = new Intent(app, SearchShopHomeActivity_.class).putExtra("storeId", 2L).putExtra("storeName", "绿叶蔬菜")
                .putExtra("key", "白菜").putExtra("orgCode", "110100");
        Activity r = open(SearchShopHomeActivity_.class, intent);
        assertTrue(texts(r).toString(), texts(r).contains("大白菜 1颗"));
        // The search field asks for a new keyword through a started-for-result search screen.
        r.findViewById(R.id.txt_search).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(r).getNextStartedActivityForResult();
        Activity s = open(SearchActivity_.class, ask.intent);
        search(s, "土豆");
        // Passes the search screen's result back to the results screen, because the two activities
        // were built separately. Then it settles so the new goods load.
        shadowOf(r).receiveResult(ask.intent, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        settle();
        List<String> t = texts(r);
        // The list must be replaced by the new search's goods, not appended to.
        assertTrue(t.toString(), t.contains("土豆 1kg") && !t.contains("大白菜 1颗"));
        r.findViewById(R.id.txt_search).performClick();
        // A second request from the same results screen must still carry area 110100, passed on as
        // mOrgCode.
        assertEquals("110100", shadowOf(r).getNextStartedActivityForResult().intent.getStringExtra("mOrgCode"));
    }

    @Test
    public void storeResultGetsTheNewStoreBadgeWhenAddedWithinADay() {
        // Only the praise rate and the add time are set. One holder is bound twice to check that
        // the badge is set and then cleared.
        StoreInfo store = new StoreInfo();
        store.setPraiseRate(0.9f);
        StoreGoodsDTO row = new StoreGoodsDTO();
        row.setStoreInfo(store);
        SearchStoreAdapter adapter = new SearchStoreAdapter(app, Arrays.asList(row));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        ImageView badge = (ImageView) holder.itemView.findViewById(R.id.tv_recommend_type_icon);
        // Added one hour ago, which is within a day, so the new-store drawable is expected.
        store.setAddTime(new Date(System.currentTimeMillis() - 3600000L));
        adapter.onBindViewHolder(holder, 0);
        // A missing drawable is mapped to 0, so the check compares resource ids instead of
        // throwing on null.
        assertEquals(R.drawable.home_newstore, badge.getDrawable() == null ? 0 : shadowOf(badge.getDrawable()).getCreatedFromResId());
        // Added two days ago, which is older than a day, so rebinding the same holder must remove
        // the badge set by the first bind.
        store.setAddTime(new Date(System.currentTimeMillis() - 2 * 86400000L));
        adapter.onBindViewHolder(holder, 0);
        assertNull(badge.getDrawable());
    }

    /**
     * Minimal row for goods id 1: normal status, stock 10 and buy multiple 1. Calls differ only in
     * the buy type.
     */
    private static StoreCategoryGoodsInfo goodsRow(BuyType type) {
        GoodsInfo goods = new GoodsInfo();
        goods.setId(1L);
        goods.setBuyType(type);
        goods.setStatus(GoodsStatus.NORMAL);
        goods.setStock(10);
        goods.setBuyMultiple(1);
        StoreCategoryGoodsInfo row = new StoreCategoryGoodsInfo();
        row.setGoods(goods);
        return row;
    }

    @Test
    public void goodsRowReusedForBuyableGoodsShowsItsAddButtonAgain() {
        // Row 0 is virtual goods and row 1 is ordinary goods.
        GoodsAdapter adapter = new GoodsAdapter(app, new ArrayList<>(Arrays.asList(goodsRow(BuyType.VIRTUAL), goodsRow(BuyType.GOODS))));
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(adapter);
        // One holder is bound to both rows in turn, the way a recycled row would be.
        GoodsAdapter.ItemViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        // A virtual goods row hides its add button but keeps its space.
        assertEquals(View.INVISIBLE, holder.itemView.findViewById(R.id.iv_goods_add).getVisibility());
        adapter.onBindViewHolder(holder, 1);
        // Rebinding the holder to ordinary goods must make the add button visible again, not keep
        // the state left by the virtual row.
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.iv_goods_add).getVisibility());
    }
}
