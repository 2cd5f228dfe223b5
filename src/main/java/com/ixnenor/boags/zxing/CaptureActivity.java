/*
 * Opens the camera in onResume and releases it in onPause, showing the preview on the layout's
 * SurfaceView. The activity is the preview callback, so every frame goes through onPreviewFrame to
 * decodeFrame. The first frame that decodes calls handleDecode, which sets mDone so later frames
 * are ignored, opens a screen for URL or JSON text, returns the text and finishes.
 */
package com.ixnenor.boags.zxing;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.WebBizActivity;
import com.ixnenor.boags.ui.shop_to_pay.model.ShopToPayBusinessMessage;
import com.ixnenor.boags.ui.shop_to_pay.view.ShopToPayMainActivity;
import com.ixnenor.boags.utils.Config;

/**
 * Scans a QR code: each preview frame of the camera is decoded with ZXing until one holds a code.
 * Its text is handed on: a web address opens in the business web page, a shop's code the shop
 * payment, and the text goes back to the caller as the "result" extra.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

	private Camera mCamera;
	private final QRCodeReader mReader = new QRCodeReader();
	/**
	 * Set by the first decoded code; frames can still arrive before finish takes effect.
	 */
	private boolean mDone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		((SurfaceView) findViewById(R.id.capture_preview_view)).getHolder().addCallback(this);
		findViewById(R.id.capture_back_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			mCamera = Camera.open();
			mCamera.setPreviewCallback(this);
		} catch (RuntimeException noCamera) {
			mCamera = null;
		}
		SurfaceHolder holder = ((SurfaceView) findViewById(R.id.capture_preview_view)).getHolder();
		// After a pause the surface can still be valid, and surfaceCreated is not called again in
		// that case, so the preview is started here.
		if (holder.getSurface() != null && holder.getSurface().isValid()) {
			surfaceCreated(holder);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mCamera != null) {
			// The callback is cleared before release so no frame reaches decodeFrame through a
			// released camera.
			mCamera.setPreviewCallback(null);
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (mCamera != null) {
			try {
				mCamera.setPreviewDisplay(holder);
				mCamera.startPreview();
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// Frames arrive on the thread that opened the camera, here the main thread, so decoding
		// runs there.
		Camera.Size size = camera.getParameters().getPreviewSize();
		decodeFrame(data, size.width, size.height);
	}

	/** Decodes one preview frame (NV21: its first width*height bytes are the luminance); true when it held a code. */
	public boolean decodeFrame(byte[] data, int width, int height) {
		if (mDone || data == null) {
			return false;
		}
		// The whole frame is used as the crop, with no horizontal flip.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
		try {
			Result result = mReader.decode(new BinaryBitmap(new HybridBinarizer(source)));
			handleDecode(result.getText());
			return true;
		} catch (NotFoundException e) {
			return false;
		} catch (ReaderException e) {
			return false;
		} finally {
			// Reset after every attempt, whether it found a code or not, before the next frame.
			mReader.reset();
		}
	}

	/** Hands the scanned text on. */
	void handleDecode(String text) {
		mDone = true;
		if (text.startsWith("http://") || text.startsWith("https://")) {
			Intent web = new Intent(this, WebBizActivity.class);
			web.putExtra("url", text);
			web.putExtra("isNeedCode", false);
			startActivity(web);
		} else if (text.startsWith("{")) {
			// a shop's code: the fields of its ShopToPayBusinessMessage, as JSON
			try {
				startActivity(new Intent(this, ShopToPayMainActivity.class).putExtra(ShopToPayMainActivity.SCAN_Content,
						new Gson().fromJson(text, ShopToPayBusinessMessage.class)));
			} catch (JsonParseException notAShopCode) {
				Config.putLog("not a shop code: " + text);
			}
		}
		// Every decoded text is returned before finishing, including one that opened another
		// screen or failed to parse as a shop code.
		setResult(RESULT_OK, new Intent().putExtra("result", text));
		finish();
	}
}
