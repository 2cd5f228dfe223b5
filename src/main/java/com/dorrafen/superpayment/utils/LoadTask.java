/*
 * Background job that decodes one file at a fixed 100x100 target, sends the bitmap to the handler,
 * then caches it.
 */
package com.dorrafen.superpayment.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class LoadTask implements Runnable{
	
	final BitmapLoader loader;
	
	final String imagePath;
	
	final Handler handler;
	
	LoadTask(BitmapLoader loader , String imagePath , Handler handler){
		this.loader = loader;
		this.imagePath = imagePath;
		this.handler = handler;
	}

	@Override
	public void run() {
		Bitmap bitmap = loader.decodeSampledBitmap(imagePath, 100, 100);
		Message msg = handler.obtainMessage();
		msg.obj = bitmap;
		handler.sendMessage(msg);
		// Runs after the send. A null bitmap, or a path that is already cached, is not stored.
		loader.putCachedBitmap(imagePath, bitmap);
	}
	
}
