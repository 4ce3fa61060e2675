/*
 * Compresses an image file to a target width and byte size. compress first reads only the bounds
 * and, when no format is given, picks one from the MIME type. It then downsamples if the image is
 * wider than reqWidth. Otherwise it copies the file unchanged when it is already within the size
 * limit, or decodes it in full. A decoded bitmap goes to compressQuality with a quality estimate;
 * that method encodes into memory, may re-encode once at a lower quality, and writes the bytes to
 * outputFile.
 */
package com.dalvivia.weex.plugin.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.dalvivia.weex.plugin.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 根据宽度或大小压压缩图片
 *
 */
public abstract class ImageHelper {

    /**
     * @param srcFile     原图
     * @param outputFile  生成压缩后的图片文件
     * @param format      图片格式
     * @param fileMaxByte 图片压缩后的指定最大值
     * @param reqWidth    图片压缩的指定宽度,若为0则只按大小压缩
     * @return 是否成功
     */
    public static boolean compress(String srcFile, String outputFile, int fileMaxByte, int reqWidth, Bitmap.CompressFormat format) {
        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth, outHeight and outMimeType without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcFile, options);

        //正确获取图片格式
        if (format == null && options.outMimeType != null) {
            String mime = options.outMimeType.toLowerCase();
            if (mime.contains("png")) {
                format = Bitmap.CompressFormat.PNG;
            } else if (mime.contains("webp")) {
                format = Bitmap.CompressFormat.WEBP;
            }
        }


        File src = new File(srcFile);
        String tag = ImageHelper.class.getSimpleName();

        Log.i(tag, srcFile + " before compress reqWidth=" + reqWidth + ",reqMaxFileSize=" + fileMaxByte + ",width=" + options.outWidth + ",height=" + options.outHeight + ",fileSize=" + (src.length() / 1024) + "k");
        if (reqWidth > 0 && options.outWidth > reqWidth) {
            // For example, 3000 wide with reqWidth 1000 gives a widthRatio of 3.0.
            // inSampleSize takes the integer part, and the decoder rounds down to a power of two,
            // so the image decodes 1500 wide.
            double widthRatio = options.outWidth * 1.0d / reqWidth;
            int h = (int) (options.outHeight / widthRatio);
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inSampleSize = (int) widthRatio;
            opt.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(srcFile, opt);

        } else {
            // With no width limit, or an image no wider than the limit, a file already within
            // fileMaxByte is copied byte for byte.
            if (src.length() <= fileMaxByte) {
                return FileUtils.copyFile(src, new File(outputFile));
            }
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(srcFile, opt);
        }

        if (bitmap == null) {
            Log.i(tag, "图片读取失败：" + srcFile);
            return false;
        }

        // Quality is the target size as a percentage of the source file size; for example, a
        // 200000-byte limit on a 1000000-byte file gives 20. A file already under the limit gives
        // more than 100, which compressQuality caps.
        long quality = (fileMaxByte * 100) / src.length();


        return compressQuality(bitmap, format, outputFile, fileMaxByte, (int) quality);
    }

    /**
     * @param bitmap      原图
     * @param outputFile  生成后的图片文件
     * @param fileMaxByte 图片压缩后的指定大小,若不大于0则为300k
     * @param format      图片格式
     * @param quality     指定的质量，取值为[0-100]
     * @return 是否成功
     */
    public static boolean compressQuality(Bitmap bitmap, Bitmap.CompressFormat format, String outputFile, int fileMaxByte, int quality) {


        if (format == null) {
            format = Bitmap.CompressFormat.JPEG;
        }

        // Values above 100 are capped. Zero or below means no quality was given: the first pass
        // then encodes at 100, and the size-driven second pass is allowed.
        if (quality > 100) {
            quality = 100;
        }

        if (fileMaxByte <= 0) {
            fileMaxByte = 300 * 1024; //300k
        }


        ByteArrayOutputStream baos = new ByteArrayOutputStream(1024 * 512);

        baos.reset();
        if (!bitmap.compress(format, quality > 0 ? quality : 100, baos)) {
            return false;
        }


        // Size of the first encoding, kept for the log because baos may be refilled.
        int bitmapByteCount = baos.size();

        //如果没有指定 quality, 依据结果进行第二次压缩
        if (quality < 1 && fileMaxByte > 0) {

            double sizeRatio = (double) baos.size() / fileMaxByte;

            if (sizeRatio > 1.2) {
                int i = (int) (100D / sizeRatio);
                i += 5;   //微调
                quality = i;

                baos.reset();
                if (!bitmap.compress(format, i, baos)) {
                    return false;
                }
            }
        }

        Log.i(ImageHelper.class.getSimpleName(), "compress quality=" + quality + ",width=" + bitmap.getWidth() + ",height=" + bitmap.getHeight() + ",result size=" + (baos.size() / 1024) + "k,source size=" + (bitmapByteCount / 1024) + "k");


        FileOutputStream out;
        try {
            out = new FileOutputStream(outputFile);
        } catch (Exception e) {
            Log.w(ImageHelper.class.getSimpleName(), "compress", e);
            return false;
        }

        try {
            out.write(baos.toByteArray());
            out.flush();
            baos.close();
        } catch (Exception e) {
            Log.w(ImageHelper.class.getSimpleName(), "compress", e);
            return false;
        } finally {
            // The stream is closed whether or not the write succeeded, and close errors are
            // ignored.
            try {
                out.close();
            } catch (Exception e) {

            }
        }


        return true;
    }


}
