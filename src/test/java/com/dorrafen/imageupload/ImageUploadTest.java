/*
 * Checks under Robolectric that an ID photo is compressed to at most 100 KB and that uploading it
 * hands the server's picture path to the fragment's listener. The test inits the plugin and hosts
 * the upload fragment in a FragmentActivity. It then writes a noisy JPEG to the cache directory
 * and compresses that file in place. Only then does it upload the file and wait for the path.
 */
package com.dorrafen.imageupload;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;

import com.dorrafen.image.ImageCompressor;
import com.dorrafen.superpayment.SuperPaymentPlugin;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.SdkApi;
import testsupport.Flow;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageUploadTest {

    /** A detailed photo is compressed in place within the 100 KB budget and uploaded; the server's picture path comes back. */
    @Test
    public void photoCompressedAndUploaded() throws Exception {
        Flow.server();
        SuperPaymentPlugin.init(RuntimeEnvironment.getApplication(), "release", SdkApi.PARTNER_ID, SdkApi.SECRET_KEY);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImageUploadFragment fragment = ImageUploadFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Single-element array so the listener lambda can store the path in an effectively final
        // local.
        final String[] picPath = new String[1];
        fragment.setPicPathListener(path -> picPath[0] = path);
        fragment.setUploadSuccessListener(() -> { });

        File photo = new File(activity.getCacheDir(), "id_front.jpg");
        Bitmap bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[1600 * 1200];
        java.util.Random grain = new java.util.Random(1);
        // Full alpha over random 24-bit colours from a fixed seed. The noise keeps the quality-100
        // JPEG well over budget, so the compression has real work to do, and the seed makes every
        // run write the same bytes.
        for (int i = 0; i < pixels.length; i++) pixels[i] = 0xff000000 | grain.nextInt(0x1000000);
        bitmap.setPixels(pixels, 0, 1600, 0, 0, 1600, 1200);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ImageCompressor.compress(photo, 800, 400);
        // The size must be within 1 to 102400 bytes (100 × 1024). An empty file fails as well.
        assertTrue(photo.length() > 0 && photo.length() <= 100 * 1024);
        fragment.uploadImage(photo);
        // Polls until the listener has stored a path; the fragment reports it only after the
        // upload.
        Flow.until("the picture path", () -> picPath[0] != null);
        assertTrue(picPath[0].startsWith("/sdk/img/"));
    }
}
