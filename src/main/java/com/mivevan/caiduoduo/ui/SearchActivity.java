/*
 * Drives a search screen. onCreate reads the search mode, store, category and keyword from the
 * launching Intent and builds a SearchHelper that holds mHandler. Once the views are injected, the
 * page is filled from a passed keyword (as suggestions) or from saved history plus hot keywords.
 * While the user types, the TextWatcher switches between the suggestion list and the history/hot
 * panels, and flips the right-hand button between its "search" and "cancel" tags. A search goes
 * through doSearch, which needs SearchHelper to accept the keyword; navigate2SearchResult then
 * opens the common result page or the store page and finishes this screen.
 */
package com.mivevan.caiduoduo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.helper.SearchHelper;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.ui.adapter.HotAdapter;
import com.mivevan.caiduoduo.ui.adapter.SearchHisAdapter;
import com.mivevan.caiduoduo.ui.adapter.SearchSuggestAdapter;
import com.mivevan.caiduoduo.ui.view.ListViewForScrollView;
import com.mivevan.caiduoduo.util.PersistentUtils;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.ToastUtil;
import com.mivevan.caiduoduo.util.ToolsUtils;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.system.SystemService;
import com.mivevan.jiannong.service.provide.system.evt.GetConfigEvt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 搜索
 */
@EActivity(R.layout.activity_searcher)
public class SearchActivity extends AbstractFragmentActivity {

    /**
     * Created lazily for the first non-empty history list. Later calls only notify it, so it keeps
     * the list instance it was first given.
     */
    private SearchHisAdapter searchAdapter;
    /**
     * The last history entry tapped. onTextChanged compares the edited text against it to tell a
     * history tap from typing.
     */
    private String searcherItem;
    /**
     * Backing list handed to HotAdapter; loadHotKey clears and refills this same instance.
     */
    private List<String> hotList = new ArrayList<>();
    private HotAdapter hotAdapter;
    private SearchSuggestAdapter suggestAdapter;
    private SearchHelper mSearchBox;
    /**
     * Set by setSearchMode from the "search_mode" extra: 0 gives HOME and 1 gives LIST. Any other
     * value leaves it null. LIST hides the hot-keyword panel wherever that panel is toggled.
     */
    private SearchHelper.SearchType mSearchType;
    /**
     * Set by the delete button. The next afterTextChanged then only resets the button and clears
     * this flag, skipping its empty-text handling.
     */
    private boolean mIsClickDel;

    /**
     * 跳转回来的 标记
     */
    private String isFrom;
    private String storeName;
    private String mOrgCode;
    private String mKeyWord;
    /**
     * -1 when the Intent carries no "storeId". navigate2SearchResult and navigate2Store test for
     * -1 before using it.
     */
    private long mStoreid;
    /**
     * Tag passed to the result pages: "1" for a suggestion tap, "2" for a hot-word tap, "3" for a
     * history tap. A keyboard or button search sends whatever an earlier tap left, or null.
     */
    private String mdPoint;//搜索点击
    private String mCategoryid;
    private String categoryName;

    @ViewById(R.id.mEditText)
    EditText mEditText;
    @ViewById(R.id.dynac_listview)
    ListViewForScrollView dynac_listview;
    @ViewById(R.id.listview_history)
    ListViewForScrollView listview_history;
    @ViewById(R.id.gridView)
    GridView gridView;
    @ViewById(R.id.linear_hot)
    LinearLayout linear_hot;
    @ViewById(R.id.linear_history)
    LinearLayout linear_history;
    @ViewById(R.id.searcherDoSearcherButton)
    Button searcherDoSearcherButton;
    @ViewById(R.id.search_del_btn)
    ImageView search_del_btn;
    @ViewById(R.id.searcher_header_text)
    TextView searcherHeaderText;
    @ViewById(R.id.searchEmpty)
    TextView searchEmpty;
    @ViewById(R.id.back)
    ImageView back;

