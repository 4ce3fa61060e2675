/*
 * Robolectric tests start the main tab activity on the home or category tab and read its rendered
 * texts, tap its views, and check the intents it starts. Each test first gets the same location
 * preferences, store id and location grant, and ends by waiting on StandIn's app tasks. The shared
 * helpers settle, texts and tap are public and static, and work on any activity or view tree. The
 * last two tests build HomeAdapter by hand, without the activity, to check how floors are laid out
 * and rebound.
 */
package com.mivevan.caiduoduo.ui.fragment;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TabHost;
import android.widget.TextView;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.StartApp;
import com.mivevan.caiduoduo.bean.MessageInfo;
import com.mivevan.caiduoduo.bean.MyInfoPoiItem;
import com.mivevan.caiduoduo.eventbus.XGNewMessageEvent;
import com.mivevan.caiduoduo.helper.MyInfoHelper;
import com.mivevan.caiduoduo.ui.MainTabActivity_;
import com.mivevan.caiduoduo.ui.MyInfoHomeAddressActivity;
import com.mivevan.caiduoduo.ui.SearchStoreActivity_;
import com.mivevan.caiduoduo.ui.adapter.HomeAdapter;
import com.mivevan.caiduoduo.util.SharePersistentUtils;
import com.mivevan.caiduoduo.util.sqlite.DataBaseManager;
import com.mivevan.caiduoduo.util.sqlite.MessageUtils;
import com.mivevan.caiduoduo.util.sqlite.MySQLiteOpenHelper;
import com.mivevan.jiannong.enums.ClickActionType;
import com.mivevan.jiannong.enums.ComponentType;
import com.mivevan.jiannong.service.provide.ui.dto.UIFloorDTO;
import com.mivevan.jiannong.service.provide.ui.info.ComponentItemInfo;
import com.mivevan.jiannong.service.provide.ui.info.UIFloorInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.backend.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home and category tabs, from the main tabs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeCategoryTest {
    /**
     * Robolectric's application for the current test; setUp assigns it again before every test.
     */
    private Application app;

    /**
     * Runs after every test, so work the app started in the background is done before the next
     * test begins.
     */
    @After
    public void awaitAppTasks() throws Exception {
        StandIn.awaitAppTasks();
    }

    /**
     * The location values go to the default shared preferences with commit(), which writes them at
     * once, so they are in place before any activity reads them.
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The app is pointed with StandIn before any activity is built, so every screen the tests
        // open uses it.
        StandIn.pointApp(app);
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("location_lat", "39.9").putString("location_lng", "116.4")
                .putString("location_city", "北京市").putString("location_city_code", "131").putString("location_street", "建国路")
                .putString("location_address", "北京市朝阳区建国路1号").commit();
        // The store id is saved through the app's own SharePersistentUtils rather than the default
        // preferences.
        SharePersistentUtils.saveString(app, "k_location_store_id", "110100");
    }

    /** Lets the background calls finish and runs their callbacks. */
    public static void settle() throws InterruptedException {
        // 25 rounds of 100 ms give background threads about 2.5 s of real time, and after each
        // sleep the main looper runs the callbacks they posted.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Collects the texts of the whole window, through StartApp's helper, so a test can assert on
     * everything shown.
     */
    public static List<String> texts(Activity a) {
        return StartApp.texts(a.getWindow().getDecorView());
    }

    /** Taps the shown view with this text, or the nearest clickable view of the cell around it. */
    public static void tap(View root, String text) {
        // findViewsWithText matches any text that contains the target, ignoring case, so the match
        // is narrowed below.
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.get(0);
        // The last shown view whose text equals the target wins; if none does, the first match is
        // kept.
        for (View f : found) if (f.isShown() && text.equals(((TextView) f).getText().toString())) v = f;
        // The loop climbs one parent per round and stops at the first level whose subtree holds a
        // view with a click listener, so a label inside a clickable cell clicks the cell.
        for (View c = null; c == null; v = (View) v.getParent()) c = clickable(v);
    }

    /**
     * Depth-first search that clicks the first view in the subtree with a click listener and
     * returns it, or returns null when there is none.
     */
    private static View clickable(View v) {
        if (v.hasOnClickListeners()) {
            v.performClick();
            return v;
        }
        View c = null;
        // Children are tried in order, and the loop stops as soon as one of their subtrees has
        // clicked.
        for (int i = 0; c == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) c = clickable(((ViewGroup) v).getChildAt(i));
        return c;
    }

    /**
     * TabHost ignores a switch to the tab that is already current, so the other tab is selected
     * first; then selecting the wanted tab is a real change that fires the tab's setup. For tab 0
     * the order is 1 then 0, for any other tab it is 0 then the tab.
     */
    private MainTabActivity_ openTab(int tab) throws Exception {
        MainTabActivity_ a = Robolectric.buildActivity(MainTabActivity_.class).setup().get();
        TabHost host = (TabHost) a.findViewById(android.R.id.tabhost);
        host.setCurrentTab(tab == 0 ? 1 : 0);
        host.setCurrentTab(tab);
        settle();
        return a;
    }

    @Test
    public void homeShowsFloorsActivityTabsAndPlaceAndOpensAFloorItem() throws Exception {
        MainTabActivity_ a = openTab(0);
        List<String> t = texts(a);
        assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("水果", "鸡蛋", "今日特价", "水果节", "建国路", "土豆 1kg")));
        // With no unread row stored yet, the new-message event must leave the dot hidden.
        EventBus.getDefault().post(new XGNewMessageEvent());
        assertFalse(a.findViewById(R.id.head_message_notice).isShown());
        MessageInfo unread = new MessageInfo();
        unread.setType("home_dot");
        unread.setCreateTime(new Date());
        // A "home_dot" row is written through the app's own database helper, so the next event
        // finds an unread message and shows the dot.
        DataBaseManager db = DataBaseManager.getInstance(MySQLiteOpenHelper.getInstance(app, 1));
        MessageUtils.insertToDb(db.openDatabase(), unread);
        db.closeDatabase();
        EventBus.getDefault().post(new XGNewMessageEvent());
        assertTrue(a.findViewById(R.id.head_message_notice).isShown());
        // The row is deleted again after the check.
        MessageUtils.delete(db.openDatabase(), "home_dot", null);
        db.closeDatabase();
        // The tapped floor item must open store search with the item's text as the "key" extra.
        tap(a.getWindow().getDecorView(), "鸡蛋");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchStoreActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("鸡蛋", next.getStringExtra("key"));
    }

    @Test
    public void categoryGridOpensTheStoresOfThatClass() throws Exception {
        MainTabActivity_ a = openTab(1);
        List<String> t = texts(a);
        assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("新鲜水果", "苹果", "梨")));
        AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.grid_sub);
        ArrayList<View> found = new ArrayList<>();
        grid.findViewsWithText(found, "梨", View.FIND_VIEWS_WITH_TEXT);
        // The last match is taken, and the climb stops at the grid's direct child, which is the
        // cell view the item click passes on.
        View cell = found.get(found.size() - 1);
        while (cell.getParent() != grid) cell = (View) cell.getParent();
        int pos = grid.getPositionForView(cell);
        // performItemClick calls the grid's item listener just as a tap would, with the cell's
        // position and id.
        grid.performItemClick(cell, pos, grid.getItemIdAtPosition(pos));
        Intent next = shadowOf(a).getNextStartedActivity();
        // The intent that was started is used to build the search screen, so its results come from
        // that intent's extras.
        Activity results = Robolectric.buildActivity(SearchStoreActivity_.class, next).setup().get();
        settle();
        t = texts(results);
        assertTrue(t.toString(), t.contains("香梨 500g"));
        assertFalse(t.toString(), t.contains("红富士苹果 500g"));
    }

    @Test
    public void addressLineOpensThePlaceChoiceWhoseCityLabelOpensTheCityList() throws Exception {
        Activity place = placeChoice(openTab(0));
        // Clicking the place field opens a popup, and the city label is read from that popup.
        place.findViewById(R.id.autotxt_myinfo_ea_poi).performClick();
        settle();
        // The label is held before a second popup opens, so it can be checked after the city list
        // closes.
        TextView city = (TextView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.txt_myinfo_current_city);
        city.performClick();
        settle();
        AdapterView<?> cities = (AdapterView<?>) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.list_myinfo_all_city);
        // Choosing position 0 of the city list must write that city into the label of the first
        // popup.
        cities.performItemClick(cities.getChildAt(0), 0, 0);
        assertEquals("福州市", city.getText().toString().trim());
    }

    /** Touches the shown place name on the home's top bar, as a finger would. */
    private Activity placeChoice(MainTabActivity_ home) {
        View name = home.findViewById(R.id.newAdress);
        int[] at = new int[2];
        // The centre is found in window coordinates, because the touch is dispatched from the
        // window's decor view.
        name.getLocationInWindow(at);
        float x = at[0] + name.getWidth() / 2f, y = at[1] + name.getHeight() / 2f;
        // A down and an up at the same point go through normal touch handling, so the view's own
        // touch logic runs instead of a direct performClick.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            home.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        // A click made from touch is posted to the main looper, so it is run before the started
        // activity is read.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MyInfoHomeAddressActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MyInfoHomeAddressActivity.class, next).setup().get();
    }

    /** Titles listed in the latest popup's place list, then taps the one at pick. */
    private List<String> listedThenPick(int pick) {
        AdapterView<?> list = (AdapterView<?>) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.list_myinfo_all_poi);
        List<String> titles = new ArrayList<>();
        // Titles are read from the adapter, so every item is listed even if it has not been laid
        // out.
        for (int i = 0; i < list.getAdapter().getCount(); i++) titles.add(((MyInfoPoiItem) list.getAdapter().getItem(i)).getTitle());
        // A null view is passed, so the list's item listener must work from the position and id
        // alone.
        list.performItemClick(null, pick, pick);
        return titles;
    }

    @Test
    public void placeFoundByKeywordInTheCityIsSavedAndShownOnHome() throws Exception {
        MainTabActivity_ home = openTab(0);
        Activity place = placeChoice(home);
        place.findViewById(R.id.autotxt_myinfo_ea_poi).performClick();
        settle();
        ((TextView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.autotxt_myinfo_ea_poi)).setText("建国");
        // Moves the main looper's clock ahead by 200 ms, so tasks posted with a delay of up to
        // that length run before settle.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        settle();
        // The keyword gives two places; index 1 is picked, and the helper returns the titles read
        // before the tap.
        assertEquals(Arrays.asList("建国路社区服务中心", "建国门菜市场"), listedThenPick(1));
        assertEquals(MainTabActivity_.class.getName(), shadowOf(place).getNextStartedActivity().getComponent().getClassName());
        assertEquals("建国门菜市场", ((TextView) home.findViewById(R.id.adrass1)).getText().toString());
        // The saved shipping address must carry the picked place's latitude, compared within 1e-6.
        assertEquals(39.8975, MyInfoHelper.readMyInfoShippingAddress().getLatitude(), 1e-6);
    }

    @Test
    public void placesNearTheFixAreListedNearestFirstAndTheTappedOneShownOnHome() throws Exception {
        MainTabActivity_ home = openTab(0);
        // Asking for the current location lists the places near the fix instead of searching by
        // keyword.
        placeChoice(home).findViewById(R.id.txt_myinfo_current_location).performClick();
        settle();
        assertEquals(Arrays.asList("建国路社区服务中心", "建国门菜市场", "光华路小区"), listedThenPick(2));
        assertEquals("光华路小区", ((TextView) home.findViewById(R.id.adrass1)).getText().toString());
    }

    @Test
    public void locationGrantedWhenTheHomeAsksLocatesTheHome() throws Exception {
        // The grant made in setUp is taken back, so the home has to ask for location itself.
        shadowOf(app).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        MainTabActivity_ home = openTab(0);
        assertEquals("定位中...", ((TextView) home.findViewById(R.id.adrass1)).getText().toString());
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // new int[n] is all zeros, and zero is PERMISSION_GRANTED, so every requested permission
        // is reported as granted.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        settle();
        assertEquals("建国路", ((TextView) home.findViewById(R.id.adrass1)).getText().toString());
    }

    @Test
    public void bannerWithoutAHeightTakesItsImageProportionsAtFullWidth() throws Exception {
        UIFloorInfo floor = new UIFloorInfo();
        floor.setComponentType(ComponentType.CAROUSEL_FIGURE);
        ComponentItemInfo item = new ComponentItemInfo();
        item.setContent("/img/banner1.png");
        UIFloorDTO dto = new UIFloorDTO();
        dto.setUiFloor(floor);
        dto.setItems(Arrays.asList(item));
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        HomeAdapter adapter = new HomeAdapter(a, Arrays.asList(dto));
        RecyclerView list = new RecyclerView(a);
        list.setLayoutManager(new LinearLayoutManager(a));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        settle();
        BitmapFactory.Options image = new BitmapFactory.Options();
        // inJustDecodeBounds decodes only the width and height, without building a bitmap.
        image.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(app.getResources(), R.drawable.banner_default, image);
        int full = app.getResources().getDisplayMetrics().widthPixels;
        // The expected height is the screen width times the image's height-to-width ratio, cut to
        // an int; for example 1080 px over a 750×300 image gives 1080 / 750 × 300 = 432.
        assertEquals((int) ((float) full / image.outWidth * image.outHeight), holder.itemView.findViewById(R.id.banner).getLayoutParams().height);
    }

    @Test
    public void twoBesideOneFloorReboundWithOneItemOpensNothingFromItsEmptySlots() throws Exception {
        List<UIFloorDTO> floors = new ArrayList<>();
        // Two floors of the same type, the first with three items and the second with one, each
        // item with a SPECIAL action and values counted from "1".
        for (int n : new int[]{3, 1}) {
            UIFloorDTO dto = new UIFloorDTO();
            dto.setUiFloor(new UIFloorInfo());
            dto.getUiFloor().setComponentType(ComponentType.LEFT_TWO_RIGHT_ONE);
            List<ComponentItemInfo> items = new ArrayList<>();
            for (int i = 0; i < n; i++) {
                ComponentItemInfo item = new ComponentItemInfo();
                item.setActionType(ClickActionType.SPECIAL);
                item.setActionValue(String.valueOf(i + 1));
                items.add(item);
            }
            dto.setItems(items);
            floors.add(dto);
        }
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        HomeAdapter adapter = new HomeAdapter(a, floors);
        RecyclerView list = new RecyclerView(a);
        list.setLayoutManager(new LinearLayoutManager(a));
        // One holder is created and bound to both floors in turn, as RecyclerView does when it
        // reuses a view.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        // After the second bind the right slot has no item, so clicking it must start nothing,
        // even though the first bind gave that slot an action.
        holder.itemView.findViewById(R.id.right).findViewById(R.id.image).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
