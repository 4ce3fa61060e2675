/*
 * Hosts a MultiImageSelectorFragment and collects the paths it reports into photoList, then
 * returns them to the caller under RESULT_OK as one "select_images" extra. Multi-select callbacks
 * only add or remove paths, while a single pick, a camera shot or the confirm button builds the
 * result and finishes. The list is saved across recreation so that a pending selection survives.
 */
package com.mivevan.caiduoduo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.util.Joiner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorFragment;

public class MutilImageChooserActivity extends FragmentActivity implements MultiImageSelectorFragment.Callback, View.OnClickListener {

    private List<String> photoList = new ArrayList<String>();;
    private ImageView backView;
    private TextView tvTitleView;
    private TextView tvOkView;
    /**
     * Stays Integer.MAX_VALUE when the caller passes no "max_select" extra, which means no cap and
     * multi-select mode.
     */
    private int maxSelect = Integer.MAX_VALUE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mutil_image);

        if (getIntent() != null) {
            maxSelect = getIntent().getIntExtra("max_select", Integer.MAX_VALUE);
        }

        backView = (ImageView) this.findViewById(R.id.back);
        backView.setOnClickListener(this);

        tvTitleView = (TextView) this.findViewById(R.id.txtTitle);
        tvTitleView.setText("图片浏览");
        tvOkView = (TextView)this.findViewById(R.id.menu_text);
        tvOkView.setVisibility(View.VISIBLE);
        tvOkView.setText("确定");
        tvOkView.setOnClickListener(this);

        Bundle bundle = new Bundle();
        bundle.putInt("max_select_count", maxSelect);
        // 1 = multi select, 0 = single select
        bundle.putInt("select_count_mode", maxSelect > 1? 1 : 0);
        bundle.putBoolean("show_camera", true);

        // On recreation the FragmentManager restores the existing selector, so adding it again
        // would stack a second one; only the saved paths are reloaded here.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, Fragment.instantiate(this, MultiImageSelectorFragment.class.getName(), bundle))
                    .commit();
        } else {
            ArrayList<String> saved = savedInstanceState.getStringArrayList("photo_list");
            if (saved != null) {
                photoList.addAll(saved);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copied into an ArrayList because putStringArrayList takes that type rather than a List.
        outState.putStringArrayList("photo_list", new ArrayList<String>(photoList));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back: finish(); break;
            case R.id.menu_text:
                // With the default cap, confirm does nothing until at least one path is held; only
                // a max_select below 1 lets an empty result through.
                if (!(maxSelect >= 1 && photoList.size() == 0)) {
                    Intent data = new Intent();
                    data.putExtra("select_images", Joiner.join(photoList,","));
                    setResult(RESULT_OK, data);
                    finish();
                }; break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes without calling setResult, so the caller receives RESULT_CANCELED and no
        // paths.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSingleImageSelected(String path) {
        // The single path is appended to whatever the list already holds, and the result is built
        // from the whole list.
        photoList.add(path);
        Intent data = new Intent();
        data.putExtra("select_images", Joiner.join(photoList, ","));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onImageSelected(String path) {
        photoList.add(path);
    }

    @Override
    public void onImageUnselected(String path) {
        photoList.remove(path);
    }

    @Override
    public void onCameraShot(File imageFile) {
        // The camera file's absolute path is appended to any paths already picked and returned at
        // once, ending the selection.
        photoList.add(imageFile.getAbsolutePath());
        Intent data = new Intent();
        data.putExtra("select_images", Joiner.join(photoList,","));
        setResult(RESULT_OK, data);
        finish();
    }
}
