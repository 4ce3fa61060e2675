/*
 * Starts image picking, camera capture and uCrop cropping from an activity, and reads back the
 * results. Each start method uses its own request code, so the caller's onActivityResult can route
 * with isPhotoRequestCode or isCropRequestCode and then get a File from parsePhotoResult. The
 * camera writes to a fixed file in the external cache, and parsePhotoResult returns that same
 * path, so only one capture exists at a time.
 */
package com.dalvivia.weex.plugin.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.dalvivia.weex.plugin.utils.ClassUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.util.Map;

/**
 * 图片选择工具类，调用后需要通过 parsePhotoResult 拿到结果
 */
public abstract class PhotoHelper {


    /**
     * 选择图片
     */
    public static final int SELECT_PIC = 0x1234;


    /**
     * 选择图片，Android KitKat
     */
    public static final int SELECT_PIC_KITKAT = 0x2345;


    /**
     * 拍摄图片
     */
    public static final int ACTION_IMAGE_CAPTURE = 0x3456;

    /**
     * Request code for the crop screen. Only isCropRequestCode recognises it; parsePhotoResult
     * returns null for it.
     */
    public static final int PHOTO_REQUEST_CROP = 0x4567;


    /**
     * Appended to the method name, so the camera file is camera_temp.jpg in the external cache
     * directory.
     */
    private static final String TEMP_PIC_FILE = "_temp.jpg";


    public static void selectPicFromGallery(Activity activity) {
        // Only the request code differs between versions, and parsePhotoResult treats both codes
        // the same.
        boolean isGteAndroid4_4 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");


        // The chooser wraps the intent, and the chosen image comes back as a uri in
        // data.getData().
        intent = Intent.createChooser(intent, "请选择图片");


        activity.startActivityForResult(intent, isGteAndroid4_4 ? SELECT_PIC_KITKAT : SELECT_PIC);
    }

    //拍照
    public static void takePhotoFromCamera(Activity activity) {
        File of = getOutputFile(activity, "camera");
        // Removes any earlier capture at the same path before the camera writes a new one.
        of.delete();

        // From Android 7 a file:// uri may not leave the app: the camera gets it through the app's
        // FileProvider ("PACKAGE.fileprovider").
        Uri output = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", of) : Uri.fromFile(of);
        // The write grant lets the camera app write to the provider uri.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, ACTION_IMAGE_CAPTURE);
    }


    public static void uCrop(Activity activity, Uri file, Uri outputFile, float aspectRatioX, float aspectRatioY, int maxWidth, int maxHeight, Map<String, Object> uCropOption) {
        UCrop uCrop = UCrop.of(file, outputFile);
        UCrop.Options options = new UCrop.Options();

        // The caller sets the aspect ratio and the maximum output size. Every option set here can
        // be overridden by uCropOption, because setUCropParams runs last.
        options.withAspectRatio(aspectRatioX, aspectRatioY);
        options.withMaxResultSize(maxWidth, maxHeight);


        //目标格式
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setToolbarTitle("裁剪图片");

        options.setShowCropGrid(true);
        options.setShowCropFrame(true);

        //圆形截取 withAspectRatio 不能留空
        options.setCircleDimmedLayer(false);

        //禁止自由裁剪
        options.setFreeStyleCropEnabled(false);


        //隐藏底部按钮
        options.setHideBottomControls(true);

        //默认手势
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.NONE, UCropActivity.NONE);


        PhotoHelper.setUCropParams(options, uCropOption);


        uCrop.withOptions(options).start(activity, PHOTO_REQUEST_CROP);
    }


    public static void setUCropParams(UCrop.Options options, Map<String, Object> params) {

        if (params != null) {

            // The map gives the format as an enum name such as "PNG". It is converted to the enum
            // and written back into the caller's map before copying; valueOf throws on an unknown
            // name.
            Object compressionFormat = params.get("compressionFormat");

            if (compressionFormat != null) {
                params.put("compressionFormat", Bitmap.CompressFormat.valueOf(compressionFormat.toString()));
            }

            ClassUtils.copy(params, options);
        }
    }


    static File getOutputFile(Activity activity, String method) {
        // The cache directory is created if it does not exist.
        File file = activity.getExternalCacheDir();
        if (!file.exists()) {
            file.mkdirs();
        }


        return new File(file, method + TEMP_PIC_FILE);
    }


    public static boolean isPhotoRequestCode(int requestCode) {
        return requestCode == SELECT_PIC || requestCode == SELECT_PIC_KITKAT || requestCode == ACTION_IMAGE_CAPTURE;
    }


    public static boolean isCropRequestCode(int requestCode) {
        return requestCode == PHOTO_REQUEST_CROP;
    }

    /**
     * 分析调用结果
     *
     * @param activity    onActivityResult里的 activity
     * @param requestCode onActivityResult获的的requestCode
     * @param resultCode  onActivityResult获的的resultCode
     * @param data        onActivityResult获的的data
     * @return 获取结果
     */
    public static File parsePhotoResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // A cancelled or failed activity gives null.
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        File file = null;
        if (requestCode == SELECT_PIC_KITKAT || requestCode == SELECT_PIC) {
            if (data != null && data.getData() != null) {

                // uCrop's FileUtils resolves the uri to a file path; a null path leaves the result
                // null.
                String path = FileUtils.getPath(activity, data.getData());
                if (path != null) {
                    file = new File(path);
                }
            }

        } else if (requestCode == ACTION_IMAGE_CAPTURE) {
            // The camera result is the file passed as EXTRA_OUTPUT, so data is not read.
            file = getOutputFile(activity, "camera");
        }
        return file;
    }


}
