/*
 * Displays one guide image stretched to the screen's pixel size. Its source comes from a JSON
 * object in the "data" argument: a "drawable" resource id if present, otherwise an "image" string
 * loaded by Picasso.
 */
package com.mivevan.caiduoduo.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.util.LogUtil;
import com.mivevan.caiduoduo.util.Strings;
import com.squareup.picasso.Picasso;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_guide_item)
public class GuideImageFragment extends Fragment {
    @ViewById
    ImageView imageView;
    /**
     * Raw JSON text from the "data" argument; null or empty leaves the image view untouched.
     */
    private String jsonData;
    private int position;
    private int width,height;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null){
            jsonData = bundle.getString("data");
            position = bundle.getInt("position");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @AfterViews
    void showImgage() {
        DisplayMetrics dm = new DisplayMetrics();
        // Width and height come from the default display's metrics, so the image is resized to
        // fill the whole screen.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
        // Any parse failure, a missing "image" key or a wrong value type ends up in the catch and
        // is only logged.
        if (!Strings.isNullOrEmpty(jsonData)) {
            try {
                JsonElement jsonElement = new JsonParser().parse(jsonData);
                JsonObject jsonObjects = jsonElement.getAsJsonObject();
                // Picasso's int overload loads an Android resource id, while the string overload
                // takes a path or URI.
                if(jsonObjects.has("drawable"))
                    Picasso.with(getActivity().getApplicationContext()).load(jsonObjects.get("drawable").getAsInt()).resize(width,height).into(imageView);
                else
                    Picasso.with(getActivity().getApplicationContext()).load(jsonObjects.get("image").getAsString()).resize(width,height).into(imageView);
            }catch (Exception e){
                LogUtil.e(GuideImageFragment.class.getSimpleName(), e + "");
            }
        }

    }
}
