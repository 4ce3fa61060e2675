/*
 * Fetches share text, link and image from the server for a resource, then opens the OnekeyShare
 * panel with them. shareForWeex stores the two Weex JS callbacks in fields shared with the async
 * result handler and the panel listener, so only the latest pair is reported to. Each callback
 * fires at most once and is then cleared; a cancel clears both without calling either.
 */
package com.mivevan.caiduoduo.helper;

import android.content.Context;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.favorite.WechatFavorite;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.http.AsyncTaskWrap;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.caiduoduo.util.ToastUtil;
import com.mivevan.jiannong.enums.PlatformType;
import com.mivevan.jiannong.enums.ShareResType;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.app.AppService;
import com.mivevan.jiannong.service.provide.app.evt.ShareEvt;
import com.mivevan.jiannong.service.provide.app.info.ShareInfo;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能： 分享辅助类
 */
public class ShareHelper {
    private static ShareHelper instance;
    private ShareHelper(){}
    public static ShareHelper getInstance(){
        if(instance==null){
            instance = new ShareHelper();
        }
        return instance;
    }

    /**
     * These fields are set by shareForWeex and read later on other callbacks, so a second share
     * started before the first ends replaces the first caller's callbacks.
     */
    private JSCallback successCallback,failureCallback;

    public void share(final Context context,final ShareResType resType,final String resId){
        // The work is done through AsyncTaskWrap in three steps: an empty early step, the server
        // request built in call, and then onCallback with the response.
        AsyncTaskWrap.doAsync(null, context, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {

            }
        }, new Callable<ServiceResp<ShareInfo>, Object>() {
            @Override
            public ServiceResp<ShareInfo> call(Object... objects) throws Exception {
                ShareEvt request = new ShareEvt();
                request.setPlatformType(PlatformType.ANDROID);
                request.setResType(resType);
                request.setResId(resId);
                return AppContext.getInstance().getApiClient().getService(AppService.class).share(request);
            }
        }, new Callback<ServiceResp<ShareInfo>>() {
            @Override
            public void onCallback(ServiceResp<ShareInfo> resp) {
                // A null or failed response ends the flow here with a toast; the share panel is
                // shown only when the server returns data.
                if(resp==null||!resp.isSuccess()){
                    ToastUtil.showMessage("分享失败了!");
                    if(failureCallback!=null){
                        failureCallback.invokeAndKeepAlive("分享失败了!");
                        failureCallback = null;
                    }
                }else{
                    ShareInfo shareInfo = resp.getData();
                    showShare(context,shareInfo.getTitle(),shareInfo.getContent(),shareInfo.getUrl(),shareInfo.getImage());
                }
            }
        });
    }


    public void shareForWeex(Context context, Map map, JSCallback successCallback,JSCallback failureCallback){
        // The "type" value must be an exact ShareResType constant name, and "resId" defaults to an
        // empty string when it is absent.
        String type = (String)map.get("type");
        String resId = "";
        if(map.containsKey("resId")){
            resId =  (String)map.get("resId");
        }
       this.successCallback = successCallback;
       this.failureCallback = failureCallback;
       try{
           share(context,ShareResType.valueOf(type),resId);
       }catch (Exception e){
           e.printStackTrace();
           if(failureCallback!=null){
               failureCallback.invokeAndKeepAlive("分享失败了!");
           }
       }
    }


    /**
     * 功能： 显示分享UI并分享内容给第三方
     * @param context 上下文
     * @param title 分享标题
     * @param content 分享内容
     * @param url 分享内容对应的链接
     * @param imageUrl 分享携带的图片地址
     */
    public void showShare(Context context,String title,String content,String url,String imageUrl) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(title);
        // text是分享文本
        oks.setText(content);
        // imageUrl是图片的网络路径
        oks.setImageUrl(imageUrl);
        // url是分享内容对应的链接
        oks.setUrl(url);
        // These platforms are left out of the share panel, so only the platforms not listed here
        // are offered.
        oks.addHiddenPlatform(QQ.NAME);
        oks.addHiddenPlatform(QZone.NAME);
        oks.addHiddenPlatform(SinaWeibo.NAME);
        oks.addHiddenPlatform(Facebook.NAME);
        oks.addHiddenPlatform(Twitter.NAME);
        oks.addHiddenPlatform(TencentWeibo.NAME);
        oks.addHiddenPlatform(WechatFavorite.NAME);
        oks.addHiddenPlatform(Email.NAME);
        oks.addHiddenPlatform(ShortMessage.NAME);
        oks.setCallback(new PlatformActionListener(){
            
			// Success is reported only when the user completes a share on a platform; before that,
			// successCallback stays set after the server step.
			@Override
			public void onComplete(Platform platform, int action,
					HashMap<String, Object> res) {
				if(successCallback!=null){
					successCallback.invokeAndKeepAlive("分享成功!");
					successCallback = null;
				}
			}
			
			@Override
			public void onError(Platform platform, int action, Throwable t) {
				if(failureCallback!=null){
					failureCallback.invokeAndKeepAlive("分享失败了!");
					failureCallback = null;
				}
			}
			
			@Override
			public void onCancel(Platform platform, int action) {
				// Cancelling drops both callbacks without calling either, so the JS side gets no
				// reply.
				successCallback = null;
				failureCallback = null;
			}
		});
        // 启动分享GUI
        oks.show(context);
    }
}
