/*
 * Makes QR code bitmaps and opens the ShareSDK one-key share panel through two independent static
 * helpers that share no state. createQRImage turns a string into a fixed-size black-and-white
 * image. goShare fills an OnekeyShare with title, text, link and image, then shows it.
 */
package com.ixnenor.boags.ui.trainee.activity;

import com.ixnenor.boags.utils.Config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.ixnenor.boags.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class ShareTools {
    public static Bitmap createQRImage(String content) {
        // Stays null and is returned as null when ZXing throws WriterException, so callers must
        // handle a null bitmap.
        Bitmap bitmap = null;
        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, 600, 600, hints);
            // 360000 is 600 × 600, one ARGB int per pixel in row-major order; for example x=5, y=2
            // lands at index 2*600+5 = 1205.
            int[] pixels = new int[360000];
            for (int y = 0; y < 600; y++) {
                //纵向坐标y
                for (int x = 0; x < 600; x++) {
                    //横向坐标x
                    if (matrix.get(x, y)) {
                        // Set matrix cells become opaque black and unset cells opaque white, so
                        // the image has no transparency.
                        pixels[y * 600 + x] = 0xff000000;
                    } else {
                        pixels[y * 600 + x] = 0xffffffff;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, 600, 0, 0, 600, 600);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static void goShare(Context context, final String url, String title, final String text, final String imagePath, String site, View.OnClickListener listener) {
        // The SDK is initialized on every call, before the share object is built.
        ShareSDK.initSDK(context);
        OnekeyShare oks = new OnekeyShare();
        // A null or empty imagePath falls back to the logo image fetched from the server's static
        // path.
        if (!TextUtils.isEmpty(imagePath)) {
            oks.setImagePath(imagePath);//确保SDcard下面存在此张图片
        } else {
            oks.setImageUrl(Config.BASE_URL + "/static/xifu_files/logos/icon_logo_share.png");
        }
        oks.setTitle(title);
        oks.setTitleUrl(url);
        // The url is appended directly after text with no separator, so text should end with its
        // own spacing if one is wanted.
        oks.setText(text + url);
        oks.setUrl(url);
        oks.setSite(site);
        oks.setSiteUrl(url);
        oks.setCustomerLogo(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_logo_share),
                context.getResources().getString(R.string.app_name), listener);
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Only for the SinaWeibo platform, the shared params are replaced: text plus url,
                // the local image path (even if empty), and the url field cleared to null.
                if ("SinaWeibo".equals(platform.getName())) {
                    paramsToShare.setText(text + url);
                    paramsToShare.setImagePath(imagePath);
                    paramsToShare.setUrl(null);
                }
            }
        });
        oks.show(context);
    }
}
