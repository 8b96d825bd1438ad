/*
 * Converts between Bitmap, Drawable, byte arrays, files and content Uris, and shrinks images for
 * storage or upload. compressBitmap and decodeFileScaled read the bounds first, choose an
 * inSampleSize against 480 wide or 800 high, decode, and pass the result to compressToSize, which
 * steps JPEG quality down toward 100 KB. compressImageFile instead samples by the square root of
 * the file size over 200 KB and writes a quality-50 JPEG to a new file from createTempImageUri.
 * The save, delete and lookup helpers act only while external storage reports mounted.
 */
package com.valrerel.haoniudustgov.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;

import com.valrerel.haoniudustgov.config.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;

public final class BitmapUtils {

    /**
     * 将Bitmap转换为byte[]
     */
    public static byte[] toPngBytes(Bitmap bitmap) {

        // A null bitmap yields null; PNG is lossless, so the quality value 100 does not change the
        // output.
        if (bitmap != null) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            return output.toByteArray();
        }
        return null;
    }

    /**
     * 将Bitmap转换为Drawable
     */
    public static Drawable toDrawable(Bitmap bitmap) {
        return new BitmapDrawable(bitmap);
    }

    /** 字节数组转Bitmap */
    public static Bitmap decodeBitmap(byte[] bitmapBinary) {
        // bitmapBinary must be non-null; an empty array returns null, as does data that
        // decodeByteArray cannot read.
        if (bitmapBinary.length != 0) {
            return BitmapFactory.decodeByteArray(bitmapBinary, 0, bitmapBinary.length);
        } else {
            return null;
        }
    }

    /** 字节数组转Drawable */
    public static Drawable bytesToDrawable(byte[] b) {
        InputStream is = null;
        if (b != null) {
            is = new ByteArrayInputStream(b);
        }
        return Drawable.createFromStream(is, null);
    }

    /** 判断外部存储是否可用 */
    public static boolean isExternalStorageMounted() {
        // A read-only mount reports a different state and returns false, which also turns the
        // save, delete and lookup helpers into no-ops.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /** 压缩Bitmap */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Kilobytes come from integer division, so an encoding of 1024 KB plus a few hundred bytes
        // does not get the quality-50 pass.
        int kb = baos.toByteArray().length / 1024;
        //  如果压缩后的图片大于1M,那么就再次进行压缩(压缩质量为50)
        if (kb > 1024) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        //  只读取图片的尺寸大小
        BitmapFactory.Options factoryOptions = new BitmapFactory.Options();
        factoryOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(isBm, null, factoryOptions);
        factoryOptions.inJustDecodeBounds = false;
        //  获取要压缩的图片的宽高
        float imageWidth = factoryOptions.outWidth;
        float imageHeight = factoryOptions.outHeight;
        //  获取压缩比
        int width = 480;
        int height = 800;

        int scale = 1;

        // Example: 1920x1080 is landscape and wider than 480, so scale = (int)(1920 / 480) = 4;
        // 1080x2400 gives 2400 / 800 = 3; a square image matches neither branch and stays at 1.
        if (imageWidth > imageHeight && imageWidth > width) {
            scale = (int) (imageWidth / width);
        } else if (imageWidth < imageHeight && imageHeight > height) {
            scale = (int) (factoryOptions.outHeight / height);
        }
        factoryOptions.inSampleSize = scale > 0 ? scale : 1;
        // A fresh stream over the same bytes is needed because the bounds-only decode has already
        // read from the first one.
        isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(isBm, null, factoryOptions);
        // The sampled bitmap is re-encoded as JPEG and decoded again by compressToSize, so any
        // alpha channel is lost.
        bitmap = compressToSize(bitmap);
        return bitmap;
    }

    /**
     * Re-encodes as JPEG, lowering quality by 10 per pass, until the result is at most 100 KB or
     * quality 0 has been tried, then decodes that result.
     */
    private static Bitmap compressToSize(Bitmap bitmap) {
        //  设置允许压缩的最大限度(单位:KB)
        final int MAX_SIZE = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // The size test uses whole kilobytes. Example: if quality 100 yields 250 KB, the passes
        // encode at 100, 90, 80 and so on, stopping at the first result of 100 KB or less; if
        // quality 0 is still larger, quality reaches -10 and that last encoding is kept.
        int quality = 100;
        //  循环判断压缩后图片大小是否超过限定大小
        while (baos.toByteArray().length / 1024 > MAX_SIZE && quality >= 0) {
            //  重置baos既让baos重新指向缓冲区
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            //  每次都减少10
            quality -= 10;
        }

        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        //  把压缩后的字节数组流数据生成Bitmap
        bitmap = BitmapFactory.decodeStream(bais, null, null);
        return bitmap;
    }

    /**
     * 拷贝文件
     * @param srcFile 拷贝前文件
     * @param targetFile 拷贝后文件
     * @param deleteOriginal 为true时检查原文件是否存在
     */
    public static boolean copyFile(File srcFile, File targetFile, boolean deleteOriginal) {
        boolean isCopySuccess = false;
        FileChannel imgSrc = null;
        FileChannel imgDest = null;

        try {
            // FileOutputStream truncates an existing target, then transferFrom copies
            // imgSrc.size() bytes starting at position 0. If the source cannot be opened, the
            // target is never created.
            imgSrc = new FileInputStream(srcFile).getChannel();
            imgDest = new FileOutputStream(targetFile).getChannel();
            imgDest.transferFrom(imgSrc, 0, imgSrc.size());  //  从imgSrc文件接收字节到当前文件中
            if (deleteOriginal) srcFile.exists();
            isCopySuccess = true;
        } catch (IOException e) {
            e.printStackTrace();
            isCopySuccess = false;
        } finally {
            // A failure while closing returns false even after a successful copy.
            try {
                // If opening either stream failed, that channel is still null here.
                if (imgSrc != null) imgSrc.close();
                if (imgDest != null) imgDest.close();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        return isCopySuccess;
    }

    /**
     * 创建存储图片的临时Uri; null when the file cannot be created
     */
    public static Uri createTempImageUri() {
        File tempFile = null;
        // createTempFile adds its own random digits between the timestamp prefix and .jpg, so two
        // calls in the same millisecond still get distinct files.
        String name = String.valueOf(System.currentTimeMillis());
        try {
            tempFile = File.createTempFile(name, ".jpg", new File(ImageUtils.getDirPath("icon")));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return Uri.fromFile(tempFile); //  把图片路径转为Uri
    }

    /** 创建镜像Bitmap */
    public static Bitmap createMirroredBitmap(Bitmap originalImage) {

        int width = originalImage.getWidth();
        int height = originalImage.getHeight();

        //  创建一个垂直的倒影Matrix
        Matrix matrix = new Matrix();
        matrix.preScale(1, -1);

        //  创建一个原image高一半的Bitmap
        Bitmap bmReverse = Bitmap.createBitmap(originalImage, 0, height / 2, width, height / 2, matrix, false);

        //  创建一个新的Bitmap,让其高变为原来的1.5倍
        Bitmap newBmp = Bitmap.createBitmap(width, (height + height / 2), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBmp);

        //  把原本的Bitmap画到Canvas上
        canvas.drawBitmap(originalImage, 0, 0, null);
        Paint defaultPaint = new Paint();
        canvas.drawRect(0, height, width, height + 4, defaultPaint);

        //  把倒影的Bitmap画到Canvas上
        canvas.drawBitmap(bmReverse, 0, height + 4, null);

        //  创建一个线性渐变Shader,设置其GradientDirection为TOP_BOTTOM,即渐变色填充方向从上到下
        Paint paint = new Paint();
        // The gradient runs downward from the original's bottom edge; with DST_IN the strip and
        // reflection below keep their pixels scaled by the gradient's alpha at each row, while the
        // original above is untouched.
        LinearGradient shader = new LinearGradient(0, originalImage.getHeight(), 0, newBmp.getHeight() + 4,
                0x70ffffff, 0x00ffffff, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        //  将Xfermodes设置为DST_IN,实现看到的不过是两层图像交集的下层图像
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawRect(0, height, width, newBmp.getHeight() + 4, paint);
        return newBmp;
    }

    /** 使用ContentResolver打开Uri,并将其转换为bitmap */
    public static Bitmap decodeUri(Uri selectedImage) {
        // The stream is closed on every path; a Uri that cannot be opened throws
        // FileNotFoundException and returns null, and non-image content decodes to null.
        try (InputStream is = MyApplication.getAppContext()
                .getContentResolver().openInputStream(selectedImage)) {
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 删除文件夹中的文件 */
    public static void deleteFilesInDir(String dir) {
        if (isExternalStorageMounted()) {
            File fileDir = new File(dir);
            File[] files = fileDir.listFiles();
            // listFiles gives null for a missing path or a plain file. Only direct children are
            // deleted, and delete fails on a non-empty subdirectory, which therefore stays.
            if (files == null) return;
            for (int i = 0; i < files.length; i++) {
                files[i].delete();
            }
        }
    }

    /** 删除文件夹中的指定文件 */
    public static void deleteFilesNamed(String dir, String name) {
        if (isExternalStorageMounted()) {
            File fileDir = new File(dir);
            File[] files = fileDir.listFiles();
            if (files == null) return;
            for (int i = 0; i < files.length; i++) {
                // Matching uses the text before the first dot: for name avatar, avatar.png and
                // avatar.old.jpg are deleted but avatar2.png is kept.
                if (files[i].getName().split("\\.")[0].equals(name)) {
                    files[i].delete();
                }
            }
        }
    }

    /** Drawable转换为Bitmap */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Intrinsic sizes must be positive; drawables that report -1, such as a ColorDrawable,
        // make createBitmap throw IllegalArgumentException.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Opaque drawables use RGB_565 at two bytes per pixel; others keep ARGB_8888 at four bytes
        // so alpha survives.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static byte[] drawableToBytes(Drawable drawable) {
        // Any Drawable other than a BitmapDrawable throws ClassCastException here; the bitmap is
        // then encoded by toPngBytes.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
        Bitmap bitmap = bitmapDrawable.getBitmap();
        return toPngBytes(bitmap);
    }

    /** 判断文件夹中是否有该文件 */
    public static boolean hasFile(String dir, String name) {
        boolean flag = false;
        if (isExternalStorageMounted()) {
            File fileDir = new File(dir);
            // The loop does not stop at the first match; the result is true if any file's text
            // before the first dot equals name.
            if (fileDir.isDirectory()) {
                File[] files = fileDir.listFiles();
                for (int i = 0; i < files.length; i++) {
                    if (files[i].getName().split("\\.")[0].equals(name)) {
                        flag = true;
                    }
                }
            }
        }
        return flag;
    }

    /** 根据Path加载Bitmap */
    public static Bitmap decodeFileScaled(String path) {
        // Same bounds-then-sample steps as compressBitmap, read from the path. An unreadable path
        // leaves outWidth and outHeight at -1, so no branch applies, the full decode returns null,
        // and so does this method.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        //  获取原尺寸
        float imageWidth = options.outWidth;
        float imageHeight = options.outHeight;
        //  最大尺寸
        int maxWidth = 480;
        int maxHeight = 800;
        //  压缩到最适合尺寸
        int i = 1;
        if (imageWidth > imageHeight && imageWidth > maxWidth) {
            i = (int) (imageWidth / maxWidth);
        } else if (imageWidth < imageHeight && imageHeight > maxHeight) {
            i = (int) (options.outHeight / maxHeight);
        }
        options.inSampleSize = i > 0 ? i : 1;

        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return null;
        bitmap = compressToSize(bitmap);
        return bitmap;
    }

    /** 从本地加载bitmap */
    public static Bitmap loadBitmapFromFile(String dir, String name) {
        // The path is always dir/name.png, with no mount check; null means the file is missing or
        // undecodable.
        Bitmap pic = BitmapFactory.decodeFile(dir + "/" + name + ".png");
        if (pic == null) {
            return null;
        } else {
            return pic;
        }
    }

    /** 获取带有圆角的Bitmap */
    public static Bitmap toRoundedCorners(Bitmap bitmap, float pixels) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect originalRect = new Rect(0, 0, width, height);
        RectF roundedRect = new RectF(originalRect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        // The rounded rectangle, with radius pixels on both axes, is the mask: SRC_IN then keeps
        // bitmap pixels only where it was drawn, on an ARGB_8888 output cleared to transparent.
        canvas.drawRoundRect(roundedRect, pixels, pixels, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, originalRect, originalRect, paint);
        return output;
    }

    /** Decodes InputStream as a bitmap */
    public static Bitmap decodeStream(InputStream is) throws Exception {
        // The stream is left open for the caller to close; non-image data yields null.
        return BitmapFactory.decodeStream(is);
    }

    /** 保存Bitmap */
    public static void saveBitmapPng(Bitmap bm, String dir, String name) {
        if (isExternalStorageMounted()) {
            File fileDir = new File(dir);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            File myCaptureFile = new File(dir, name + ".png");
            FileOutputStream fos = null;
            try {
                // Opening the stream creates or truncates the file, so a null bitmap leaves an
                // empty name.png behind.
                fos = new FileOutputStream(myCaptureFile);
                if (bm != null) {
                    if (bm.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                        fos.flush();
                    }
                }
            } catch (FileNotFoundException e) {
                myCaptureFile.delete();
                e.printStackTrace();
            } catch (IOException e) {
                myCaptureFile.delete();
                e.printStackTrace();
            } finally {
                try {
                    if (fos != null) fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** 压缩文件 */
    public static File compressImageFile(String imagePath) {
        File imageFile = new File(imagePath);
        long fileSize = imageFile.length();
        // 200 KB is 204800 bytes; a missing file has length 0 and is returned unchanged like any
        // small file.
        if (fileSize < 1024 * 200) {
            //  如果文件小于200K就不压缩
            return imageFile;
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            //  原图片的高和宽
            int oldHeight = options.outHeight;
            int oldWidth = options.outWidth;
            double beilv;

            // The square root turns the byte ratio into a per-side factor, since sampling by n
            // divides each side by n. Example: 800 KB gives sqrt(4) = 2, rounded by + 0.5 to
            // inSampleSize 2; 300 KB gives about 1.22, which becomes 1.
            beilv = Math.sqrt(fileSize / (1024 * 200f));
            //  缩放比例
            options.outHeight = (int) (oldHeight / beilv);
            options.outWidth = (int) (oldWidth / beilv);

            int inSampleSize = (int) (beilv + 0.5);
            options.inSampleSize = inSampleSize; //  设置采样率
            options.inJustDecodeBounds = false;
            Bitmap bitmappic = BitmapFactory.decodeFile(imagePath, options);
            Uri tempUri = createTempImageUri();
            // Returns null when the image cannot be decoded or the compressed file cannot be written.
            if (bitmappic == null || tempUri == null) return null;
            File imgFile = new File(tempUri.getPath());
            // If compress returns false or writing throws, imgFile becomes null and the method
            // returns null.
            try {
                FileOutputStream out = new FileOutputStream(imgFile);
                //  把位图的压缩信息写入到一个指定的输出流中
                if (!bitmappic.compress(Bitmap.CompressFormat.JPEG, 50, out)) imgFile = null;
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
                imgFile = null;
            }
            if (!bitmappic.isRecycled()) {
                bitmappic.recycle();              //  释放该bitmap所占的空间
            } else {
                File pw = new File(createTempImageUri().getPath());
                copyFile(imgFile, pw, true);
                return pw;
            }
            return imgFile;
        }
    }

    /** 对给定的Bitmap进行缩放到特定比例 */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bitmap.getWidth();
        // Each axis scales by target over source, so aspect ratio can change: 200x100 to 100x100
        // uses 0.5 and 1.0. The final true turns on filtering while scaling.
        int height = bitmap.getHeight();
        //  计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        //  取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /** 对给定的Drawable进行缩放到特定比例 */
    public static Drawable scaleDrawable(Drawable drawable, int newWidth, int newHeight) {
        //  获得图片的宽高
        int width = drawable.getIntrinsicWidth();
        // These intrinsic sizes match the bitmap drawableToBitmap creates, so the whole bitmap is
        // scaled.
        int height = drawable.getIntrinsicHeight();
        //  把Drawable转换成Bitmap
        Bitmap oldbmp = drawableToBitmap(drawable);
        //  计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        //  取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newbmp = Bitmap.createBitmap(oldbmp, 0, 0, width, height, matrix, true);
        return new BitmapDrawable(newbmp);
    }

}
