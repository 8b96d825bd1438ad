/*
 * Robolectric tests of BitmapUtils on bad input: missing paths, a file where a folder is expected,
 * bytes that are no image, and a large noisy image. Native graphics mode runs real bitmap encoding
 * and decoding. Calls without an assert pass as long as they throw nothing. TemporaryFolder gives
 * each test a fresh directory that is deleted afterwards.
 */
package com.valrerel.haoniudustgov.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.os.Environment;

import com.valrerel.haoniudustgov.config.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test // a missing file or folder, or a file where a folder is expected, is reported, not a crash
    public void missingFilesAndFoldersAreReported() throws IOException {
        // External storage is marked mounted so that any storage-state check passes and the code
        // reaches the file cases.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File missing = new File(tmp.getRoot(), "missing");
        File plain = tmp.newFile("plain");
        assertFalse(BitmapUtils.copyFile(missing, new File(tmp.getRoot(), "copy.jpg"), false));
        BitmapUtils.deleteFilesInDir(missing.getPath());
        BitmapUtils.deleteFilesNamed(missing.getPath(), "a");
        // plain is a regular file, so looking for a name inside it as a folder must give false.
        assertFalse(BitmapUtils.hasFile(plain.getPath(), "a"));
        BitmapUtils.saveBitmapPng(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), plain.getPath(), "a");
        // A plain file named icon in the external files folder stands where a folder is expected,
        // and createTempImageUri must then return null.
        new File(MyApplication.getAppContext().getExternalFilesDir(null), "icon").createNewFile();
        assertNull(BitmapUtils.createTempImageUri());
    }

    @Test // a file that is no image gives null
    public void undecodableFileGivesNull() throws IOException {
        File notImage = tmp.newFile("photo.jpg");
        try (FileOutputStream out = new FileOutputStream(notImage)) {
            // 300 KB of zero bytes, which the image decoder cannot read as an image.
            out.write(new byte[300 * 1024]);
        }
        assertNull(BitmapUtils.compressImageFile(notImage.getPath()));
        assertNull(BitmapUtils.decodeFileScaled(notImage.getPath()));
    }

    @Test // a large square photo still over 100 KB at the lowest quality is compressed, not rejected
    public void largeSquarePhotoCompresses() {
        // 1200 × 1200 = 1,440,000 pixels.
        int[] pixels = new int[1200 * 1200];
        Random random = new Random(1);
        // The seed 1 gives the same pixels on every run. Random colours compress badly, so the
        // result stays large even at low quality.
        for (int i = 0; i < pixels.length; i++) {
            // Alpha is set to 0xff for full opacity, and nextInt(0x1000000) gives any RGB value
            // from 0 to 0xFFFFFF.
            pixels[i] = 0xff000000 | random.nextInt(0x1000000);
        }
        Bitmap dots = Bitmap.createBitmap(pixels, 1200, 1200, Bitmap.Config.ARGB_8888);
        // Scaling to 2400 × 2400 without filtering turns each dot into a 2 × 2 block; in ARGB_8888
        // that is 2400 × 2400 × 4 = 23,040,000 bytes.
        assertNotNull(BitmapUtils.compressBitmap(Bitmap.createScaledBitmap(dots, 2400, 2400, false)));
    }
}
