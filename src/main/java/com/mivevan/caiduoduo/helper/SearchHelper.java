/*
 * Keeps an app-wide keyword history and vets search keys: doSearch cuts the key to 64 chars with
 * formatSearchKey, strips it down to allowed characters with regexStr, and then either posts
 * message 14 to the handler or records the raw key with saveSearchHistory. History is one
 * comma-joined string read and written through PersistentUtils, stored oldest first and handed
 * back newest first by getSearchHistory. A static helper also sizes a GridView to the height of
 * its rows by reading two private GridView fields.
 */
package com.mivevan.caiduoduo.helper;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.mivevan.caiduoduo.util.Joiner;
import com.mivevan.caiduoduo.util.PersistentUtils;
import com.mivevan.caiduoduo.util.ToastUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description:APP内关键字搜索辅助类
 */
public class SearchHelper {

    private Context mContext;
    /**
     * The handler must be non-null before formatSearchKey or doSearch runs, since both may send it
     * messages 13 and 14.
     */
    private Handler mHanlder;
    private SearchType mSearchType;

    public SearchHelper(Context context, SearchType searchType, Handler handler) {
        mContext = context;
        mSearchType = searchType;
        mHanlder = handler;
    }

    /**
     * 获取搜索列表
     */
    public List getSearchHistory() {
        ArrayList<String> historylist = new ArrayList<>();
        String searchHistory = getSharePrefSearchList();
        if (!TextUtils.isEmpty(searchHistory) && !",".equals(searchHistory)) {
            String[] autotext = searchHistory.split(",");
            for (int i = 0; i < autotext.length; i++) {
                historylist.add(autotext[i]);
            }
            // Entries are stored oldest first, so reversing gives newest first: the stored string
            // "a,b,c" returns [c, b, a]; an empty stored value or a lone comma gives an empty
            // list.
            Collections.reverse(historylist);
        }
        return historylist;
    }

    /**
     * 获取sharePerference中存储的关键字
     *
     * @return String
     */
    private String getSharePrefSearchList() {
        return PersistentUtils.getSearcherHistory(mContext);
    }

    /**
     * 保存搜索关键字
     *
     */
    public void saveSearchHistory(String searchKey) {
        // Blank keys are skipped. A duplicate is matched on the trimmed key and keeps its old
        // place, while a new key is stored untrimmed.
        if (searchKey.trim().length() != 0) {
            ArrayList<String> historylist = new ArrayList<>();
            String searchHistory = getSharePrefSearchList();
            if (!TextUtils.isEmpty(searchHistory) && !",".equals(searchHistory)) {
                boolean isExists = false;
                String[] autotext = searchHistory.split(",");
                for (int i = 0; i < autotext.length; i++) {
                    historylist.add(autotext[i]);
                    if (searchKey.trim().equals(autotext[i])) {
                        isExists = true;
                    }
                }
                if (!isExists) {
                    historylist.add(searchKey);
                }
            } else {
                historylist.add(searchKey);
            }
            // At most one entry is dropped per call, the oldest at index 0: ten stored keys plus a
            // new one make 11, which is trimmed back to 10.
            if (historylist.size() > 10) {
                historylist.remove(0);
            }
            String his = Joiner.join(historylist, ",");
            PersistentUtils.saveSearcherHistory(mContext,his);
        }

    }

    /**
     * 格式化关键字，过滤搜索的keyword
     *
     * @param keyword
     * @return
     */
    public String formatSearchKey(String keyword) {
        String transferKey = keyword;
        // An empty key still flows on after the message is sent, and regexStr then turns it into
        // an empty result.
        if (keyword.length() == 0) {
            mHanlder.sendEmptyMessage(13);
        }
        // Keys over 64 chars are cut to their first 64. For example, 100 chars become 64.
        if (keyword.length() > 64) {
            transferKey = keyword.substring(0, 64);
        }

        return transferKey;
    }

    /*
     * 正则表达式格式化字符串
     * */
    public static String regexStr(String keyword) {
        StringBuffer strBu = new StringBuffer();
        char[] sArray = keyword.toCharArray();
        for (char ch : sArray) {
            // Letters, digits and @ # - + _ . are kept, and any other character becomes % before
            // all % are removed, so a % typed by the user is dropped too. For example, "a b!c"
            // becomes "a%b%c" and then "abc".
            if (Character.getType(ch) == Character.OTHER_LETTER
                    || Character.isDigit(ch) || Character.isLetter(ch)) {
                strBu.append(ch);
            } else {
                switch (ch) {
                    case '@':
                    case '#':
                    case '-':
                    case '+':
                    case '_':
                    case '.': {
                        strBu.append(ch);
                        break;
                    }
                    default: {
                        strBu.append("%");
                    }
                }
            }
        }
        return strBu.toString().replace("%", "").trim();
    }

    /**
     * 执行搜索动作
     *
     * @return
     */
    public boolean doSearch(String searchKey) {
        // 对关键字 进行过滤
        String transferKey = formatSearchKey(searchKey);
        // 过滤特殊字符
        String content = regexStr(transferKey);

        if (TextUtils.isEmpty(content)) {
            ToastUtil.showMessage("您未输入有效的类别或关健字");
            mHanlder.sendEmptyMessage(14);
            return false;
        } else {
            // History stores the raw key as typed, not the cut or filtered content.
            saveSearchHistory(searchKey);
            return true;
        }

    }

    /**
     * 获取搜索功能类型
     *
     * @return
     */
    public int getSearchMode(SearchType searchType) {
        // HOME gives 0 and LIST gives 1, so reordering the enum changes these numbers.
        return searchType.ordinal();
    }

    /**
     * 动态记录GridView的高度
     * 
     */
    public static void setGridViewHeightBasedOnChildren(GridView gridView) {// GridView的该方法根据子项一列或者一行决定
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }
        // 设置列数
        int col = 0;
        int verticalSpacing = 0;
        // Reads GridView's private fields by reflection. If the lookup fails, the height is left
        // as it is.
        Class<?> clazz = GridView.class;
        try {
            Field numColumnsField = clazz.getDeclaredField("mRequestedNumColumns");
            numColumnsField.setAccessible(true);
            col = (Integer) numColumnsField.get(gridView);

            // The vertical spacing value is used as the gap between rows.
            Field verticalSpacingField = clazz.getDeclaredField("mVerticalSpacing");
            verticalSpacingField.setAccessible(true);
            verticalSpacing = (Integer) verticalSpacingField.get(gridView);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        int totalHeight = 0;
        // 有余数时多加1行
        int remain = (listAdapter.getCount() % col > 0) ? 1 : 0;
        for (int i = 0; i < (listAdapter.getCount() / col) + remain; i++) {
            View listItem = listAdapter.getView(i, null, gridView);
            listItem.measure(0, 0); // 测量子项宽高
            totalHeight += listItem.getMeasuredHeight(); // 累加子项高
        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // gridView设置大小
        params.height = totalHeight + (verticalSpacing * (((listAdapter.getCount() / col) + remain) - 1));// 最后多加了1列的子项高度
        gridView.setLayoutParams(params);
    }

    public enum SearchType {
        HOME, LIST
    }

}
