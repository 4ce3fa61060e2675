/*
 * Lets the user score one order item, write text about it, pick an anonymity switch and attach
 * photos, or shows an evaluation already saved for that item in read-only form. The goto_evaluate
 * extra picks the mode once in onCreate, and initViews either sets up editable defaults or calls
 * loadEval. Picked photos go from the chooser through LoadMutilImageTask, which writes compressed
 * copies, into photoList. GridAdapter renders photoList and deletes entries from it. On submit,
 * each local copy is uploaded, the returned strings are joined into the request, and a success
 * posts an EventBus event before finish deletes the local copies.
 */
package com.mivevan.caiduoduo.ui;

import com.dalvivia.weex.plugin.ui.AtlasShowActivity;
import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.eventbus.OrderGoodEvaluateEvent;
import com.mivevan.caiduoduo.helper.ErrorViewHelper;
import com.mivevan.caiduoduo.helper.ProgressLoadingBarHelper;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.caiduoduo.ui.view.ProgressSmallLoading;
import com.mivevan.caiduoduo.util.BitmapUtil;
import com.mivevan.caiduoduo.util.CropHelper;
import com.mivevan.caiduoduo.util.DateUtil;
import com.mivevan.caiduoduo.util.FileAccessor;
import com.mivevan.caiduoduo.util.FileUtils;
import com.mivevan.caiduoduo.util.Joiner;
import com.mivevan.caiduoduo.util.LogUtil;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.ToastUtil;
import com.mivevan.caiduoduo.util.ToolsUtils;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.interaction.InteractionService;
import com.mivevan.jiannong.service.provide.interaction.evt.GoodsEvaluateEvt;
import com.mivevan.jiannong.service.provide.interaction.evt.QueryGoodsEvaluateEvt;
import com.mivevan.jiannong.service.provide.interaction.info.GoodsEvaluateInfo;
import com.mivevan.jiannong.service.provide.system.SystemService;
import com.mivevan.jiannong.service.provide.system.evt.UploadImageEvt;
import com.squareup.picasso.Picasso;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 商品评价
 */
