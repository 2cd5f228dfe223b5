/*
 * When the Web activity holds a non-empty share URL, a click turns that URL into a QR bitmap, puts
 * it in the activity's QR image view and shows the QR overlay.
 */
package com.ixnenor.boags;

import android.graphics.Bitmap;
import android.view.View;

import com.ixnenor.boags.ui.trainee.activity.ShareTools;

class QrShowListener implements View.OnClickListener {
    final Web web;

    QrShowListener(Web web) {
        this.web = web;
    }

    @Override
    public void onClick(View v) {
        // A null or empty share URL leaves the overlay as it was.
        if (web.mShareUrl != null && !"".equals(web.mShareUrl) && web.mShareUrl.length() > 0) {
            Bitmap qr_bitmap = ShareTools.createQRImage(web.mShareUrl);
            web.mQrImg.setImageBitmap(qr_bitmap);
            web.mQrLayout.setVisibility(View.VISIBLE);
        }
    }
}
