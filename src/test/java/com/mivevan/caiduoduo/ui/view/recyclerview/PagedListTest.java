/*
 * Robolectric tests for the paged-list pieces: a BaseQuickAdapter subclass wrapped in
 * HeaderAndFooterRecyclerViewAdapter, with a LoadingFooter attached through RecyclerViewUtils. The
 * list is laid out at a fixed 480x1600, so rows are real views with positions and bounds. The
 * tests check where the footer sits as data grows, and how RecyclerViewStateUtils sets footer
 * state against a page size. They also check when EndlessRecyclerOnScrollListener asks for a page,
 * and how taps on rows and child views reach item listeners. setUp builds a fresh three-row list
 * before each test; layout() must be rerun after data or visibility changes, because positions and
 * bounds come from the last pass.
 */
package com.mivevan.caiduoduo.ui.view.recyclerview;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mivevan.caiduoduo.ui.view.recyclerview.listener.BaseQuickAdapter;
import com.mivevan.caiduoduo.ui.view.recyclerview.listener.BaseViewHolder;
import com.mivevan.caiduoduo.ui.view.recyclerview.listener.OnItemChildClickListener;
import com.mivevan.caiduoduo.ui.view.recyclerview.listener.OnItemClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * A quick adapter wrapped in the header/footer adapter with a loading footer, as the paged lists
 * of the screens set it up.
 */
@RunWith(RobolectricTestRunner.class)
public class PagedListTest {

    /**
     * Binds each string to the platform two-line layout. The item goes in text1 and a "+" in
     * text2.
     */
    static class RowAdapter extends BaseQuickAdapter<String, RowAdapter.Holder> {
        RowAdapter(List<String> data) {
            super(android.R.layout.simple_list_item_2, data);
        }

        @Override
        protected void convert(Holder helper, String item, int position) {
            ((TextView) helper.itemView.findViewById(android.R.id.text1)).setText(item);
            ((TextView) helper.itemView.findViewById(android.R.id.text2)).setText("+");
            // Registers text2 as a clickable child, so a tap on it reaches child-click listeners
            // instead of counting as a row click.
            helper.addOnClickListener(android.R.id.text2);
        }

        /**
         * The last test checks that rows were given this holder type, not a plain BaseViewHolder.
         */
        class Holder extends BaseViewHolder {
            Holder(View view) {
                super(view);
            }
        }
    }

