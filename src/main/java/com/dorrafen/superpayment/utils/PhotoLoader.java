/*
 * Loads the device photo list off the main thread via PhotoQueryUtil.queryPhotos and caches the
 * last result in photos. When loading starts again, the cached list is delivered straight away
 * instead of querying again; otherwise forceLoad runs loadInBackground, whose result comes back
 * through deliverResult into deliverPhotos.
 */
package com.dorrafen.superpayment.utils;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.dorrafen.superpayment.model.PhotoItem;

import java.util.List;

public class PhotoLoader extends AsyncTaskLoader {
    private List<PhotoItem> photos;

    public PhotoLoader(Context context) {
        super(context);
    }

    public List<PhotoItem> queryPhotos(){
        return PhotoQueryUtil.queryPhotos(getContext());
    }

    @Override
    public void deliverResult(Object data) {
        deliverPhotos((List<PhotoItem>) data);
    }

    public void deliverPhotos(List<PhotoItem> data) {
        if (isReset() && data != null) {
            releasePhotos(data);
        }
        // Because the lists are swapped before releasing, the previous list goes to releasePhotos
        // only after the new one is stored and, when the loader is started, delivered.
        List<PhotoItem> oldPhotos = photos;
        photos = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
        if (oldPhotos != null) {
            releasePhotos(oldPhotos);
        }
    }

    @Override
    public Object loadInBackground() {
        return queryPhotos();
    }

    @Override
    public void onCanceled(Object data) {
        deliverCanceledPhotos((List<PhotoItem>) data);
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        if (photos != null) {
            releasePhotos(photos);
            photos = null;
        }
    }

    @Override
    protected void onStartLoading() {
        if (photos != null) {
            deliverPhotos(photos);
        } else {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading(){
        cancelLoad();
    }

    /**
     * Empty hook. Every release path in this class ends here, so a subclass can override it to
     * free the items.
     */
    protected void releasePhotos(List<PhotoItem> photoList){

    }

    public void deliverCanceledPhotos(List<PhotoItem> photoList){
        super.onCanceled(photoList);
        releasePhotos(photoList);
    }
}
