/*
 * Callback that ImagePicker calls with the output image File after a successful request-191
 * result.
 */
package com.dorrafen.image;

import java.io.File;

public interface ImageResultListener {
	void onImage(File imgFile);
}
