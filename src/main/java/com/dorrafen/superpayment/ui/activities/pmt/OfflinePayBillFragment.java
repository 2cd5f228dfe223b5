/*
 * Shows the bill for an offline payment and can save it as a picture. newInstance stores an
 * OfflinePayItem in the arguments under "OFFLINE_ITEM"; onCreate reads it back, initViews copies
 * its fields into the text views and wires the close image, and onResume wires the save button.
 * initViews needs the item from onCreate and throws without it, and onResume needs saveButton from
 * initViews. Saving draws the bill view into a bitmap, writes it as a JPEG to the public Pictures
 * directory, asks the media scanner to index it, posts a notification that opens it and shows a
 * toast.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.OfflinePayItem;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;

public class OfflinePayBillFragment extends BaseActivityFragment {
    private TextView orderNoView;
    private TextView productNameView;
    private TextView collectBankView;
    private TextView depositBankView;
    private TextView bankNoView;
    private TextView bankNameView;
    private TextView usageView;
    private TextView moneyView;
    private TextView chineseMoneyView;
    private OfflinePayItem billItem;
    private Button saveButton;
    private ImageView closeImage;

    // Draws the view into a new bitmap of its measured size.
    public static Bitmap restoreViewStates(View v) {
        // Uses the measured size, so the view must already be measured; createBitmap throws for a
        // width or height of zero.
        int w = v.getMeasuredWidth();
        int h = v.getMeasuredHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Lays the view out again at its current bounds before drawing, so draw works from the
        // same position and size.
        int left = v.getLeft(), top = v.getTop(), right = v.getRight(), bottom = v.getBottom();
        v.layout(left, top, right, bottom);
        v.draw(canvas);
        return bitmap;
    }

    public static OfflinePayBillFragment newInstance(OfflinePayItem item) {
        OfflinePayBillFragment fragment = new OfflinePayBillFragment();

        Bundle bundle = new Bundle();
        // The key must match the one onCreate reads back.
        bundle.putSerializable("OFFLINE_ITEM", item);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Broadcasts a media scanner request for the single file so it is indexed without waiting for
     * a full rescan.
     */
    public static void scanMediaFile(String path, Context context) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(path));
        mediaScanIntent.setData(uri);
        context.sendBroadcast(mediaScanIntent);
    }

    final void saveBillImage() {
        final View bill = findView(R.id.sp_pmt_offline_bill_info);
        // The name is a fixed prefix, an underscore, the order number and ".jpg"; the same string,
        // leading separator included, becomes the notification text. Saving twice for one order
        // overwrites the earlier file.
        final String path = File.separator + "线下支付_" + billItem.getOrderNo() + ".jpg";
        Bitmap screenshot = restoreViewStates(bill);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Creates the Pictures directory when it is absent, so opening the output stream does not
        // fail on a missing parent.
        if (!pictures.exists()) pictures.mkdirs();
        // try saving file
        try {
            File file = new File(pictures, path);
            FileOutputStream outputStream = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality.
            screenshot.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();

            // Scanned only after the stream is closed, so the scanner sees the complete file.
            scanMediaFile(file.getAbsolutePath(), getActivity());

            // try sendNotification
            try {
                Intent onClickIntent = new Intent(Intent.ACTION_VIEW);
                onClickIntent.setDataAndType(Uri.fromFile(file), "image/*");
                // Request code 1 and no flags; tapping the notification views the saved file as an
                // image.
                PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(),
                        1,
                        onClickIntent,
                        0);
                int appIcon = getActivity().getApplicationInfo().icon;
                NotificationManager manager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationCompat.Builder notification = new NotificationCompat.Builder(getActivity())
                        .setContentTitle("已保存订单截图信息")
                        .setContentText(path)
                        .setSmallIcon(appIcon)
                        .setContentIntent(pendingIntent)
                        .setTicker("点击查看")
                        .setAutoCancel(true);
                // Id 1 means a later save replaces the earlier notification instead of adding
                // another.
                manager.notify(1, notification.build());
            } catch (Exception e) {
                e.printStackTrace();
            }

            ToastUtils.showShortToast(getActivity(), "图片已保存到图库");

        } catch (Exception e) {
            ToastUtils.showShortToast(getActivity(), e.getLocalizedMessage());
        }
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_pmt_offline_bill_info_activity_fragment);

        orderNoView = (TextView) findView(R.id.sp_pmt_offline_bill_info_order_no_tv);
        productNameView = (TextView) findView(R.id.sp_pmt_offline_bill_info_productname_tv);
        collectBankView = (TextView) findView(R.id.sp_pmt_offline_bill_info_collectbank_tv);
        depositBankView = (TextView) findView(R.id.sp_pmt_offline_bill_info_deposit_bank_tv);
        bankNoView = (TextView) findView(R.id.sp_pmt_offline_bill_info_bankno_tv);
        bankNameView = (TextView) findView(R.id.sp_pmt_offline_bill_info_bankname_tv);
        usageView = (TextView) findView(R.id.sp_pmt_offline_bill_info_usage_tv);
        moneyView = (TextView) findView(R.id.sp_pmt_offline_bill_info_money_tv);
        chineseMoneyView = (TextView) findView(R.id.sp_pmt_offline_bill_info_money_chinese_tv);
        saveButton = (Button) findView(R.id.sp_pmt_offline_bill_info_activity_fragment_save_btn);
        closeImage = (ImageView) findView(R.id.sp_pmt_offline_bill_info_activity_fragment_close_img);

        // Checked after the lookups; a missing item stops the screen with an exception rather than
        // leaving the views empty.
        if (billItem == null) {
            throw new IllegalArgumentException("Can't request bill info!");
        }

        orderNoView.setText(this.billItem.getOrderNo());
        productNameView.setText(this.billItem.getProductName());
        collectBankView.setText(this.billItem.getBankName());
        depositBankView.setText(this.billItem.getOpeningBank());
        bankNoView.setText(this.billItem.getBrandedCardNo());
        bankNameView.setText(this.billItem.getBrandedCardName());
        // The usage field shows the offline pay code.
        usageView.setText(billItem.getOfflinePayCode());
        moneyView.setText(this.billItem.getMoney());
        chineseMoneyView.setText(this.billItem.getChineseMoney());

        closeImage.setOnClickListener(new BillCloseClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments set by newInstance; without them getArguments returns null and this
        // line throws.
        billItem = (OfflinePayItem) getArguments().getSerializable("OFFLINE_ITEM");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Attached here rather than in initViews; saveButton must already be assigned by
        // initViews.
        this.saveButton.setOnClickListener(new BillSaveClickListener(this));
    }

}
