/*
 * Builds a camera frame from a generated QR code for tuition.html and feeds it to the capture
 * screen. The test checks that decoding the frame opens the page and returns the text as an OK
 * result.
 */
package com.ixnenor.boags.ui.five.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.ixnenor.boags.R;
import com.ixnenor.boags.newxifu.qr.QRCodeUtil;
import com.ixnenor.boags.ui.WebBizActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.zxing.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Flow;

/** Scanning from the home: a camera frame holding a page's QR code opens the page and hands the text back. */
@RunWith(RobolectricTestRunner.class)
public class HomeScanTest {

	@Test
	public void scannedPageCodeOpensThePage() throws Exception {
		FiveMainActivity home = HomeFlow.home(HomeFlow.user());
		home.findViewById(R.id.home_page_scan_pay).performClick();
		CaptureActivity capture = Flow.next(home, CaptureActivity.class);
		String url = Config.BASE_URL + "/static/h5/tuition.html";
		Bitmap code = QRCodeUtil.createQRCode(url, 240);
		int w = code.getWidth(), h = code.getHeight();
		// The frame is laid out as NV21: a w·h luminance plane with 0 for black pixels and 255 for
		// all others, followed by w·h/2 chroma bytes set to the neutral 128. A 240 by 240 bitmap
		// gives 57600 + 28800 = 86400 bytes.
		byte[] frame = new byte[w * h * 3 / 2];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) frame[y * w + x] = (byte) (code.getPixel(x, y) == Color.BLACK ? 0 : 255);
		}
		java.util.Arrays.fill(frame, w * h, frame.length, (byte) 128);
		// decodeFrame must read the code, start the web business page, and set RESULT_OK with the
		// scanned url under "result".
		assertTrue(capture.decodeFrame(frame, w, h));
		assertEquals(WebBizActivity.class.getName(), HomeFlow.nextScreen(capture));
		assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
		assertEquals(url, shadowOf(capture).getResultIntent().getStringExtra("result"));
	}
}
