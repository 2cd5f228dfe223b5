/*
 * Feeds banner images to a ViewPager in a loop: with more than one banner the count is reported as
 * Integer.MAX_VALUE and each page position is folded back onto the list by modulo. Each page
 * inflates a banner layout and loads its image with Glide. Tapping a page records a "home_banner"
 * analytics event with the redirect URL and then hands that URL to NewBizBase for navigation.
 */
package com.ixnenor.boags.ui.five.homepage.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.HomeBannerEntity;
import com.ixnenor.boags.newxifu.NewBizBase;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * ViewPager适配器
 */
public class HomeBannerPageAdapter extends PagerAdapter {

    private ArrayList<HomeBannerEntity> viewlist;
    Context context;


    public HomeBannerPageAdapter(ArrayList<HomeBannerEntity> viewlist, Context context) {
        this.viewlist = viewlist;
        this.context = context;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Pages are removed from the container when the pager destroys them.
     */
    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        view.removeView((View) object);
    }

    @Override
    public int getCount() {
        // With 3 banners the pager sees Integer.MAX_VALUE pages, so swiping can go on; with
        // exactly 1 it sees 1 page and does not loop.
        return viewlist.size() > 1 ? Integer.MAX_VALUE : viewlist.size();
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes 95% of the pager width, so part of the following page is visible at the
        // edge.
        return 0.95f;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // 无限循环
        int positionReal = position % viewlist.size();
        // Example: position 7 with 3 banners gives 7 % 3 = 1, the second banner.
        if (positionReal < 0) {
            positionReal = positionReal + viewlist.size();
        }
        final HomeBannerEntity entity = viewlist.get(positionReal);
        // 自定义每个控件中的内容
        View view = LayoutInflater.from(context).inflate(R.layout.part_home_page_banner, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv);
        Glide.with(context).load(entity.getAd_img_url_m()).placeholder(R.drawable.image_default_drawable).into(imageView);


        // The page is added to the container before it is returned; destroyItem removes this same
        // view, and isViewFromObject matches the view with itself as its key.
        container.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = entity.getAd_redirect_url();
                MobclickAgent.onEvent(context, "home_banner", url);
                new NewBizBase().gotoProjectByUrl(context, url);
            }
        });
        return view;
    }
}
