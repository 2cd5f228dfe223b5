/*
 * Image slot in a form. Tapping the preview opens a dialog to take a photo or pick one from the
 * gallery. The chosen file comes back through onFile or onImage, which show it and pass its path
 * and bitmap to imageReadyListener. uploadImage sends a file through UploadImageApi, and
 * UploadCallback reports the outcome to picPathListener or uploadSuccessListener. initViews must
 * run first, since it builds the views, the ImagePicker and the listener fields that the pickers
 * receive.
 */
package com.dorrafen.imageupload;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dorrafen.image.FileCallback;
import com.dorrafen.image.ImagePicker;
import com.dorrafen.image.ImageResultListener;
import com.dorrafen.log.Logger;
import com.dorrafen.mpay.UploadImageApi;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.utils.ResourceHelper;

import java.io.File;

public class ImageUploadFragment extends BaseActivityFragment implements DialogInterface.OnClickListener, View.OnClickListener, FileCallback, ImageResultListener {
    private ImagePicker uploadPresenter;
    private ImageView previewImage;
    private ImageView reuploadImage;
    private ImageReadyListener imageReadyListener;
    private File imageFile;
    PicPathListener picPathListener;
    UploadSuccessListener uploadSuccessListener;



    public static ImageUploadFragment newInstance() {
        return new ImageUploadFragment();
    }

    /**
     * Item 0 opens the camera and item 1 the gallery; PickSourceListener maps the index to the
     * screen.
     */
    final void showPickDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("选择图片");
        builder.setItems(new String[]{"拍照", "从相册选择"}, new PickSourceListener(this));
        builder.create();
        builder.show();
    }

    public void setImageReadyListener(ImageReadyListener imageReadyListener) {
        this.imageReadyListener = imageReadyListener;
    }

    public void setUploadSuccessListener(UploadSuccessListener uploadSuccessListener) {
        this.uploadSuccessListener = uploadSuccessListener;
    }

    public void setPicPathListener(PicPathListener picPathListener) {
        this.picPathListener = picPathListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    /**
     * Called from PhotoTakenCallback with the compressed photo. The file is decoded twice, once
     * for the preview and once for the listener; imageReadyListener must be set beforehand, as it
     * is called without a null check.
     */
    @Override
    public void onFile(File file) {
        imageFile = file;
        previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        previewImage.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        reuploadImage.setVisibility(View.VISIBLE);
        imageReadyListener.onImageReady(file.getPath(), BitmapFactory.decodeFile(file.getAbsolutePath()));
    }

    public void showImagePath(String path) {
        // A null or empty path leaves the current image untouched.
        if (!TextUtils.isEmpty(path)) {
            previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            previewImage.setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }


    @Override
    public void onClick(View v) {
    }

    /**
     * Called by PhotoGalleryFragment with the compressed copy; when the temp file could not be
     * created it calls nothing, so the file is never null here.
     */
    @Override
    public void onImage(File file) {
        imageFile = file;
         previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The upload placeholder drawable stays as the background behind the decoded bitmap.
        previewImage.setBackgroundDrawable(getDrawable(R.drawable.sp_upload_id));
         previewImage.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
         reuploadImage.setVisibility(View.VISIBLE);
         Logger.info("fileName",file.getName());
         imageReadyListener.onImageReady(file.getPath(),BitmapFactory.decodeFile(file.getAbsolutePath()));
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_realname_imageupload_fragment);
        // These are the fields PickSourceListener hands to CameraFragment and
        // PhotoGalleryFragment, so their results come back to this fragment.
        imageSelectListener = this;
        imagePickerListener = this;
        previewImage = (ImageView) findView(R.id.sp_realname_imageupload_img);
        reuploadImage = (ImageView) findView(R.id.sp_realname_imageupload_reupload_img);
        reuploadImage.setVisibility(View.GONE);
        uploadPresenter = new ImagePicker(this, this, this, getActivity());
        previewImage.setOnClickListener(new PreviewClickListener(this));
    }

    /**
     * Both point at this fragment once initViews has run and are null before that.
     */
    FileCallback imageSelectListener;
    ImageResultListener imagePickerListener;


    /**
     * The result arrives in UploadCallback, which needs picPathListener and uploadSuccessListener
     * to be set.
     */
    public void uploadImage(File file) {
        UploadImageApi.uploadImage(file, new UploadCallback(this));
    }

    public void setPlaceholderImage(int resourceId) {
        previewImage.setImageDrawable(ResourceHelper.getDrawable(getContext(), resourceId));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the ImagePicker built in initViews.
        uploadPresenter.onActivityResult(requestCode, resultCode, data);
    }
}
