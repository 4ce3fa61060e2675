/*
 * Loads Weex image URLs into ImageViews through Glide, first rewriting Weex local asset URLs into
 * Android asset URLs. Drawables given to the static setters are kept in shared static fields and
 * applied to every later request as placeholder, fallback and error images. When the Weex strategy
 * carries an image listener, it is told the URL, view and success flag once Glide succeeds or
 * fails.
 */
package com.dalvivia.android.weex.support.commons.adapter;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

import java.util.HashMap;

public class GlideImageAdapter implements IWXImgLoaderAdapter{

    private static final String ANDROID_ASSETS_PREFIX = "file:///android_asset/";
    private static final String WEEX_ASSETS_LOCAL_FILE_PREFIX = "file://assets/";
    /**
     * Shared by every instance and every request; null means Glide is given no such drawable.
     */
    private static Drawable placeholderDrawable = null;
    private static Drawable fallbackDrawable = null;
    private static Drawable errorDrawable = null;

    public static void setPlaceholderDrawable(Drawable placeholderDrawable) {
        GlideImageAdapter.placeholderDrawable = placeholderDrawable;
    }

    public static void setFallbackDrawable(Drawable fallbackDrawable) {
        GlideImageAdapter.fallbackDrawable = fallbackDrawable;
    }

    public static void setErrorDrawable(Drawable errorDrawable) {
        GlideImageAdapter.errorDrawable = errorDrawable;
    }

    @Override
    public void setImage(String url, ImageView view,WXImageQuality quality, WXImageStrategy strategy) {
        // Only logs; the request still goes to Glide with this value.
        if(url==null || url.trim().length()==0){
            Log.w(getClass().getSimpleName(),"Load image url is null");
        }
        if(url != null) {
            int idx = url.indexOf(WEEX_ASSETS_LOCAL_FILE_PREFIX);
            if(idx != -1) {
                url = url.substring(idx + WEEX_ASSETS_LOCAL_FILE_PREFIX.length()).replace("//", "/");
                if (url.startsWith("/")) {
                    url = url.substring(1);
                }
                url = ANDROID_ASSETS_PREFIX + url;
            }
        }
        // A final copy is needed so the anonymous listener can capture the rewritten URL.
        final String srcUrl = url;
        Log.i(getClass().getSimpleName(),"Load image:"+srcUrl);
        // Uses the application context, so the request is not bound to an activity's lifecycle.
        DrawableTypeRequest<String> load = Glide.with(WXEnvironment.getApplication()).load(srcUrl);
        if(placeholderDrawable != null) {
            load.placeholder(placeholderDrawable);
        }
        if(fallbackDrawable != null) {
            load.fallback(fallbackDrawable);
        }
        if(errorDrawable != null) {
            load.error(errorDrawable);
        }
        // The listener is told the load result once Glide has finished or failed the request.
        load.listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                if (strategy != null && strategy.getImageListener()  != null) {
                    strategy.getImageListener().onImageFinish(srcUrl, view, false, new HashMap<String, Object>());
                }
                // Returning false lets Glide go on to handle the target itself, so the error
                // drawable is still shown.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                if (strategy != null && strategy.getImageListener()  != null) {
                    strategy.getImageListener().onImageFinish(srcUrl, view, true, new HashMap<String, Object>());
                }
                return false;
            }
        });
        load.into(view);
    }

}
