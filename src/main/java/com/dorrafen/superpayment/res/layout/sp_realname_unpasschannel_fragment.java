/*
 * Builds a frame holding one white list view that wraps its height, and returns the frame.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;

@SuppressWarnings("all")
public class sp_realname_unpasschannel_fragment{
    public static View getView(Context context){
                FrameLayout root = new FrameLayout(context,null);
                // The root carries AbsListView params, the type a ListView or GridView parent
                // expects for its children. The height wraps the inner list.
                AbsListView.LayoutParams rootParams = new AbsListView.LayoutParams(-1,-2);
               root.setLayoutParams(rootParams);
                ListView listView = new ListView(context,null);
                FrameLayout.LayoutParams listParams = new FrameLayout.LayoutParams(-1,-2);
               listView.setLayoutParams(listParams);
               listView.setId(R.id.sp_realname_unpasschannel_chooseway_lv);
               listView.setBackgroundColor(ResColors.getColor(R.color.white));
               root.addView(listView);
        return root;
    }
}