@EActivity(R.layout.activity_order_good_evaluate)
public class GoodEvaluateActivity extends AbstractFragmentActivity implements AdapterView.OnItemClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * The annotated views are bound by AndroidAnnotations before initViews runs, so they are null
     * during onCreate.
     */
    @ViewById(R.id.menu_text)
    TextView tvOkView;
    @ViewById(R.id.sv)
    GridView gridView;
    @ViewById(R.id.showpicture)
    LinearLayout pictureLy;
    @ViewById(R.id.txtTitle)
    TextView tvTitle;
    @ViewById(R.id.order_commodity_image)
    ImageView ivCommodityImage;
    @ViewById(R.id.order_commodity_name)
    TextView tvCommodityName;
    @ViewById(R.id.scoreratingbar)
    RatingBar scoreratingbar;
    @ViewById(R.id.evaluate_text)
    TextView tvEvaluateText;
    @ViewById(R.id.evaluate_time)
    TextView tvEvaluateTime;
    @ViewById(R.id.commodity_evaluate_text)
    EditText editText;
    @ViewById(R.id.show_evaluate_text)
    TextView tvText;
    @ViewById(R.id.switch_default)
    Switch aSwitch;
    @ViewById(R.id.hintView)
    RelativeLayout hintView;

    /**
     * Caps how many grid entries photoList may hold, counting photos and the add tile together;
     * takePhoto and addPhoto both compute from it.
     */
    private final int MAX_POST_PHOTO = 5;    /**最多拍照及选照片张数*/
    /**
     * The request code passed to EasyPermissions; onPermissionsGranted and onPermissionsDenied
     * react only to this value.
     */
    private final int RC_CAMERA_PEM = 0X67;  /**权限请求*/
    /**
     * Set from the order_good_id extra, or -1 if the extra is absent. It is sent both in the query
     * and in the submit request, and carried in the event posted after success.
     */
    private long orderGoodId;
    /**
     * Chosen once from the intent, defaulting to true when the extra is missing. It drives
     * editable versus read-only set-up, delete buttons in the grid and the exit confirmation.
     */
    private boolean gotoEvaluate; /** 是否评价 */
    /**
     * Photo entries in display order. In edit mode, any add tile is always the last element, so
     * list positions of real photos match grid positions.
     */
    private List<PhotoEntity> photoList = new ArrayList<>();
    private GridAdapter adapter;
    private String goodName;
    private String goodImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an intent the fields keep their Java defaults: orderGoodId 0, gotoEvaluate
        // false, and null name and image.
        if (getIntent() != null) {
            orderGoodId = getIntent().getLongExtra("order_good_id", -1);
            gotoEvaluate = getIntent().getBooleanExtra("goto_evaluate",true);
            goodName = getIntent().getStringExtra("good_name");
            goodImage = getIntent().getStringExtra("good_image");
        }
    }

    @AfterViews
    void initViews() {
        tvTitle.setText("商品评价");
        tvOkView.setVisibility(View.VISIBLE);
        tvOkView.setText("提交");
        tvCommodityName.setText(goodName);
        Picasso.with(this)
                .load(goodImage)
                .placeholder(R.drawable.default_act)
                .error(R.drawable.default_act)
                .into(ivCommodityImage);
        adapter = new GridAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        // Edit mode starts with a progress of 5 and a single add tile, so the grid first shows
        // only the add button.
        if (gotoEvaluate) {
            tvText.setVisibility(View.GONE);
            tvEvaluateTime.setVisibility(View.GONE);
            scoreratingbar.setProgress(5);
            scoreratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    tvEvaluateText.setText(ToolsUtils.getEvaluateLevelTxt(scoreratingbar.getProgress()));
                }
            });
            tvEvaluateText.setText(ToolsUtils.getEvaluateLevelTxt(scoreratingbar.getProgress()));
            PhotoEntity photoEntity = new PhotoEntity();
            photoEntity.isAddPhoto = true;
            photoList.add(photoEntity);
            adapter.notifyDataSetChanged();
        } else {
            //加载评价信息
            loadEval();
        }
    }

    /**
     * Runs only in read-only mode. It shows a spinner in hintView and hides the submit button,
     * queries one evaluation for orderGoodId, then fills the screen or shows an error view.
     */
    private void loadEval() {
        doAsync(null,this, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
                ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(GoodEvaluateActivity.this));
                tvOkView.setVisibility(View.GONE);
            }
        }, new Callable<ServiceQueryResp<GoodsEvaluateInfo>, Object>() {
            @Override
            public ServiceQueryResp<GoodsEvaluateInfo> call(Object... params) throws Exception {
                QueryGoodsEvaluateEvt request = new QueryGoodsEvaluateEvt();
                request.setOrderGoodsId(orderGoodId);
                // Only the first record is used, through getOne below.
                request.setQuerySize(1);
                return AppContext.getInstance().getApiClient().getService(InteractionService.class).queryGoodsEvaluate(request);
            }
        }, new Callback<ServiceQueryResp<GoodsEvaluateInfo>>() {
            @Override
            public void onCallback(ServiceQueryResp<GoodsEvaluateInfo> resp) {
                ProgressLoadingBarHelper.removeProgressBar(hintView);
                if (resp != null && resp.isSuccess()) {
                    // A successful reply with no record shows the empty-data view rather than the
                    // network error view.
                    if (resp.getOne() == null) {
                        ErrorViewHelper.addErrorView(hintView, R.drawable.icon_no_data, "", "暂无评价", "", "",null);
                    } else {
                        GoodsEvaluateInfo evaluateInfo = resp.getOne();
                        String imgUrl = evaluateInfo.getGoodsImage();
                        // A null or empty image URL is replaced with a fixed non-empty one, so
                        // Picasso always gets a URL and falls back to the default drawable on
                        // error.
                        if (Strings.isNullOrEmpty(imgUrl)) {
                            imgUrl = "http://nothing";
                        }
                        Picasso.with(context)
                                .load(imgUrl)
                                .placeholder(R.drawable.default_act)
                                .error(R.drawable.default_act)
                                .into(ivCommodityImage);
                        tvCommodityName.setText(evaluateInfo.getGoodsName());
                        // A null score becomes 0. The bar is then disabled so the stored value
                        // cannot be changed.
                        scoreratingbar.setProgress(evaluateInfo.getScores() == null?0:evaluateInfo.getScores());
                        scoreratingbar.setEnabled(false);
                        tvEvaluateText.setText(ToolsUtils.getEvaluateLevelTxt(evaluateInfo.getScores()));
                        tvEvaluateTime.setText(DateUtil.strTimeFormat(evaluateInfo.getAddTime(),"yyyy-MM-dd HH:mm:ss"));
                        tvEvaluateTime.setVisibility(View.VISIBLE);
                        editText.setVisibility(View.GONE);
                        tvText.setVisibility(View.VISIBLE);
                        tvText.setText(evaluateInfo.getContent());
                        // A null anonymity flag is shown as unchecked.
                        aSwitch.setChecked(evaluateInfo.getNonymous() == null?false:evaluateInfo.getNonymous());
                        aSwitch.setEnabled(false);
                        if (Strings.isNullOrEmpty(evaluateInfo.getImage())) {
                            pictureLy.setVisibility(View.GONE);
                            gridView.setVisibility(View.GONE);
                        } else {
                            // The image field holds comma-separated URLs; each becomes a photoUrl
                            // entry. No add tile is added in this mode, and the adapter hides
                            // delete buttons because gotoEvaluate is false.
                            String[] strings = evaluateInfo.getImage().split(",");
                            for(String s: strings) {
                                PhotoEntity photoEntity = new PhotoEntity();
                                photoEntity.photoUrl = s;
                                photoList.add(photoEntity);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Any failure, including a null response, shows a retry view whose button
                    // calls loadEval again.
                    ErrorViewHelper.addErrorView(hintView, R.drawable.network_error, "", "", "重新加载", "",new ErrorViewHelper.ActionCallBack(){
                        @Override
                        public void clickEventByViewId(int viewId){
                            loadEval();
                        }
                    });
                }
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The add tile starts the chooser once the camera and storage permissions are held. If
        // they are missing, the request is made and onPermissionsGranted calls takePhoto later.
        PhotoEntity photoEntity = photoList.get(position);
        if (photoEntity.isAddPhoto) {
            if (permissionForLocation(RC_CAMERA_PEM)){
                takePhoto();
            }
        } else {
            // Builds the viewer list from real photos only, preferring the remote URL and falling
            // back to the local path. Because the add tile is last, position still points at the
            // tapped photo in this list.
            List<String> list = new ArrayList<>();
            for (PhotoEntity entity : photoList) {
                if (!entity.isAddPhoto)
                    list.add(Strings.isNullOrEmpty(entity.photoUrl)?entity.photoPath:entity.photoUrl);
            }
            try {
                Intent intent = new Intent(this, AtlasShowActivity.class);
                intent.putExtra("position", position);
                intent.putStringArrayListExtra("atlas", new ArrayList<String>(list));
                startActivity(intent, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void takePhoto(){
        Intent intent2 = new Intent(this, MutilImageChooserActivity.class);
        // Asks the chooser for at most the number of free slots, assuming the add tile is the only
        // extra entry. For example, with two photos plus the tile, size is 3 and 5 - (3 - 1) = 3
        // more may be chosen.
        intent2.putExtra("max_select", MAX_POST_PHOTO - (photoList.size() -1));
        startActivityForResult(intent2, 127);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. Code 127 matches the request made in takePhoto.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 127:
                    // The chooser returns one comma-separated string of file paths; an empty or
                    // missing value adds nothing.
                    String path = data.getStringExtra("select_images");
                    if (!Strings.isNullOrEmpty(path)) {
                        String[] paths = path.split(",");
                        if(paths !=null && paths.length != 0){
                            new LoadMutilImageTask().execute(paths);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Click(R.id.menu_text)
    void onSubmit() {
        final int star = scoreratingbar.getProgress();
        if (star == 0) {
            ToastUtil.showMessage("请作出评分");
            return;
        }
        final String content = editText.getText().toString().trim();

        if (Strings.isNullOrEmpty(content)){
            ToastUtil.showMessage("请填写评价内容，不少于5个字");
            return;
        }

        if(content.length() < 5){
            ToastUtil.showMessage("评价内容不少于5个字");
            return;
        }
        doAsync(null, this, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
                ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(GoodEvaluateActivity.this));
            }
        }, new Callable<ServiceResp<Object>, Object>() {
            @Override
            public ServiceResp<Object> call(Object... params) throws Exception {
                ServiceResp resp = null;
                String imageString = null;
                List<String> urlList = new ArrayList<>();
                // Uploads only entries with a local photoPath, in list order. If any upload
                // throws, the method returns null before the evaluation is sent, and the callback
                // shows the generic failure text.
                if (photoList != null && photoList.size() > 0) {
                    try {
                        for (PhotoEntity photoEntity : photoList) {
                            if (!photoEntity.isAddPhoto) {
                                if (!Strings.isNullOrEmpty(photoEntity.photoPath))
                                    urlList.add(uploadImage(photoEntity.photoPath));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return resp;
                    }
                }

                GoodsEvaluateEvt request = new GoodsEvaluateEvt();
                request.setOrderGoodsId(orderGoodId);
                request.setScores(star);
                request.setContent(content);
                request.setNonymous(aSwitch.isChecked());
                // The image field stays null when nothing was uploaded; otherwise it is the
                // returned strings joined with commas. For example, two uploads give "a,b".
                request.setImage(urlList.size() == 0 ? imageString : Joiner.join(urlList, ","));
                resp = AppContext.getInstance().getApiClient().getService(InteractionService.class).goodsEvaluate(request);
                return resp;
            }
        }, new Callback<ServiceResp<Object>>() {
            @Override
            public void onCallback(ServiceResp<Object> resp) {
                ProgressLoadingBarHelper.removeProgressBar(hintView);
                if (resp != null && resp.isSuccess()) {
                    ToastUtil.showMessage("提交成功");
                    // Tells other subscribers which order item was evaluated, then closes the
                    // screen. Closing deletes the local photo copies in finish.
                    EventBus.getDefault().post(new OrderGoodEvaluateEvent(orderGoodId));
                    finish();
                } else {
                    // Prefers the server's message when the response exists and carries one;
                    // otherwise shows the default failure text.
                    ToastUtil.showMessage(resp !=null && !Strings.isNullOrEmpty(resp.getMessage())?resp.getMessage():"评价失败了");
                }
            }
        });
    }

    /**
     * Sends the file as Base64 with a jpg extension. Only a response with code 0 and non-null data
     * counts as success; any other outcome throws, and onSubmit stops the whole submit.
     */
    private String uploadImage(String path) throws Exception {
        UploadImageEvt request = new UploadImageEvt();
        request.setBase64Data(FileUtils.phtotBase64(path));
        request.setExtName("jpg");
        ServiceResp<String> response = AppContext.getInstance().getApiClient().getService(SystemService.class).uploadImage(request);
        if (response == null || response.getCode() == null || response.getCode().intValue() != 0 || response.getData() == null)
            throw new Exception("上传图片失败");
        return response.getData();
    }

    @Click(R.id.btnBack)
    void onBack() {
        // Only edit mode asks for confirmation; the read-only view closes at once.
        if (gotoEvaluate){
            AlertView alertView = new AlertView("", "是否取消评价？", getString(R.string.update_alert_no), null, new String[]{getString(R.string.update_alert_yes)}, this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // Finishes for any position other than -1; the no button is passed as the
                    // cancel entry.
                    if (position != -1){
                        finish();
                    }
                }
            });
            alertView.show();
        }else {
            finish();
        }

    }

    /**
     * 添加商品图片
     *
     * @param paths
     */
    private synchronized void addPhoto(String[] paths) {
        photoList.remove(photoList.size() - 1);
        for (int i = 0; i < paths.length; i++) {
            PhotoEntity photoEntity = new PhotoEntity();
            photoEntity.photoPath = paths[i];
            photoList.add(photoEntity);
        }
        if (photoList.size() < MAX_POST_PHOTO) {
            PhotoEntity photoEntity = new PhotoEntity();
            photoEntity.isAddPhoto = true;
            photoList.add(photoEntity);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 申请相机及存储权限
     */
    private boolean permissionForLocation(int requestCode){
        // Returns true only when all three permissions are held already. Otherwise it starts the
        // request and returns false, and the answer arrives through the EasyPermissions callbacks.
        boolean permiss = true;
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "需要访问手机相机", requestCode, perms);
            permiss = false;
        }
        return permiss;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == RC_CAMERA_PEM){
            AlertView alertView = new AlertView(getString(R.string.dialog_title_alert), "未开启相机权限，请到设置界面设置权限", null, null,
                    new String[]{getString(R.string.dialog_btn_confim)}, this, AlertView.Style.Alert, null);
            alertView.show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == RC_CAMERA_PEM){
            // Continues the chooser flow that onItemClick could not start while permissions were
            // missing.
            takePhoto();
        }
    }

    /**
     * Renders photoList one entry per cell and handles delete taps. Each cell's delete button
     * carries its list index as its tag.
     */
    class GridAdapter extends BaseAdapter implements View.OnClickListener {

        @Override
        public int getCount() {
            return photoList.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns null for every position; callers such as onItemClick read photoList directly
            // instead.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            // Cells are recycled through the ViewHolder tag. Each branch below therefore clears or
            // hides the other branch's view so a reused cell does not show stale content.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(GoodEvaluateActivity.this).inflate(R.layout.evaluate_photo_item, null);
                viewHolder.imageView = (ImageView) view.findViewById(R.id.imageview);
                viewHolder.addView = (ImageView) view.findViewById(R.id.add);
                viewHolder.delView = (LinearLayout) view.findViewById(R.id.btn_del);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            PhotoEntity photoEntity = photoList.get(i);
            if (photoEntity.isAddPhoto) {
                viewHolder.imageView.setImageDrawable(null);
                viewHolder.imageView.setBackground(null);
                viewHolder.imageView.setVisibility(View.GONE);
                viewHolder.addView.setVisibility(View.VISIBLE);
                viewHolder.addView.setBackgroundResource(R.drawable.common_icon_addition);
                viewHolder.delView.setVisibility(View.GONE);
            } else {
                viewHolder.addView.setImageDrawable(null);
                viewHolder.addView.setBackground(null);
                viewHolder.addView.setVisibility(View.GONE);
                viewHolder.imageView.setVisibility(View.VISIBLE);
                // Local copies load from a file URI and server images load from their URL. Glide
                // is used only when on the main thread and is given the application context.
                if (!Strings.isNullOrEmpty(photoEntity.photoPath)){
                    if (Util.isOnMainThread()) {
                        Glide.with(AppContext.getInstance().getApplicationContext())
                                .load(Uri.fromFile(new File(photoEntity.photoPath)))
                                .placeholder(R.drawable.default_act)
                                .fitCenter()
                                .into(viewHolder.imageView);
                    }

                } else {
                    if (Util.isOnMainThread()) {
                        Glide.with(AppContext.getInstance().getApplicationContext())
                                .load(photoEntity.photoUrl)
                                .placeholder(R.drawable.default_act)
                                .fitCenter()
                                .into(viewHolder.imageView);
                    }
                }

                // Delete buttons appear only in edit mode. The tag is refreshed on every bind
                // because recycled cells move between positions.
                if (gotoEvaluate) {
                    viewHolder.delView.setVisibility(View.VISIBLE);
                    viewHolder.delView.setOnClickListener(this);
                    viewHolder.delView.setTag(i);
                } else {
                    viewHolder.delView.setVisibility(View.GONE);
                }
            }
            return view;
        }

        @Override
        public void onClick(View view) {
            // Removes the entry at the tagged index. If the list ends up empty or no longer ends
            // with the add tile, one is appended. For example, deleting from five photos leaves
            // four and restores the tile.
            int position = (Integer) view.getTag();
            photoList.remove(position);
            if (photoList.isEmpty() || !photoList.get(photoList.size() - 1).isAddPhoto) {
                PhotoEntity photoEntity = new PhotoEntity();
                photoEntity.isAddPhoto = true;
                photoList.add(photoEntity);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        class ViewHolder {
            public ImageView imageView;
            public ImageView addView;
            public LinearLayout delView;
        }
    }

    /**
     * Turns the chosen paths into compressed JPEG copies off the main thread while a spinner shows
     * in hintView. The new paths then go to addPhoto in the same order.
     */
    class LoadMutilImageTask extends AsyncTask<String, String, String[]> {
        @Override
        protected void onPostExecute(String[] result) {
            super.onPostExecute(result);
            ProgressLoadingBarHelper.removeProgressBar(hintView);
            // A null result means at least one image failed, and none of the batch is added.
            if (result != null)
                addPhoto(result);
            else
                ToastUtil.showMessage("加载图片失败");
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(GoodEvaluateActivity.this));
        }

        @Override
        protected String[] doInBackground(String... paths) {
            // Output paths are filled in input order and only returned when every image succeeds.
            String[] newPaths = new String[paths.length];
            for (int i = 0; i < paths.length; i++) {
                // Each photo gets a new output file named from the current time plus its index. Any file already
                // at that path is deleted before the JPEG is written.
                String path = CropHelper.buildCropUri(System.currentTimeMillis() + i).getPath();
                Bitmap bitmap;
                try {
                    // A null bitmap for any input aborts the whole batch, in the same way as an
                    // exception.
                    bitmap = BitmapUtil.adjustPhotoSize(paths[i]);
                    if (bitmap != null) {
                        LogUtil.e("=========", bitmap.getWidth() + ";" + bitmap.getHeight());
                        newPaths[i] = path;
                        File file = new File(path);
                        if (file.exists()) {
                            file.delete();
                        }
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                        // Written at JPEG quality 70. The bitmap is recycled after writing, since
                        // only the file path is kept.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                        bos.flush();
                        bos.close();
                        if (!bitmap.isRecycled())
                            bitmap.recycle();
                    } else {
                        return null;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
            return newPaths;
        }
    }

    /**
     * Either an add tile (isAddPhoto true), a server image (photoUrl), or a local compressed copy
     * (photoPath). onItemClick prefers photoUrl when it is set.
     */
    protected class PhotoEntity {
        public boolean isAddPhoto;    //默认为false
        public String photoUrl;
        public String photoPath;   //本地图片路径
    }

    @Override
    public void finish() {
        // Deletes only the compressed copies made by LoadMutilImageTask, found through photoPath.
        // Deletion errors are ignored so the activity still finishes.
        for (PhotoEntity photoEntity: photoList) {
            if (!photoEntity.isAddPhoto && !Strings.isNullOrEmpty(photoEntity.photoPath)) {
                try {
                    FileAccessor.delFile(photoEntity.photoPath);
                }catch (Exception e) {}
            }
        }
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through onBack so edit mode still asks before leaving. False is
        // returned for every key.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
        }
        return false;
    }
}
