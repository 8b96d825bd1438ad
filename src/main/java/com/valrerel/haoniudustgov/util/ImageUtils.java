/*
 * Builds file paths under the app's external files directory, writes a Bitmap there as JPEG, and
 * starts the system crop activity for a picture. saveBitmapToFile gets its path from
 * createImageFilePath. That method builds it on getDirPath, so each saved picture goes into the
 * "image" subdirectory and is named by the current time in milliseconds. cropImage shares the
 * source through a FileProvider URI with read permission, while the crop output is named by a
 * plain file URI.
 */
package com.valrerel.haoniudustgov.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.valrerel.haoniudustgov.config.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @Desc 图片文件的保存与裁剪
 */
public class ImageUtils {

    /**
     * 应用外部文件目录下的子目录，不存在时创建
     */
    public static String getDirPath(String sub) {
        File dir = new File(MyApplication.getAppContext().getExternalFilesDir(null), sub);
        // mkdirs returns false when the directory already exists or cannot be made; the result is
        // ignored, so the path is returned either way.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * 新图片文件的路径（以当前时间命名）
     */
    public static String createImageFilePath() {
        // Example: at 1234 ms the path ends in image/1234.jpg; two calls in the same millisecond
        // give the same path.
        return getDirPath("image") + File.separator + System.currentTimeMillis() + ".jpg";
    }

    /**
     * 按给定质量把图片保存为jpg文件，返回文件路径
     */
    public static String saveBitmapToFile(Bitmap bitmap, int quality) {
        String path = createImageFilePath();
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * 调用系统裁剪，裁剪结果写入dst
     */
    public static void cropImage(Activity activity, File src, File dst, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(FileProvider.getUriForFile(activity,
                activity.getPackageName() + ".fileprovider", src), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(dst));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // With return-data false the crop app writes to EXTRA_OUTPUT instead of returning the
        // bitmap in the result, so the caller reads dst when requestCode comes back.
        intent.putExtra("return-data", false);
        activity.startActivityForResult(intent, requestCode);
    }
}
