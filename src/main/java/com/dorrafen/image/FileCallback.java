/*
 * Single-method callback handed a File; ImagePicker delivers its request-192 photo through it.
 */
package com.dorrafen.image;

import java.io.File;

public interface FileCallback {
	void onFile(File file);
}
