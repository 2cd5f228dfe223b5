/*
 * Pays a campus shop by scanning its QR code. shop() opens the scanner from the home screen, takes
 * the CaptureActivity's camera, and feeds it one NV21 preview frame that holds a QR code with the
 * shop's JSON; decoding it opens ShopToPayMainActivity. One test enters an amount that the field
 * trims and checks that the pay centre gets an order with that amount and the shop as seller. The
 * other scans an unknown shop key and expects a refusal, with nothing started and the screen still
 * open.
 */
package com.ixnenor.boags.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.PayCenterInfoBaseEntity;
import com.ixnenor.boags.ui.five.homepage.FiveMainActivity;
import com.ixnenor.boags.ui.shop_to_pay.view.ShopToPayMainActivity;
import com.ixnenor.boags.zxing.CaptureActivity;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Flow;

/** Paying a campus shop from its QR code: scanned with the camera, amount, order, then the pay centre with that order. */
@RunWith(RobolectricTestRunner.class)
public class PayShopTest {

	/**
	 * Runs after every test in this class, however the test ended.
	 */
	@After
	public void settle() throws Exception {
		Flow.settle();
	}

	/** Opens the scanner from the home and holds the shop's QR code before its camera: the shop payment opens. */
	static ShopToPayMainActivity shop(String shopKey) throws Exception {
		FiveMainActivity home = Robolectric.buildActivity(FiveMainActivity.class).setup().get();
		home.findViewById(R.id.home_page_scan_pay).performClick();
		CaptureActivity scanner = Flow.next(home, CaptureActivity.class);
		// The scanner's camera is read from its private mCamera field by reflection, so the test
		// can push a frame into the same camera the scanner opened.
		Field opened = CaptureActivity.class.getDeclaredField("mCamera");
		opened.setAccessible(true);
		Camera camera = (Camera) opened.get(scanner);
		// The QR code is drawn at the preview size, so the frame has exactly the dimensions the
		// scanner expects.
		Camera.Size size = camera.getParameters().getPreviewSize();
		String code = new JSONObject().put("shop_key", shopKey).put("shop_name", "第一食堂").put("shop_master_name", "李四")
				.put("shop_mobile", "13900000001").put("cashier_key", "C1").put("qr_code_key", "Q1").toString();
		// UTF-8 is requested so the Chinese text in the JSON survives encoding.
		BitMatrix qr = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size.width, size.height,
				Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
		// NV21 holds width*height luminance bytes followed by half as many colour bytes. A 640x480
		// preview, for example, gives 307200 + 153600 = 460800 bytes.
		byte[] frame = new byte[size.width * size.height * 3 / 2]; // NV21: luminance, then colour
		// 128 is the neutral value for the colour bytes. The luminance part is overwritten next,
		// so the whole frame reads as a grey-level picture.
		Arrays.fill(frame, (byte) 128);
		for (int y = 0; y < size.height; y++) {
			// Each dark QR module becomes luminance 0 and each light one 255, written row by row
			// at y*width + x.
			for (int x = 0; x < size.width; x++) frame[y * size.width + x] = (byte) (qr.get(x, y) ? 0 : 255);
		}
		// Hands the frame to the scanner's preview callback as if the camera had produced it.
		// Decoding it must then open the shop payment screen.
		shadowOf(camera).invokePreviewCallback(frame);
		return Flow.next(scanner, ShopToPayMainActivity.class);
	}

	@Test
	public void shopOrderOpensPayCentre() throws Exception {
		PayLogin.fresh();
		// S100 is a shop key that the order request accepts, unlike NOPE in the other test.
		ShopToPayMainActivity a = shop("S100");
		assertEquals("第一食堂", ((TextView) a.findViewById(R.id.shop_to_pay_main_trade_name)).getText().toString());
		EditText amount = a.findViewById(R.id.shop_to_pay_main_pay_amount);
		// 012.345 has a leading zero and three decimals, so both trimming rules are used at once.
		amount.setText("012.345");
		// the field keeps a plain amount: no leading zero, two decimals
		assertEquals("12.34", amount.getText().toString());
		a.findViewById(R.id.shop_to_pay_main_ok).performClick();
		Intent[] pay = new Intent[1];
		Flow.until("the pay centre", () -> (pay[0] = shadowOf(a).getNextStartedActivity()) != null);
		assertEquals("com.ixnenor.boags.ui.PayCenterActivity", pay[0].getComponent().getClassName());
		PayCenterInfoBaseEntity order = (PayCenterInfoBaseEntity) pay[0].getSerializableExtra("baseEntity");
		assertEquals("12.34", order.getPay_amount());
		assertEquals("第一食堂", order.getSeller_name());
		// The centre is built from the very Intent the shop screen started, and the amount it
		// shows must match the order.
		PayCenterActivity centre = Robolectric.buildActivity(PayCenterActivity.class, pay[0]).setup().get();
		Flow.until("the amount to pay", () -> "￥12.34".equals(((TextView) centre.findViewById(R.id.tv_money)).getText().toString()));
	}

	@Test
	public void unknownShopIsRefused() throws Exception {
		PayLogin.fresh();
		// The scan itself still opens the shop screen; the unknown key is refused only when the
		// order is requested.
		ShopToPayMainActivity a = shop("NOPE");
		((EditText) a.findViewById(R.id.shop_to_pay_main_pay_amount)).setText("5");
		a.findViewById(R.id.shop_to_pay_main_ok).performClick();
		Flow.until("the refusal", () -> "商户不存在".equals(ShadowToast.getTextOfLatestToast()));
		// After the refusal no pay centre may start and the shop screen stays open.
		assertNull(shadowOf(a).getNextStartedActivity());
		assertFalse(a.isFinishing());
	}
}
