/*
 * Loads the article classes stored under the code "help" and lists their names. Tapping a row
 * opens ArticleWebActivity_ with that class's id. loadData is run once from initViews and again
 * from the retry button when a response is failed or empty.
 */
package com.mivevan.caiduoduo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.MyInfoItem;
import com.mivevan.caiduoduo.helper.ErrorViewHelper;
import com.mivevan.caiduoduo.helper.ProgressLoadingBarHelper;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.ui.adapter.MyListAdapter;
import com.mivevan.caiduoduo.ui.view.ProgressSmallLoading;
import com.mivevan.caiduoduo.util.SubmitTools;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.provide.cms.CmsService;
import com.mivevan.jiannong.service.provide.cms.evt.QueryArticleClassEvt;
import com.mivevan.jiannong.service.provide.cms.info.ArticleClassInfo;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_helper)
public class HelperCenterActivity extends AbstractFragmentActivity implements AdapterView.OnItemClickListener {

    @ViewById(R.id.txtTitle)
    TextView mTxtBarTitle;

    @ViewById(R.id.lv_myinfo_body)
    ListView listView;

    @ViewById(R.id.loading_view)
    RelativeLayout hintView;

    /**
     * Shared with the adapter; loadData appends to it and onItemClick reads from it by position.
     */
    private List<MyInfoItem> itemList = new ArrayList<MyInfoItem>();
    private MyListAdapter adapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    void initViews(){
        mTxtBarTitle.setText("帮助中心");
        adapter = new MyListAdapter(this,itemList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        loadData();
    }


    /**
     * Shows a progress view, queries the "help" article classes off the UI thread, then fills
     * itemList or shows a no-data view with a refresh button.
     */
    private void loadData(){

        doAsync(null, this, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
                ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(HelperCenterActivity.this));
            }
        }, new Callable<ServiceQueryResp<ArticleClassInfo>, Object>() {
            @Override
            public ServiceQueryResp<ArticleClassInfo> call(Object... params) throws Exception {
                QueryArticleClassEvt req = new QueryArticleClassEvt();
                req.setCode("help");
                req.setQuerySize(-1);

                return AppContext.getInstance().getApiClient().getService(CmsService.class).queryArticleClasses(req);
            }
        }, new com.mivevan.caiduoduo.http.Callback<ServiceQueryResp<ArticleClassInfo>>() {

            @Override
            public void onCallback(ServiceQueryResp<ArticleClassInfo> resp) {
                ProgressLoadingBarHelper.removeProgressBar(hintView);
                // An empty result is handled the same way as a failed one: the no-data icon and a
                // "点击刷新" retry are shown.
                if(resp!=null&&resp.isSuccess()&&resp.isNotEmpty()){
                    List<ArticleClassInfo> list = resp.getData().getRecords();
                    // Turns each class into a MyInfoItem with its id (through intValue) and name.
                    // Only the first record gets true as the fourth constructor argument; the rest
                    // get false.
                    for (int i=0;i<list.size();i++){
                        ArticleClassInfo classInfo = list.get(i);
                        MyInfoItem myInfoItem;
                        if (i==0){
                            myInfoItem = new MyInfoItem(classInfo.getId().intValue(), classInfo.getName(), 0, true, true,"");
                        }else {
                            myInfoItem = new MyInfoItem(classInfo.getId().intValue(), classInfo.getName(), 0, false, true,"");
                        }
                        itemList.add(myInfoItem);
                    }
                    adapter.notifyDataSetChanged();

                }else{
                    ErrorViewHelper.addErrorView(hintView, R.drawable.icon_no_data, "", "", "点击刷新", "", new ErrorViewHelper.ActionCallBack() {
                        @Override
                        public void clickEventByViewId(int viewId) {
                            //点击刷新
                            loadData();
                        }
                    });
                }
            }
        });

    }

    /**
     * Opens the tapped class only when SubmitTools.canSubmit() returns true, and passes its id as
     * the "id" extra.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (SubmitTools.canSubmit()){
            MyInfoItem infoItem = itemList.get(position);
            Intent intent = new Intent(this, ArticleWebActivity_.class);
            intent.putExtra("id", infoItem.getId());
            startActivity(intent);
        }
    }

    @Click(R.id.sbt_back)
    void clickFinish(){
        finish();
    }

    /**
     * Back finishes the activity; false is returned for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK ){
            clickFinish();
        }
        return false;
    }
}
