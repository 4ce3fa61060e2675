/*
 * Shows a product's picture-and-text detail in one of three forms, chosen once in initViews from
 * values the setters stored earlier: inline HTML, a URL, or a JSON list of image-and-caption
 * items. The setters must be called before the views are bound, since initViews reads the fields
 * only at that point. The chosen view gets a top margin of the title-bar height when
 * setShowMargin(true) was called. With nothing to show, a full-height empty view is displayed
 * instead.
 */
package com.mivevan.caiduoduo.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.TuWen;
import com.mivevan.caiduoduo.ui.adapter.FullyGridLayoutManager;
import com.mivevan.caiduoduo.util.DeviceUtil;
import com.mivevan.caiduoduo.util.Strings;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 图文详情
 */
@EFragment
public class TuWenDetailFragment extends CCPFragment {

    private final static String TAG = "TuWenDetailFragment";

    @ViewById(R.id.webview)
    WebView webView;

    @ViewById(R.id.recyclerview)
    RecyclerView recyclerView;

    @ViewById(R.id.loading_view)
    RelativeLayout errorView;

    /**
     * Cached root, reused when the view is re-created and detached from its old parent so it can
     * be added again.
     */
    private View rootView;
    private String mHtmlData;
    private String mHtmlUrl;
    private String mJson;
    /**
     * When true, the chosen content view is pushed down by the cell_top_title_bar_height
     * dimension.
     */
    private boolean mSetMarginTop;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_good_tuwen_detail, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }


    @AfterViews
    void initViews() {

        int marginTop = 0;

        if(mSetMarginTop){
            marginTop = getActivity().getResources().getDimensionPixelSize(R.dimen.cell_top_title_bar_height);
        }

        // Priority is HTML data, then URL, then JSON. HTML data wins even when a URL is also
        // given, and the recycler view is hidden in that case.
        if (!TextUtils.isEmpty(mHtmlData) || !TextUtils.isEmpty(mHtmlUrl)) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) webView.getLayoutParams();
            lp.setMargins(0, marginTop, 0, 0);
            webView.setLayoutParams(lp);
            webView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mHtmlData)) {
                loadHtmlData(webView,mHtmlData, null);
            } else if (!TextUtils.isEmpty(mHtmlUrl)) {
                loadUrl(webView, mHtmlUrl, null);
            }
        } else if(!TextUtils.isEmpty(mJson)){
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            lp.setMargins(0, marginTop, 0, 0);
            recyclerView.setLayoutParams(lp);
            recyclerView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            // An exception here is printed and the method ends; the visibility and margin changes
            // above have already been applied.
            try{
                Gson gson = new Gson();
                // The TypeToken keeps the List<TuWen> element type, which Gson needs to build
                // TuWen objects rather than generic maps.
                Type listType = new TypeToken<List<TuWen>>(){}.getType();
                List<TuWen> list = gson.fromJson(mJson, listType);
                // One-column vertical layout; auto-measure lets the list size itself from its
                // items, and nested scrolling is turned off for it.
                FullyGridLayoutManager linearLayoutManager = new FullyGridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.getLayoutManager().setAutoMeasureEnabled(true);
                TuwenAdapter adapter = new TuwenAdapter(getActivity(), list);
                recyclerView.setAdapter(adapter);
                recyclerView.setNestedScrollingEnabled(false);
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            // The empty view spans the screen height minus twice the margin. For example, a 1920
            // px screen with a 120 px margin gives 1680 px; with no margin it fills all 1920 px.
            int screenH = DeviceUtil.getScreenHeight(getActivity());
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) errorView.getLayoutParams();
            lp.setMargins(0, marginTop, 0, 0);
            lp.height = screenH - (marginTop*2);
            errorView.setLayoutParams(lp);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each setter only stores its value, which takes effect only if set before initViews runs.
     */
    public void setHtmlData(String htmlData){
        mHtmlData = htmlData;
    }

    public void setHtmlUrl(String htmlUrl){
        mHtmlUrl = htmlUrl;
    }

    public void setmJson(String json){
        this.mJson= json;
    }

    public void setShowMargin(boolean show){
        this.mSetMarginTop = show;
    }

    /**
     * Loads the string as a UTF-8 HTML page, leaving JavaScript at the WebView default. Without a
     * given client, clicked links load in this same WebView, because returning true tells it the
     * URL was handled.
     */
    private void loadHtmlData(WebView webView, String htmlData, WebViewClient webViewClient){
        if(webView != null && htmlData != null) {
            webView.getSettings().setDefaultTextEncodingName("UTF-8"); //设置文本编码
            webView.loadData(htmlData, "text/html;charset=UTF-8", (String) null);
            if(null != webViewClient)
                webView.setWebViewClient(webViewClient);
            else {
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
            }
        }
    }

    private void loadUrl(WebView webView, String url, WebViewClient webViewClient){
        if(webView != null && url != null) {
            // Unlike loadHtmlData, this enables JavaScript before loading the page.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(url);
            if(null != webViewClient)
                webView.setWebViewClient(webViewClient);
            else {
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Binds each TuWen to a row showing its image and, when present, its description; a null list
     * counts as zero rows.
     */
    class TuwenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        private List<TuWen> list;

        public TuwenAdapter(Context context, List<TuWen> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tuwen_item, null, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ItemViewHolder) {
                bindView((ItemViewHolder) holder, position);
            }
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout layout;
            public TextView descView;
            public ImageView imageView;

            public ItemViewHolder(View itemView) {
                super(itemView);
                layout = (LinearLayout) itemView.findViewById(R.id.itemRoot);
                descView = (TextView) itemView.findViewById(R.id.desc);
                imageView = (ImageView) itemView.findViewById(R.id.image);
            }
        }

        private void bindView(final ItemViewHolder holder, int position) {
            final TuWen info = list.get(position);
            int defaultImg = R.drawable.banner_default;
            String desc = info.getDesc();
            String imgUrl = info.getImgUrl();
            // An empty image URL is swapped for a fixed non-empty URL before loading; the default
            // banner drawable serves as both placeholder and error image.
            if (Strings.isNullOrEmpty(imgUrl)) imgUrl = "http://nothing";
            Picasso.with(context).load(imgUrl).placeholder(defaultImg).error(defaultImg).into(holder.imageView);
            // Visibility is set in both branches, so a recycled holder doesn't keep the
            // description of an earlier item.
            if (Strings.isNullOrEmpty(desc)) {
                holder.descView.setVisibility(View.GONE);
            } else {
                holder.descView.setVisibility(View.VISIBLE);
                holder.descView.setText(desc);
            }
        }
    }
}
