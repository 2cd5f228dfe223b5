/*
 * Renders CenterInfo items as cards with a time, a title, an image, an abstract and a details
 * area. The screen width is read once at construction and sizes the image height of every row.
 * Rows are recycled through a cache stored in the row's tag, so each bind resets the line limit,
 * the visibility and the click listener for the current item. Tapping the details area opens
 * ServiceDetailWebViewActivity on the item's full-text URL.
 */
package com.ixnenor.boags.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.CenterInfo;
import com.ixnenor.boags.ui.servicecenter.ServiceDetailWebViewActivity;
import com.ixnenor.boags.utils.Config;
import com.bumptech.glide.Glide;

import java.util.List;

public class ServiceInfoListAdapter extends BaseAdapter {

    Context mContext;
    private List<CenterInfo> centerInfoList;
    private float mWinWidth;


    public ServiceInfoListAdapter(Context context, List<CenterInfo> centerInfos) {
        this.mContext = context;
        this.centerInfoList = centerInfos;
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Display width in pixels, read once and kept for the adapter's lifetime.
        mWinWidth = manager.getDefaultDisplay().getWidth();
    }


    public int getCount() {
        return centerInfoList == null ? 0 : centerInfoList.size();
    }


    public Object getItem(final int position) {
        return null;
    }


    public long getItemId(final int position) {
        return 0;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        final  ServiceInfoListAdapterViewCache viewCache;
        if (convertView == null) {
            viewCache = new ServiceInfoListAdapterViewCache(this);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.list_item_school_info, null);
            viewCache.tv_time = (TextView) convertView.findViewById(R.id.text_time);
            viewCache.text_title = (TextView) convertView.findViewById(R.id.text_title);
            viewCache.img_img = (ImageView) convertView.findViewById(R.id.img_img);
            viewCache.tv_abstract = (TextView) convertView.findViewById(R.id.tv_abstract);
            viewCache.Details_rl = (RelativeLayout) convertView.findViewById(R.id.educational_details);
            convertView.setTag(viewCache);
        } else {
            viewCache = (ServiceInfoListAdapterViewCache) convertView.getTag();
        }
        final CenterInfo info = centerInfoList.get(position);
        // Both branches set both properties because the row may be recycled. Without the else, a
        // row last used for an item with a URL would keep the three-line clip and the visible
        // details area.
        if (!TextUtils.isEmpty(info.getFull_text_url())) {
            viewCache.tv_abstract.setMaxLines(3);
            viewCache.Details_rl.setVisibility(View.VISIBLE);
        } else {
            viewCache.tv_abstract.setMaxLines(Integer.MAX_VALUE);
            viewCache.Details_rl.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind so it captures this position's info. Keeping
        // the old listener would open the previous item's URL.
        viewCache.Details_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ServiceDetailWebViewActivity.class);
                intent.putExtra("mainUrl", info.getFull_text_url());
                intent.putExtra("form", "YKT");
                mContext.startActivity(intent);
            }
        });

        viewCache.tv_time.setText(info.getCreate_time());
        viewCache.text_title.setText(info.getTitle());
        // The cast requires the image's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams aListhw = (LinearLayout.LayoutParams) viewCache.img_img.getLayoutParams();
        // The height is 0.2625 of the width left after subtracting Config.dip2px(mContext, 50).
        // With width 1080 and that call giving 150, (1080 − 150) × 0.2625 = 244.125, which the
        // cast truncates to 244.
        aListhw.height = (int) ((mWinWidth - Config.dip2px(mContext, 50)) * 0.2625);
        viewCache.img_img.setLayoutParams(aListhw);
        // Glide shows the placeholder until the image arrives and, because the target view is
        // reused, replaces any earlier load into it.
        Glide.with(mContext)
                .load(info.getImage_url())
                .fitCenter()
                .placeholder(R.drawable.ykt_default)
                .crossFade()
                .into(viewCache.img_img);
        viewCache.tv_abstract.setText(info.getText_abstract());
        return convertView;

    }

}
