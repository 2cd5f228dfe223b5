/*
 * Wraps Glide behind one lazily created shared instance, so callers load images into an ImageView
 * or a SimpleTarget through a small set of helpers. Each method builds one Glide request from the
 * given Context. It picks the source type (resource id, asset URI, path or URL string, or File)
 * and options such as placeholder, error image, cropping and caching, and Glide then loads the
 * image. Two overloads forward to others, passing zeros for the arguments they lack. Several
 * methods make no request at all on a null path, a zero resource id or a missing file, which
 * leaves the view unchanged.
 */
package com.ixnenor.boags.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;

public class GImageLoader
{

    /**
     * Stays null until the first getInstance call creates the shared loader.
     */
    private static GImageLoader sInstance;
    private GImageLoader()
    {
        
    }
    public static GImageLoader getInstance()
    {
        // The outer check skips the lock once the instance exists. The inner check runs under the
        // lock and stops two threads that both saw null from each constructing a loader.
        if(sInstance == null)
        {
            synchronized (GImageLoader.class)
            {
                if(sInstance == null)
                {
                    sInstance = new GImageLoader();
                }
            }
        }
        return sInstance;
    }

    /**
     * 清空Glide内存缓存
     * @param context
     */
    public void clearCache(final Context context)
    {
        // Returns at once. The memory cache is only cleared when the main looper runs the posted
        // runnable, so code right after clearCache cannot count on the cache being empty yet.
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                // Posted to the main thread, which Glide's clearMemory is documented to require.
                Glide.get(context).clearMemory();
            }
        });
    }
    /**
     * 显示资源图片
     *
     * @param context
     *            上下文
     * @param defResourceId
     *            要显示的本地资源图片
     * @param imageView
     *            显示图片的控件
     */
    public void displayAssestFile(Context context, int defResourceId, ImageView imageView)
    {
        // An id of 0 means no resource, so no request is made.
        if (defResourceId != 0)
        {
            Glide.with(context).load(defResourceId).dontAnimate().into(imageView);
        }
    }

    /**
     * 显示assets下的本地图片
     *
     * @param context
     * @param name
     * @param error
     * @param imageView
     */
    public void displayAssetImage(Context context, String name, int error, ImageView imageView)
    {
        Uri uri = Uri.parse("file:///android_asset/" + name + ".jpg");

        // Both memory and disk caches are skipped, so every call reads and decodes the asset
        // again.
        Glide.with(context).load(uri).fitCenter().error(error).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).fitCenter().into(imageView);
    }

    public void displayImage(final Context context, final String imagePath, final int defResourceId,
              final int width, final int height, final ImageView imageView)
    {
        // On a null path neither the placeholder nor the error image is shown.
        if (imagePath != null)
        {
            Glide.with(context).load(imagePath).dontAnimate().placeholder(defResourceId)
                    .error(defResourceId).into(imageView);
        }
    }
    /**
     * 显示网络图片
     *
     * @param context
     *            上下文
     * @param imagePath
     *            网络图片路径
     * @param defResourceId
     *            网络图片为空时显示的本地资源图片
     * @param imageView
     *            显示图片的控件
     * @param width
     *            现实的图片宽度
     */
    public void displayImage(final Context context, final String imagePath, final int defResourceId,final int width, final ImageView imageView)
    {
        // Unlike the six-argument overload, this sets no placeholder or error image and does not
        // check imagePath for null.
        Glide.with(context).load(imagePath).dontAnimate().into(imageView);
    }
    
    /**
     * 显示网络图片
     *
     * @param context
     *            上下文
     * @param imagePath
     *            网络图片路径
     * @param defResourceId
     *            网络图片为空时显示的本地资源图片
     * @param imageView
     *            显示图片的控件
     */
    public void displayImage(final Context context, final String imagePath, final int defResourceId, final ImageView imageView)
    {
        // Forwards with 0 for width and height, so a null path is skipped and defResourceId serves
        // as both placeholder and error image.
        displayImage(context, imagePath, defResourceId, 0, 0, imageView);
    }

    public void displayImage(final Context context, final String filepath, final int defResourceId, final ImageView imageView, RequestListener<String, GlideDrawable> requestListener)
    {
        // The listener gets Glide's success and failure callbacks for this request, and the image
        // is center-cropped to fill the view.
        Glide.with(context).load(filepath)
                .dontAnimate()
                .centerCrop()
                .placeholder(defResourceId)
                .error(defResourceId)
                .listener(requestListener)
                .into(imageView);
    }

    public void displayImage(Context context, String filepath, ImageView imageview)
    {
        // Resolves to the five-argument overload with 0 for defResourceId and width, so the load
        // has no placeholder, no error image and no null check.
        displayImage(context, filepath, 0, 0, imageview);
    }

    public void displayLocalFile(final Context context, final String filepath, final ImageView imageview)
    {
        // The File constructor throws NullPointerException on a null filepath, and a path that
        // does not exist is skipped.
        File imageFile = new File(filepath);
        if (imageFile.exists())
        {
            Glide.with(context).load(imageFile).dontAnimate().into(imageview);
        }
    }

    /**
     * 显示本地图片
     */
    public void displayLocalFile(final Context context, final String filepath, final ImageView imageview, int width,int height)
    {
        File imageFile = new File(filepath);
        if (imageFile.exists())
        {
            Glide.with(context).load(imageFile).dontAnimate().into(imageview);
        }
    }
    
    /**
     * 取得网络图片
     *
     * @param context
     *            上下文
     * @param imagePath
     *            网络图片路径
     * @param defResourceId
     *            网络图片为空时显示的本地资源图片
     * @param target
     *            接收图片的回调目标
     */
    public void getBitmap(Context context, String imagePath, int defResourceId,SimpleTarget<Bitmap> target)
    {
        // On a null path the target receives no callback at all. Otherwise the image is decoded as
        // a Bitmap, center-cropped and delivered to the target.
        if (imagePath != null)
        {
            Glide.with(context)
                    .load(imagePath)
                    .asBitmap()
                    .centerCrop()
                    .placeholder(defResourceId)
                    .error(defResourceId)
                    .into(target);
        }
    }
}