    /**
     * Runs before AndroidAnnotations injects the views. initViews relies on mSearchBox and
     * mSearchType being set here, which happens only when getIntent() is non-null.
     */
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            int searchMode = intent.getIntExtra("search_mode", 0);
            setSearchMode(searchMode);
            mStoreid = intent.getLongExtra("storeId",-1);
            mOrgCode =intent.getStringExtra("mOrgCode");
            mKeyWord = intent.getStringExtra("keyWords");
            storeName = intent.getStringExtra("storeName");
            isFrom = intent.getStringExtra("is_from");
            mCategoryid=intent.getStringExtra("categoryId");
            categoryName=intent.getStringExtra("categoryName");
            // Handing over mHandler means messages 13 and 14 posted to it reach the switch in
            // handleMessage.
            mSearchBox = new SearchHelper(this, mSearchType, mHandler);
        }
	}

    // 13: 结束搜索, 14: 清空输入框
    Handler mHandler = new Handler() {
        // Code 13 closes the screen with the fade-out animation; code 14 empties the search box.
        // Other codes are ignored.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 13: {
                    onSearchBack();
                    break;
                }
                case 14: {
                    clearEdit();
                    break;
                }
            }
        }
    };

    @AfterViews
    void initViews() {
        // Installed before setText(mKeyWord) below, so the prefilled keyword passes through the
        // same filter as typed text.
        mEditText.setFilters(new InputFilter[] { new EmojiExcludeFilter() });
        // With a passed keyword, the history, empty and hot views are hidden and suggestions for
        // that keyword are shown. Without one, history and (unless LIST) hot keywords are shown.
        if(!Strings.isNullOrEmpty(mKeyWord)){
            linear_history.setVisibility(View.GONE);
            searchEmpty.setVisibility(View.GONE);
            linear_hot.setVisibility(View.GONE);
            mEditText.setText(mKeyWord);
            // Puts the cursor after the last character of the prefilled keyword.
            mEditText.setSelection(mEditText.getText().length());
            searcherDoSearcherButton.setEnabled(true);
            getSuggestKey(mKeyWord);
        }else{
            linear_hot.setVisibility(mSearchType == SearchHelper.SearchType.LIST ? View.GONE : View.VISIBLE);
            searcherDoSearcherButton.setEnabled(false);
            showSearchHistory(mSearchBox.getSearchHistory());
            getSearchKey();
        }
        // The clear ("x") button shows only when a keyword was passed in, matching the prefilled
        // text.
        if (!TextUtils.isEmpty(mKeyWord)) {
            search_del_btn.setVisibility(View.VISIBLE);
        } else {
            search_del_btn.setVisibility(View.GONE);
        }
        if (mSearchType == SearchHelper.SearchType.HOME) {
            mEditText.setHint("搜索附近的商品和门店");
        } else {
            mEditText.setHint("搜索商品");
        }
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        // SOFT_INPUT_ADJUST_NOTHING stops the window from resizing or panning when the keyboard
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // 设置默认的搜索键的显示
        showSearchButton(false);
        // 文本改变监听
        mEditText.addTextChangedListener(textWatcher);
        // 点击搜索键动作
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean ret = false;
                // Only the IME search action is handled, and it is consumed even when the text is
                // empty (a toast is shown instead). The raw text is searched without trimming.
                // Other actions return false and keep their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchKeys = mEditText.getText().toString();
                    if (TextUtils.isEmpty(searchKeys)) {
                        ToastUtil.showMessage("关健字不能为空");
                    } else {
                        doSearch(searchKeys);
                    }
                    ret = true;
                }
                return ret;
            }
        });
        // 热卖关键字item的点击事件
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int i, long l) {
                // The tapped hot word is read from the grid's adapter, so this depends on
                // loadHotKey having attached HotAdapter.
                String hotSearch = (String) gridView.getAdapter().getItem(i);
                mdPoint = "2";
                if (hotSearch != null && !TextUtils.isEmpty(hotSearch)) {
                    doSearch(hotSearch);
                    keybordShow(false, mEditText);
                }
            }
        });
        // 相关关键字item的点击事件
        dynac_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int i, long l) {
                mdPoint = "1";
                String dynacSearch = (String) dynac_listview.getAdapter().getItem(i);
                if (dynacSearch != null && !TextUtils.isEmpty(dynacSearch)) {
                    doSearch(dynacSearch);
                    keybordShow(false, mEditText);
                }
            }
        });
        // 历史浏览item的点击事件
        listview_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int i, long l) {
                mdPoint = "3";
                // The "clear history" entry is a row in the history list itself. It is recognised
                // by comparing against the string resource, and tapping it wipes the history
                // instead of searching.
                searcherItem = (String) searchAdapter.getItem(i);
                if (getResources().getString(R.string.clear_history).equals(searcherItem)) {
                    clearHistory();
                } else if (!TextUtils.isEmpty(searcherItem)) {
                    // searcherItem is already set, so the TextWatcher sees text equal to it and
                    // takes its history branch rather than showing suggestions before doSearch
                    // runs.
                    mEditText.setText(searcherItem);
                   String strCont= searcherItem.replaceAll("\\?", "");
                    doSearch(searcherItem);
                    keybordShow(false, mEditText);
                }
            }
        });
		// Posted on the edit text's queue so the keyboard opens 500 ms after the setup above.
		mEditText.postDelayed(new Runnable() {
			@Override
			public void run() {
				keybordShow(true, mEditText);
			}
		},500);
    }

    /**
     * 返回按钮响应事件
     */
    @Click(R.id.back)
    void clickBack(View v) {
        // Hides the keyboard, then finishes without the fade-out used by onSearchBack.
        keybordShow(false, mEditText);
        finish();
    }

    /**
     * 搜索按钮或取消按钮响应事件
     */
    @Click(R.id.searcherDoSearcherButton)
    void clickDoSearchButton(View v) {
        // The button's role comes from the tag set by showSearchButton. For "search", text like "
        // red apple " is trimmed and stripped of spaces to "redapple" before searching. For
        // "cancel", the screen returns RESULT_CANCELED and closes.
        if ("search".equals(v.getTag())) {
            keybordShow(false, mEditText);
            String editStr = mEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(editStr)) {
                //去除空格
                editStr=editStr.replaceAll(" ","").replaceAll(" '", "");;
                doSearch(editStr);
            }
        } else if ("cancel".equals(v.getTag())) {
            setResult(Activity.RESULT_CANCELED);
            onSearchBack();
        }
    }

    /**
     * 搜索框中叉叉的响应事件
     */
    @Click(R.id.search_del_btn)
    void clickDelButton(View v) {
        // The flag is raised before clearEdit empties the text, so afterTextChanged skips its own
        // empty-text work. This method then restores the hot and history panels itself.
        mIsClickDel = true;
        clearEdit();
        keybordShow(true, mEditText);
        showSearchButton(false);
        dynac_listview.setVisibility(View.GONE);
        linear_hot.setVisibility(mSearchType == SearchHelper.SearchType.LIST ? View.GONE : View.VISIBLE);
        getSearchKey();
        showSearchHistory(mSearchBox.getSearchHistory());
    }


    /**
     * 显示搜索历史
     */
    public void showSearchHistory(List<String> searchHistoryList) {
        // A non-empty list shows and binds the history view. An empty list hides only
        // listview_history and leaves linear_history's visibility as it was.
        if (searchHistoryList != null && !searchHistoryList.isEmpty()) {
            showSearchHistory(false, false);
            linear_history.setVisibility(View.VISIBLE);
            listview_history.setVisibility(View.VISIBLE);
            if (searchAdapter == null) {
                searchAdapter = new SearchHisAdapter(this, searchHistoryList);
                listview_history.setAdapter(searchAdapter);
            } else {
                searchAdapter.notifyDataSetChanged();
            }
        } else {
            showSearchHistory(false, true);
        }
    }

    /**
     * If either flag is true, only the list view is hidden. Only when both are false are the
     * container and list shown.
     */
    private void showSearchHistory(boolean hideRecommend, boolean hideHistory) {
        if (hideRecommend) {
            listview_history.setVisibility(View.GONE);
        } else {
            if (hideHistory) {
                listview_history.setVisibility(View.GONE);
            } else {
                linear_history.setVisibility(View.VISIBLE);
                listview_history.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Nothing happens unless SearchHelper's doSearch returns true. The accepted keyword is stored
     * in mKeyWord because both navigate methods read it from there.
     */
    private void doSearch(String keywords) {
        if (mSearchBox.doSearch(keywords)) {
            keybordShow(false, mEditText);
            mKeyWord = keywords;
            navigate2SearchResult();
        }
    }

    private void navigate2SearchResult() {
        // RESULT_OK is set before the branch. In mode 1 without a store id, the screen still
        // closes with RESULT_OK and opens nothing.
        setResult(Activity.RESULT_OK);
        int searchMode = mSearchBox.getSearchMode(mSearchType);
        // 0: 全部搜索, 1: 店内搜索
        if (searchMode == 0) {
            navigate2CommonResult();
        } else if (searchMode == 1) {
            if(mStoreid!=-1){
                navigate2Store();
            }
        }
        onSearchBack();
    }

    private void navigate2CommonResult() {
        // When is_from equals SearchStoreActivity's simple name, the bundle goes back as this
        // screen's result and no new screen is started. That second setResult replaces the
        // RESULT_OK set earlier without data.
        Intent intent = new Intent(this, SearchStoreActivity_.class);
        Bundle bundle = new Bundle();
        bundle.putString("mdPoint", mdPoint);
        bundle.putString("categoryName",categoryName);
        if (!TextUtils.isEmpty(mCategoryid))
            bundle.putString("categoryId", mCategoryid);
        if(!TextUtils.isEmpty(mOrgCode)){
            bundle.putString("orgCode", mOrgCode);
        }
        if (!TextUtils.isEmpty(mKeyWord))
            bundle.putString("key", mKeyWord);
        intent.putExtras(bundle);
        if (SearchStoreActivity.class.getSimpleName().equals(isFrom))
            setResult(Activity.RESULT_OK, intent);
        else
            startActivity(intent, 0, R.anim.fade_out);
    }

    private void navigate2Store() {
        // Mirrors navigate2CommonResult for in-store search. The bundle is returned as the result
        // when is_from names SearchShopHomeActivity, otherwise the store search page is started.
        Intent intent = new Intent(this, SearchShopHomeActivity_.class);
        Bundle bundle = new Bundle();
        bundle.putString("mdPoint", mdPoint);
        bundle.putString("storeName", storeName);
        if(mStoreid!=-1)
            bundle.putLong("storeId", mStoreid);
        if(!TextUtils.isEmpty(mOrgCode)){
            bundle.putString("orgCode", mOrgCode);
        }
        if (!TextUtils.isEmpty(mKeyWord))
            bundle.putString("key", mKeyWord);
        intent.putExtras(bundle);
        if (SearchShopHomeActivity.class.getSimpleName().equals(isFrom))
            setResult(Activity.RESULT_OK, intent);
        else
            startActivity(intent, 0, R.anim.fade_out);
    }

    private void clearHistory() {
        // History is erased by saving an empty string, then re-read. An empty result takes the
        // branch in showSearchHistory that hides the list.
        PersistentUtils.saveSearcherHistory(this, "");
        showSearchHistory(mSearchBox.getSearchHistory());
        getSearchKey();
    }

    public void keybordShow(boolean isShow, EditText edit) {
        if (isShow) {
            // Both branches act on mEditText through ToolsUtils; only isShow decides between
            // showing and hiding.
            ToolsUtils.showSoftKeyboard(this, mEditText, true);
        } else {
            ToolsUtils.showSoftKeyboard(this, mEditText, false);
        }
    }

    private void setSearchMode(int searchMode) {
        switch (searchMode) {
            case 0: {
                mSearchType = SearchHelper.SearchType.HOME;
                break;
            }
            case 1: {
                mSearchType = SearchHelper.SearchType.LIST;
                break;
            }
        }
    }

    /**
     * 获取相关关键字
     */
    private void getSuggestKey(String keyword) {
        // Builds suggestions from history plus loaded hot words, keeping every entry that contains
        // the keyword as a case-sensitive substring. Example: history ["apple pie","pear"], hot
        // ["apple"], keyword "app" gives ["apple pie","apple"].
        List<String> list = mSearchBox.getSearchHistory();
        if (hotAdapter != null && hotAdapter.getList() != null) {
            list.addAll(hotAdapter.getList());
        }
        List<String> searchSuggestList = new ArrayList<String>();
        // 根据关键字过滤相关信息
        for (String str : list) {
            if (str.contains(keyword)) {
                searchSuggestList.add(str);
            }
        }
        // 相关关键字的适配器
        if (suggestAdapter == null) {
            // Created on first use; afterwards changeData swaps the list into the existing
            // adapter.
            suggestAdapter = new SearchSuggestAdapter(this, searchSuggestList);
            dynac_listview.setAdapter(suggestAdapter);
        } else {
            suggestAdapter.changeData(searchSuggestList);
        }
        // 无相关关键字则显示热搜词和搜索历史
        if (searchSuggestList.size() == 0) {
            linear_hot.setVisibility(mSearchType == SearchHelper.SearchType.LIST ? View.GONE : View.VISIBLE);
            linear_history.setVisibility(View.VISIBLE);
            getSearchKey();
            showSearchHistory(mSearchBox.getSearchHistory());
            dynac_listview.setVisibility(View.GONE);
        } else {
            linear_hot.setVisibility(View.GONE);
            linear_history.setVisibility(View.GONE);
            dynac_listview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the first call loads hot words. Once the adapter exists, later calls just refresh it.
     */
    private void getSearchKey() {
        if (hotAdapter == null) {
            loadHotKey();
        } else {
            hotAdapter.notifyDataSetChanged();
        }
    }

    private void loadHotKey() {
        // The earliest hook does nothing. The "hot_search" config is fetched with
        // setFromCache(true), and the result is delivered to onCallback.
        doAsync(null, this, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {

            }
        }, new Callable<ServiceResp<String>, Object>() {
            @Override
            public ServiceResp<String> call(Object... params) throws Exception {
                GetConfigEvt getConfigEvt = new GetConfigEvt();
                getConfigEvt.setName("hot_search");
                getConfigEvt.setFromCache(true);
                return AppContext.getInstance().getApiClient()
                        .getService(SystemService.class)
                        .getConfig(getConfigEvt);
            }
        }, new com.mivevan.caiduoduo.http.Callback<ServiceResp<String>>() {
            @Override
            public void onCallback(ServiceResp<String> obj) {
                hotList.clear();
                if (obj != null && obj.isSuccess() && !Strings.isNullOrEmpty(obj.getData())) {
                    // A value like "fish,rice,milk" becomes three hot words. String.split keeps
                    // empty entries between commas but drops trailing ones.
                    String[] hots =obj.getData().split(",");
                    hotList.addAll(Arrays.asList(hots));
                }
                // When the call fails or returns nothing, the bundled search_hots array fills the
                // list instead.
                if (hotList.size() == 0) {
                    String[] search_hots = SearchActivity.this.getResources().getStringArray(R.array.search_hots);
                    hotList.addAll(Arrays.asList(search_hots));
                }
                // The adapter and grid height are set only once. hotList is the same instance the
                // adapter holds, so its refilled contents show after a later notify.
                if (hotAdapter == null) {
                    hotAdapter = new HotAdapter(SearchActivity.this, hotList);
                    gridView.setAdapter(hotAdapter);
                    SearchHelper.setGridViewHeightBasedOnChildren(gridView);
                }
            }
        });
    }

    private void clearEdit() {
        // Setting empty text runs the TextWatcher. Its afterTextChanged then hides the clear
        // button and shows history unless mIsClickDel is set.
        mEditText.setText("");
        showSearchButton(false);
        search_del_btn.setVisibility(View.GONE);
    }

    /**
     * 显示搜索按钮(搜索或关闭)
     */
    protected void showSearchButton(boolean hasFocus) {
        // true gives the "search" tag and false gives "cancel"; clickDoSearchButton dispatches on
        // that tag. Either way the button ends up enabled.
        if (hasFocus) {
            searcherDoSearcherButton.setText("搜索");
            searcherDoSearcherButton.setTag("search");
        } else {
            searcherDoSearcherButton.setText("关闭");
            searcherDoSearcherButton.setTag("cancel");
        }
        searcherDoSearcherButton.setEnabled(true);
    }

    private void onSearchBack() {
        keybordShow(false, mEditText);
        // Shared close path for the handler, the cancel button, back key and finished searches: it
        // hides the keyboard, then finishes with a fade-out.
        finish(0, R.anim.fade_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes through onSearchBack. The method returns false for every key and does not
        // call super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onSearchBack();
        }
        return false;
    }

    // 监听搜索框的文本变动事件
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Trimmed, space-stripped text drives this branch; empty text is left to
            // afterTextChanged. Example: "red apple" becomes "redapple", which is compared with
            // searcherItem and otherwise used for suggestions.
            String strContent = s.toString().trim();
            if (!TextUtils.isEmpty(strContent)) {
                //去除空格
                strContent=strContent.replaceAll(" ","").replaceAll(" '","");
                // Text equal to the last tapped history entry shows the history layout and
                // disables the button instead of listing suggestions.
                if (!TextUtils.isEmpty(searcherItem)&&searcherItem.equals(strContent)) {
                    dynac_listview.setVisibility(View.GONE);
					searchEmpty.setVisibility(View.GONE);
                    linear_history.setVisibility(View.VISIBLE);
                    // Here hot words are shown only when they have been loaded and the type is
                    // not LIST.
                    if (hotAdapter != null && hotAdapter.getCount() > 0 && mSearchType != SearchHelper.SearchType.LIST) {
                        linear_hot.setVisibility(View.VISIBLE);
                    } else {
                        linear_hot.setVisibility(View.GONE);
                    }
                    searcherDoSearcherButton.setEnabled(false);
                } else {
                    searcherDoSearcherButton.setEnabled(true);
                    getSuggestKey(strContent);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // After a delete-button clear, only the button is reset and the flag is lowered, so
            // the next edit is handled normally.
            if (mIsClickDel) {
                showSearchButton(false);
                mIsClickDel = false;
            } else {
                // Text made only of spaces counts as empty: "   " becomes "", which hides the
                // clear button and shows history.
                if (TextUtils.isEmpty(s.toString().replaceAll(" ", ""))) {
                    search_del_btn.setVisibility(View.GONE);
                    showSearchButton(false);
                    // The hot panel is restored here only when the screen was opened with a
                    // keyword, since otherwise it was never hidden.
                    if (!TextUtils.isEmpty(mKeyWord)) {
                        linear_hot.setVisibility(mSearchType == SearchHelper.SearchType.LIST ? View.GONE : View.VISIBLE);
                        getSearchKey();
                    }
                    showSearchHistory(mSearchBox.getSearchHistory());
                } else {
                    showSearchButton(true);
                    search_del_btn.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    private class EmojiExcludeFilter implements InputFilter {
        /**
         * If any inserted char is a surrogate half or OTHER_SYMBOL, the whole insertion is
         * replaced with "". For example, pasting "hi" followed by an emoji drops all of it.
         * Returning null keeps the input unchanged.
         */
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        }
    }
}