    private Activity activity;
    private RecyclerView recyclerView;
    private RowAdapter rows;
    private HeaderAndFooterRecyclerViewAdapter wrapper;
    /**
     * A growable copy, because Arrays.asList alone returns a fixed-size list, and this list is
     * handed to the adapter as its data.
     */
    private final List<String> data = new ArrayList<>(Arrays.asList("a", "b", "c"));

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        rows = new RowAdapter(data);
        wrapper = new HeaderAndFooterRecyclerViewAdapter(rows);
        // The RecyclerView sees the wrapper, so its positions include the footer, while the quick
        // adapter counts only the data rows.
        recyclerView.setAdapter(wrapper);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerViewUtils.setFooterView(recyclerView, new LoadingFooter(activity));
        activity.setContentView(recyclerView);
        // Lays the rows out now so findViewByPosition and view bounds are available to every test.
        layout();
    }

    private void layout() {
        // A 1600-pixel-tall list is enough for the few rows and the footer to all be laid out, so
        // every position the tests ask for has a view.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 1600);
    }

    private void tap(View view) {
        // Turns the view's own bounds into RecyclerView coordinates and taps their centre, so the
        // touch is hit-tested like a real tap.
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        recyclerView.offsetDescendantRectToMyCoords(view, rect);
        long now = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY(), 0));
        // UP comes 50 ms after DOWN, well under the platform long-press timeout, so the gesture
        // counts as a tap.
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, rect.centerX(), rect.centerY(), 0));
    }

    @Test
    public void footerFollowsTheRowsAndOneSetFooterStays() {
        // The footer set in setUp; the second setFooterView call must keep this one rather than
        // replace it.
        View footer = wrapper.getFooterView();
        RecyclerViewUtils.setFooterView(recyclerView, new LoadingFooter(activity));
        assertSame(footer, wrapper.getFooterView());
        // Three data rows plus the footer.
        assertEquals(4, wrapper.getItemCount());
        assertSame(footer, recyclerView.getLayoutManager().findViewByPosition(3));

        // After "d" is added and the list is laid out again, the new row takes position 3 and the
        // footer moves to 4.
        rows.addData(Arrays.asList("d"));
        layout();
        assertEquals("d", ((TextView) recyclerView.getLayoutManager().findViewByPosition(3)
                .findViewById(android.R.id.text1)).getText().toString());
        assertSame(footer, recyclerView.getLayoutManager().findViewByPosition(4));
    }

    @Test
    public void footerStateFollowsPagingButNotForAListShorterThanAPage() {
        // With a page size of 5, the three-row list is shorter than a page, so there is no next
        // page and the state stays Normal. With a page size of 3, the list fills a page, so the
        // state becomes Loading.
        assertEquals(LoadingFooter.State.Normal, RecyclerViewStateUtils.getFooterViewState(recyclerView));
        RecyclerViewStateUtils.setFooterViewState(activity, recyclerView, 5, LoadingFooter.State.Loading, null);
        assertEquals(LoadingFooter.State.Normal, RecyclerViewStateUtils.getFooterViewState(recyclerView));

        RecyclerViewStateUtils.setFooterViewState(activity, recyclerView, 3, LoadingFooter.State.Loading, null);
        assertEquals(LoadingFooter.State.Loading, RecyclerViewStateUtils.getFooterViewState(recyclerView));

        final int[] retries = {0};
        // In the NetWorkError state, clicking the footer runs the given listener; this is how a
        // retry is offered.
        RecyclerViewStateUtils.setFooterViewState(activity, recyclerView, 3, LoadingFooter.State.NetWorkError,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retries[0]++;
                    }
                });
        wrapper.getFooterView().performClick();
        assertEquals(1, retries[0]);

        // This overload takes no page size and no listener.
        RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
        assertEquals(LoadingFooter.State.TheEnd, RecyclerViewStateUtils.getFooterViewState(recyclerView));
    }

    @Test
    public void restingAtTheLastRowAsksForTheNextPage() {
        final int[] pages = {0};
        EndlessRecyclerOnScrollListener listener = new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                pages[0]++;
            }
        };
        // A scroll alone does not ask for a page, and neither does a drag.
        listener.onScrolled(recyclerView, 0, 10);
        listener.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_DRAGGING);
        assertEquals(0, pages[0]);
        // The request comes when scrolling settles to IDLE with the last row in view, which it is
        // here since all rows fit on screen.
        listener.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(1, pages[0]);
    }

    @Test
    public void tapsReachTheQuickAdapterThroughTheWrapper() {
        final List<String> clicks = new ArrayList<>();
        // Each listener receives the quick adapter itself, not the wrapper, along with the data
        // position.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                assertSame(rows, adapter);
                clicks.add("child " + view.getId() + " " + position);
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                assertSame(rows, adapter);
                clicks.add("row " + position);
            }
        });
        View second = recyclerView.getLayoutManager().findViewByPosition(1);
        // Four taps, three clicks. Tapping text2 gives a child click at position 1, and tapping
        // text1 gives "row 1". The footer tap gives nothing because it is not a data row. With no
        // header, wrapper position 1 is data position 1.
        tap(second.findViewById(android.R.id.text2));
        tap(second.findViewById(android.R.id.text1));
        tap(wrapper.getFooterView());
        // Once the registered child is hidden and the list laid out again, a tap on text1 still
        // reports a row click.
        second.findViewById(android.R.id.text2).setVisibility(View.INVISIBLE);
        layout();
        tap(second.findViewById(android.R.id.text1));

        assertEquals(Arrays.asList("child " + android.R.id.text2 + " 1", "row 1", "row 1"), clicks);
        assertTrue(recyclerView.getChildViewHolder(second) instanceof RowAdapter.Holder);
    }
}
