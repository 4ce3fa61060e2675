/*
 * Reports an image's natural width and height, plus a size scaled to a requested width.
 * loadImageInfo first treats its argument as a component ref. If that resolves to a measurable
 * image view that already knows its natural size, it answers from that view at once. Otherwise it
 * treats the argument as a URL, has Glide download the file and decodes only the bitmap bounds.
 * setResult fills in the size keys on both paths.
 */
package com.dalvivia.weex.plugin.common;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.Destroyable;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXImage;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片模块
 */
public class ImageModule extends WXModule implements Destroyable {

    @JSMethod
    public void loadImageInfo(final String urlOrRef, final double reqWidth, final JSCallback success, final JSCallback failure) {
        // Without a success callback there is nothing to report, so no work is done.
        if (success == null || urlOrRef == null) return;

        WXComponent wxComponent = WXSDKManager.getInstance().getWXRenderManager().getWXComponent(mWXSDKInstance.getInstanceId(), urlOrRef);

        if (wxComponent != null && wxComponent.getHostView() instanceof WXImage.Measurable) {
            WXImage.Measurable size = (WXImage.Measurable) wxComponent.getHostView();
            if (size.getNaturalHeight() > 0 && size.getNaturalWidth() > 0) {
                // This fast path returns only the size keys, without urlOrRef, localPath or
                // fileSize; both dimensions are positive here, so the scaling division is defined.
                invokeCallback(success, setResult(null, size.getNaturalWidth(), size.getNaturalHeight(), reqWidth));
                return;
            }
        }

        SimpleTarget<File> fileSimpleTarget = new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File file, GlideAnimation<? super File> glideAnimation) {

                if (!file.exists()) {
                    invokeCallback(failure, file.getAbsolutePath() + " not exists");
                    return;
                }

                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // If the file is not a decodable image, BitmapFactory sets outWidth and
                    // outHeight to -1 rather than throwing, and those values flow into setResult.
                    options.inJustDecodeBounds = true; // 只返回作为长宽等的编码，不做实际的bitmap的构造
                    BitmapFactory.decodeFile(file.getAbsolutePath(), options);

                    Map result = new HashMap<>();
                    result.put("urlOrRef", urlOrRef);
                    result.put("localPath", file.getAbsolutePath());
                    result.put("fileSize", file.length());
                    setResult(result, options.outWidth, options.outHeight, reqWidth);

                    invokeCallback(success, result);
                } catch (Exception e) {
                    invokeCallback(failure, e.getMessage());
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                invokeCallback(failure, e.getMessage());
            }

        };

        // Using the application context keeps the download independent of the current activity's
        // lifecycle.
        Glide.with(WXEnvironment.getApplication()).load(urlOrRef).downloadOnly(fileSimpleTarget);

    }

    private Map setResult(Map result, int w, int h, double reqWidth) {

        if (result == null) {
            result = new HashMap();
        }
        result.put("imgWidth", w);
        result.put("imgHeight", h);
        // A reqWidth below 1 means no scaling and the natural size is returned. Otherwise the
        // height keeps the aspect ratio, e.g. w 800, h 600, reqWidth 400 gives reqHeight 300.0.
        if (reqWidth < 1) {
            result.put("reqWidth", w);
            result.put("reqHeight", h);
        } else {
            result.put("reqWidth", reqWidth);
            result.put("reqHeight", h * reqWidth / w);
        }
        return result;
    }

    void invokeCallback(JSCallback jsCallback, Object data) {
        if (jsCallback != null) {
            // invoke rather than invokeAndKeepAlive, so each callback is used for a single
            // delivery.
            jsCallback.invoke(data);
        }
    }

    @Override
    public void destroy() {

    }


}
