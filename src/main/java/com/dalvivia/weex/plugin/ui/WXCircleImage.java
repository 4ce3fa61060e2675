/*
 * Renders an image component whose host is a RoundImageView, started in mode 1. The "src" property
 * loads the image through the instance's image loader adapter, or falls back to setImageURI when
 * no adapter is set, and clears the image for a null or empty value. The "radius" property
 * switches to mode 2 with the given corner value only when it parses to a positive integer.
 */
package com.dalvivia.weex.plugin.ui;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Log;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.annotation.Component;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;

@Component(lazyload = false)
public class WXCircleImage extends WXComponent<RoundImageView> {


    public WXCircleImage(WXSDKInstance instance, WXDomObject dom, WXVContainer parent) {
        super(instance, dom, parent);
    }

    public WXCircleImage(WXSDKInstance instance, WXDomObject node, WXVContainer parent, int type) {
        super(instance, node, parent, type);
    }

    @Override
    protected RoundImageView initComponentHostView(@NonNull Context context) {
        RoundImageView roundImageView = new RoundImageView(context);
        // circle mode
        roundImageView.setCurrMode(1);
        return roundImageView;
    }

    @WXComponentProp(name = "src")
    public void setSrc(String src) {
        RoundImageView imageView = getHostView();
        if (imageView != null) {
            if (src != null && !"".equals(src)) {
                // The adapter may be unset, in which case the view loads the URI itself.
                IWXImgLoaderAdapter imgLoaderAdapter = getInstance().getImgLoaderAdapter();
                if (imgLoaderAdapter != null) {
                    // A default strategy passes no extra loading options.
                    WXImageStrategy imageStrategy = new WXImageStrategy();
                    imgLoaderAdapter.setImage(
                            src,
                            imageView,
                            getDomObject().getAttrs().getImageQuality(),
                            imageStrategy);
                } else {
                    imageView.setImageURI(Uri.parse(src));
                }
            } else {
                // A null or empty src clears any previously shown image.
                imageView.setImageDrawable(null);
            }
        }
    }

    @WXComponentProp(name = "radius")
    public void setRadius(String radius) {
        RoundImageView imageView = getHostView();
        if (imageView != null) {
            try {
                // "10" sets a round of 10 and mode 2; "0" or "-5" leave the view unchanged; "10px"
                // or null throw NumberFormatException, caught below and logged with the instance
                // id as the tag.
                int radiusV = Integer.parseInt(radius);
                if (radiusV > 0) {
                    imageView.setCurrRound(radiusV);
                    // rounded-corner mode
                    imageView.setCurrMode(2);
                }
            } catch (Exception e) {
                Log.w(getInstanceId(), "radius:" + radius);
            }
        }
    }
}
