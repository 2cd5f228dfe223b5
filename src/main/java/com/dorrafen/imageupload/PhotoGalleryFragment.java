/*
 * Photo picker screen. onAttach shows a loading dialog, onCreate starts a PhotoLoader, and
 * onLoadFinished copies the loader's list into photoItems, the list behind the grid's
 * PhotoAdapter. Tapping a photo compresses it into a new temp JPEG, passes that file to the static
 * imagePickerListener, sets RESULT_OK and navigates back. The progress dialog is dismissed on
 * load, reset, pause, stop or detach, whichever comes first.
 */
package com.dorrafen.imageupload;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.dorrafen.adapter.PhotoAdapter;
import com.dorrafen.image.ImageCompressor;
import com.dorrafen.image.ImageResultListener;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.PhotoItem;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.utils.PhotoLoader;
import com.dorrafen.superpayment.utils.ResourceHelper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PhotoGalleryFragment extends BaseActivityFragment implements LoaderManager.LoaderCallbacks<List<PhotoItem>>, android.widget.AdapterView.OnItemClickListener {
    protected PhotoAdapter adapter;
    protected TextView emptyView;
    protected ArrayList<PhotoItem> photoItems;
    protected ProgressDialog progressDialog;
    /**
     * Static, so the latest newInstance call sets it for all instances; when it is null, a picked
     * photo is compressed but not delivered.
     */
    private static ImageResultListener imagePickerListener;
    private GridView gridView;

    public static PhotoGalleryFragment newInstance(ImageResultListener imagePickerListener) {
        PhotoGalleryFragment.imagePickerListener = imagePickerListener;
        return new PhotoGalleryFragment();
    }

    /**
     * Returns null when external storage is not mounted. Otherwise it prefers the public Pictures
     * folder and falls back to data/data/acmepay/images under the storage root when that folder is
     * missing or not writable, creating the fallback folder if it is absent.
     */
    private File createImageDir(final Context context) {
        File galleryFile = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            galleryFile = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (galleryFile == null || !galleryFile.exists() || !galleryFile.canWrite()) {
                galleryFile = new File(Environment.getExternalStorageDirectory(),
                        "data/data/acmepay/images");
                if (!galleryFile.exists()) {
                    galleryFile.mkdirs();
                }
            }
        }
        return galleryFile;
    }

    /**
     * Cancels only a dialog that is showing, so the repeated lifecycle calls do nothing after the
     * first.
     */
    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    //在相册选择照片
    @SuppressLint("SimpleDateFormat")
    private File createImageFileTemp() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // File.createTempFile adds random characters between this prefix and .jpg, so names differ
        // even within the same second.
        String imageFileName = "JPEG_" + timeStamp + "_";
        File albumF = createImageDir(getContext());
        File imageF;
        // Without a storage directory no file is made, and onItemClick then stops without
        // delivering anything.
        if (albumF == null) {
            imageF = null;
        } else {
            imageF = File.createTempFile(imageFileName, ".jpg", albumF);
        }
        return imageF;
    }


    /**
     * photos must be non-null; the list is refilled in place because the adapter holds this same
     * photoItems instance.
     */
    public void updatePhotos(Loader<List<PhotoItem>> loader, List<PhotoItem> photos) {
        photoItems.clear();

        for (int i = 0; i < photos.size(); i++) {
            PhotoItem photo = photos.get(i);
            photoItems.add(photo);
        }
        adapter.notifyDataSetChanged();
        updateEmptyView();
        dismissProgress();
    }

    @Override
    public void initViews() {

    }

    public void showEmptyText() {
        emptyView.setText("No Photos!");
    }


    protected void updateEmptyView() {
        if (adapter.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            showEmptyText();
        } else {
            emptyView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The cast needs the adapter set in onCreateView to be a BaseAdapter; invalidateOptionsMenu
     * makes the host activity rebuild its menu.
     */
    protected void refreshGrid() {
        getActivity().invalidateOptionsMenu();
        BaseAdapter adapter = (BaseAdapter) gridView.getAdapter();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The dialog is created from the host activity and shown before any view exists;
        // setCancelable lets the user dismiss it with back.
        progressDialog = new ProgressDialog(this.getActivity());
        progressDialog.setMessage("加载图库...");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // photoItems must exist before onCreateView builds the adapter on it; initLoader with id 0
        // reuses a loader that already exists when the fragment is recreated.
        photoItems = new ArrayList<>();
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public Loader<List<PhotoItem>> onCreateLoader(int id, Bundle args) {
        return new PhotoLoader(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity().getBaseContext();
        View view = ResourceHelper.inflateLayout(getContext(), R.layout.sp_realname_fragment_photo_gallery, null);
        gridView = (GridView) view.findViewById(R.id.list);
        emptyView = (TextView) view.findViewById(R.id.empty);
        adapter = new PhotoAdapter(context, R.layout.sp_realname_photo_item, photoItems, gridView);
        gridView.setAdapter(adapter);
        // This runs before loading finishes, so the empty text shows until onLoadFinished fills
        // the grid.
        updateEmptyView();
        gridView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        dismissProgress();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // position indexes photoItems through the adapter.
        String filePath = adapter.getItem(position).getPath();
        refreshGrid();
        File imgFile = null;
        try {
            imgFile = createImageFileTemp();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If createImageFileTemp failed, imgFile is null here, so nothing is compressed or delivered.
        if (imgFile == null) {
            return;
        }
        // The gallery file and the temp file are passed with 1280 and 720; the temp file is what
        // gets delivered.
        ImageCompressor.compressFile(new File(filePath), imgFile, 1280, 720);
        if (imagePickerListener != null) {
            imagePickerListener.onImage(imgFile);
        }
        setResultCode(Activity.RESULT_OK);
        navigateBack();

    }

    @Override
    public void onLoadFinished(Loader<List<PhotoItem>> loader, List<PhotoItem> data) {
        updatePhotos(loader, data);
    }

    @Override
    public void onLoaderReset(Loader<List<PhotoItem>> loader) {
        // The loader's data is gone, so the grid is emptied and the empty text shown.
        photoItems.clear();
        adapter.notifyDataSetChanged();
        updateEmptyView();
        dismissProgress();
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissProgress();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissProgress();
    }
}
