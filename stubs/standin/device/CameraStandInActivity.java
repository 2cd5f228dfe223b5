/*
 * Stand-in for the device's camera, video recorder and picture cropper (a device can't be had here):
 * it answers the app's ACTION_IMAGE_CAPTURE, ACTION_VIDEO_CAPTURE and crop requests by writing a plain
 * picture (a solid grey JPEG) or a short placeholder recording to the requested output (a file, or a
 * content address the app grants), and returns RESULT_OK; without an output it returns RESULT_CANCELED.
 */
package standin.device;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CameraStandInActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Uri out = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		if (out == null || out.getPath() == null) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		boolean content = "content".equals(out.getScheme());
		File file = new File(out.getPath());
		if (!content && file.getParentFile() != null) file.getParentFile().mkdirs();
		try (OutputStream os = content ? getContentResolver().openOutputStream(out) : new FileOutputStream(file)) {
			if (MediaStore.ACTION_VIDEO_CAPTURE.equals(getIntent().getAction())) {
				os.write(new byte[] { 0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'm', 'p', '4', '2' });
			} else {
				Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
				picture.eraseColor(Color.GRAY);
				picture.compress(Bitmap.CompressFormat.JPEG, 80, os);
			}
			setResult(RESULT_OK);
		} catch (IOException e) {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
