/*
 * Lets a Weex script take a photo with the camera or pick one from the gallery, then optionally
 * crop it with UCrop and compress it; it can also open a full-screen image viewer. capture saves
 * the callbacks, crop flag, aspect ratio and params in fields, checks permissions and starts a
 * picker. The picked image comes back through onActivityResult, which either starts a crop (whose
 * result also returns there) or passes the file to compress. All results go out through
 * invokeCallback, which shapes them according to simpleResultType. Each call replaces the stored
 * callbacks and params that the next result will use.
 */
package com.dalvivia.weex.plugin.photo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.dalvivia.weex.plugin.ui.AtlasShowActivity;
import com.zenlalix.camera.HLUtil;
import com.zenlalix.permission.HLModuleResultListener;
import com.zenlalix.permission.PermissionChecker;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXCompatModule;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PhotoModule extends WXCompatModule {


    /**
     * Read in onActivityResult to decide whether a picked photo goes to UCrop or straight to
     * compress.
     */
    private boolean isCrop = true;
    private Map<String, Object> params = null;
    /**
     * True sends plain values to separate success and failure callbacks; false sends a result map
     * to the success callback. Only captureImage sets it to false, and no shown code sets it back,
     * so later calls on the same module instance also use the map form.
     */
    private boolean simpleResultType = true;
    /**
     * Stored in fields because results arrive later, in onActivityResult or the compress task,
     * outside the call that supplied them.
     */
    private JSCallback successCallback;
    private JSCallback failureCallback;
    /**
     * Width and height ratio passed to UCrop; a later call that omits the keys keeps the last
     * parsed values.
     */
    private float aspectX = 1;
    private float aspectY = 1;

    @Deprecated
    @JSMethod
    public void captureImage(boolean useCamera, Map<String, Object> params, JSCallback callback) {
        simpleResultType = false;
        // Example: a missing key gives "null", so cropping is on; {isCrop: "FALSE"} turns it off;
        // a null params map also turns it off.
        boolean isCrop = params != null && !"false".equalsIgnoreCase("" + params.get("isCrop"));
        capture(useCamera, isCrop, params, callback, null);
    }

    @JSMethod
    public void capture(boolean useCamera, boolean isCrop, Map<String, Object> params, JSCallback success, JSCallback fail) {
        successCallback = success;
        failureCallback = fail;

        // Without a success callback no result could be delivered, so the call stops after a
        // toast.
        if (successCallback == null) {
            Toast.makeText(getActivity(), "成功回调参数必须设置", Toast.LENGTH_SHORT).show();
            return;
        }

        this.params = params;

        // An empty map stands in for null so onActivityResult can pass it on to uCrop and
        // compress.
        if (this.params == null) {
            this.params = new HashMap<>();
        }

        this.isCrop = isCrop;

        try {
            // Values are converted to text and then parsed, so 16 and "16" both become 16.0; if
            // either value fails to parse, both ratios reset to 1.
            if (params.containsKey("aspectX"))
                this.aspectX = Float.parseFloat("" + params.get("aspectX"));
            if (params.containsKey("aspectY"))
                this.aspectY = Float.parseFloat("" + params.get("aspectY"));
        } catch (Exception e) {
            e.printStackTrace();
            this.aspectX = 1;
            this.aspectY = 1;
        }

        // All three permissions must already be granted for the picker to open directly.
        boolean isNotPermission = PermissionChecker.lacksPermissions(mWXSDKInstance.getContext()
                , Manifest.permission.CAMERA
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (isNotPermission) {
            HashMap<String, String> dialog = new HashMap<>();
            dialog.put("title", "权限申请");
            dialog.put("message", "请允许拍照");
            // This branch opens no picker, so the script must call capture again after the user
            // answers. The listener reports CAMERA_PERMISSION_DENIED (120020) only when its result
            // equals Boolean.TRUE.
            PermissionChecker.requestPermissions((Activity) mWXSDKInstance.getContext(), dialog, new HLModuleResultListener() {
                @Override
                public void onResult(Object result) {
                    if (Boolean.TRUE.equals(result))
                        invokeCallback(false, HLUtil.getError("CAMERA_PERMISSION_DENIED", 120020));
                }
            }, 1504
                    , Manifest.permission.CAMERA
                    , Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE);

        } else {
            if (useCamera) {
                PhotoHelper.takePhotoFromCamera(getActivity());
            } else {
                PhotoHelper.selectPicFromGallery(getActivity());
            }
        }
    }

    @JSMethod
    public void compress(String path, Map<String, Object> params, JSCallback success, JSCallback fail) {
        successCallback = success;
        failureCallback = fail;
        // May be null here, unlike in capture, and is stored as given.
        this.params = params;
        File file = new File(path);
        if (!file.exists()) {
            invokeCallback(false, "文件不在在:" + path);
            return;
        }
        // Compression runs off the main thread; onPostExecute reports the output path, or
        // "compress fail" when the result is null or missing.
        AsyncTask<File, File, File> asyncTask = new AsyncTask<File, File, File>() {
            @Override
            protected void onPostExecute(File lastFile) {
                boolean isSuccess = lastFile != null && lastFile.exists();
                invokeCallback(isSuccess, isSuccess ? lastFile.getAbsolutePath() : "compress fail");
            }

            @Override
            protected File doInBackground(File... params) {
                File photo = params[0];
                File compressFile = PhotoHelper.getOutputFile(getActivity(), "compress");
                boolean ok = ImageHelper.compress(photo.getAbsolutePath(), compressFile.getAbsolutePath(), 350 * 1024, 1200, null);
                return ok ? compressFile : null;
            }
        };
        asyncTask.execute(file);

        // In simple mode a "p:"-prefixed progress string goes to the success callback at once;
        // invokeAndKeepAlive keeps that callback usable for the final path from onPostExecute.
        if (simpleResultType)
            invokeCallback(true, "p:压缩图片中...");
    }

    /**
     * The Weex instance's context must be an Activity, otherwise the cast throws
     * ClassCastException.
     */
    Activity getActivity() {
        return (Activity) mWXSDKInstance.getContext();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Default crop output path: it is cleared before cropping and used as the fallback result
        // when UCrop's output is not a usable file.
        File cropFile = PhotoHelper.getOutputFile(getActivity(), "crop");

        if (PhotoHelper.isPhotoRequestCode(requestCode)) {

            String errorMsg = "获取图片异常，请重试";

            switch (resultCode) {
                case Activity.RESULT_OK:
                    File resultPhoto = PhotoHelper.parsePhotoResult(getActivity(), requestCode, resultCode, data);
                    if (resultPhoto != null && resultPhoto.exists()) {

                        Log.i(getModuleName(), "Photo File:" + resultPhoto);

                        if (isCrop) {
                            // Deleted first so that the later exists() check on this path succeeds
                            // only if UCrop wrote a new file.
                            cropFile.delete();
                            PhotoHelper.uCrop(getActivity(), Uri.fromFile(resultPhoto), Uri.fromFile(cropFile), aspectX, aspectY, 1200, 1200, params);
                            // Leaves the switch; the outcome arrives later under the crop request
                            // code.
                            break;
                        }
                        // Without cropping, the photo goes to compress, which sends the final
                        // callback with the compressed path.
                        compress(resultPhoto.getAbsolutePath(), params, successCallback, failureCallback);
                    } else {
                        invokeCallback(false, errorMsg);
                    }
                    break;
                // A cancelled picker sends no callback at all.
                case Activity.RESULT_CANCELED:
                    // 用户取消了图像选择
                    break;
                default:
                    invokeCallback(false, errorMsg);
            }
        } else if (PhotoHelper.isCropRequestCode(requestCode)) {
            if (resultCode == Activity.RESULT_OK) {


                Uri uri = UCrop.getOutput(data);
                // Only a file-scheme URI that points to an existing file replaces the default
                // path; any other URI leaves the default crop file in use.
                if (uri != null && "file".equalsIgnoreCase(uri.getScheme())) {
                    File temp = new File(uri.getPath());
                    if (temp.exists())
                        cropFile = temp;
                }

                Log.i(getModuleName(), "Crop Result File:" + cropFile);

                boolean isSuccess = cropFile != null && cropFile.exists();
                invokeCallback(isSuccess, isSuccess ? cropFile.getAbsolutePath() : "裁剪图片异常");

            } else if (resultCode == Activity.RESULT_CANCELED) {
            } else {
                // A cancelled crop sends nothing; any other non-OK result reports this error.
                invokeCallback(false, "图片加载异常");
            }
        }
    }

    /**
     * Example in map mode: a failed crop sends {result: false, error: "裁剪图片异常"} to
     * successCallback, and failureCallback is not used.
     */
    void invokeCallback(boolean isSuccess, Object result) {
        if (simpleResultType) {
            if (isSuccess) {
                sendCallback(successCallback, result);
            } else {
                sendCallback(failureCallback, result);
            }
        } else {
            Map<String, Object> map = new HashMap<>(2);
            map.put("result", isSuccess);
            if (isSuccess) {
                map.put("path", result);
            } else {
                map.put("error", result);
            }
            sendCallback(successCallback, map);
        }
    }

    @JSMethod
    public void showAtlas(String[] list, int first, JSCallback success, JSCallback fail) {
        // A null or empty list goes only to fail, and no viewer starts.
        if (list == null || list.length == 0) {
            if (fail != null) {
                fail.invokeAndKeepAlive("数据不能为空");
            }
            return;
        }
        // Copied into an ArrayList because putStringArrayListExtra accepts only that type.
        ArrayList<String> listData = new ArrayList<>();
        for (String str : list) {
            listData.add(str);
        }
        Intent intent = new Intent(getActivity(), AtlasShowActivity.class);
        // first is passed as given, with no check against the list length.
        intent.putExtra("position", first);
        intent.putStringArrayListExtra("atlas", listData);
        getActivity().startActivity(intent);

        // Called as soon as startActivity returns, before the viewer has shown anything.
        if (success != null) {
            success.invokeAndKeepAlive("成功");
        }
    }

    /**
     * A missing callback is logged instead of throwing; invokeAndKeepAlive lets one callback
     * receive several results, such as the progress message and then the path.
     */
    void sendCallback(JSCallback call, Object data) {
        if (call != null) {
            call.invokeAndKeepAlive(data);
        } else {
            Log.i(getClass().getName(), "callback is null, callback data:" + data);
        }
    }

}
