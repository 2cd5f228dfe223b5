/*
 * Loads image files into bitmaps on one background thread and keeps them in a memory-bounded cache
 * that all callers share through one instance. loadBitmap answers from the cache at once or queues
 * a LoadTask. The LoadTask decodes the file, posts the result to a LoadCallbackHandler for the
 * caller's callback, and then stores it back here through putCachedBitmap.
 */
package com.dorrafen.superpayment.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.support.v4.util.LruCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步加载图片
 */
public class BitmapLoader {
		
	private static BitmapLoader INSTANCE = new BitmapLoader();
	
	private LruCache<String, Bitmap> cache;
	
	private ExecutorService executor;
	
	private BitmapLoader(){
		// One thread, so queued loads run one at a time in the order they were submitted.
		executor = Executors.newFixedThreadPool(1);
		int memoryClass = (int) (Runtime.getRuntime().maxMemory() / 1024);
		// The cache budget is in kilobytes, a quarter of the heap limit, to match the kilobyte
		// sizes from BitmapLruCache. For example, a 64 MB limit gives 65536 KB, so the budget is
		// 16384 KB.
		int cacheSize = memoryClass / 4;
		cache = new BitmapLruCache(this , cacheSize);
	}
	
	/**
	 * 异步加载Bitmap
	 */
	public Bitmap loadBitmap(String pathName, Point reqSize, BitmapCallback callback) {
		Bitmap bitmap = getCachedBitmap(pathName);
		// The handler is made on the calling thread, so that thread needs a Looper, and the
		// callback runs there.
		LoadCallbackHandler handler = new LoadCallbackHandler(this , callback, pathName);
		if (bitmap == null) {
			executor.execute(new LoadTask(this , pathName, handler));
		}
		return bitmap;
	}
	
	public static BitmapLoader getInstance(){
		return INSTANCE;
	}
	
	/**
	 * For a 400x300 image and a 100x100 request, the ratios are 4 and 3, and the smaller, 3, wins.
	 * A zero requested side gives 1.
	 */
	private int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int inSampleSize = 1;
		if (reqWidth != 0 && reqHeight != 0) {
		// Raw height and width of image
			final int height = options.outHeight;
			final int width = options.outWidth;
			if (height > reqHeight || width > reqWidth) {
		
			// Calculate ratios of height and width to requested height and width
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			final int heightRatio = Math.round((float) height / (float) reqHeight);
		
		// Choose the smallest ratio as inSampleSize value, this will guarantee
			// a final image with both dimensions larger than or equal to the
					// requested height and width.
			inSampleSize = widthRatio < heightRatio ? widthRatio : heightRatio;
			}
		}
		return inSampleSize;
	}
	
	private Bitmap getCachedBitmap(String pathName){
		return this.cache.get(pathName);
	}
	
	Bitmap decodeSampledBitmap(String pathName, int width, int height){
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathName, options);
		options.inSampleSize = calculateSampleSize(options , width , height);
		options.inJustDecodeBounds = false;			
		return BitmapFactory.decodeFile(pathName, options);
	}
	
	final void putCachedBitmap(String path , Bitmap bitmap){
		Bitmap cached = getCachedBitmap(path);
		if(cached == null && bitmap != null){
			cache.put(path, bitmap);
		}
	}
	
}
