/*
 * Builds a full-screen vertical layout in code and returns its root for a caller to attach. Inside
 * is a single frame that stacks a three-column image grid under a hidden text view of the same
 * size. Each call makes a new view tree with no shared state. Callers reach the grid and the text
 * view through their ids.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResDimens;

@SuppressWarnings("all")
public class sp_realname_fragment_photo_gallery{
    public static View getView(Context context){
                LinearLayout root = new LinearLayout(context,null);
                // -1 is MATCH_PARENT, so the root fills its parent both ways. The params are
                // FrameLayout ones, the type a FrameLayout parent expects.
                FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(-1,-1);
               root.setLayoutParams(rootParams);
               root.setOrientation(1);
                FrameLayout container = new FrameLayout(context,null);
                LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(-1,-1);
               container.setLayoutParams(containerParams);
                GridView gridView = new GridView(context,null);
                FrameLayout.LayoutParams gridParams = new FrameLayout.LayoutParams(-1,-1);
               gridView.setLayoutParams(gridParams);
               gridView.setId(R.id.list);
               // Stretch mode 2 is STRETCH_COLUMN_WIDTH and the column count is fixed at 3. The
               // 90dp width is a starting size, and the three columns widen to share any width
               // left after the 4dp gaps.
               gridView.setColumnWidth(ResDimens.getPx("90dp"));
               gridView.setGravity(17);
               gridView.setHorizontalSpacing(ResDimens.getPx("4dp"));
               gridView.setNumColumns(3);
               gridView.setStretchMode(2);
               gridView.setVerticalSpacing(ResDimens.getPx("4dp"));
               container.addView(gridView);
                TextView emptyView = new TextView(context,null);
                FrameLayout.LayoutParams emptyParams = new FrameLayout.LayoutParams(-1,-1);
               emptyView.setLayoutParams(emptyParams);
               emptyView.setId(R.id.empty);
               emptyView.setGravity(17);
               // 4 is INVISIBLE. The text view keeps its full-size place over the grid but is not
               // drawn until code makes it visible.
               emptyView.setVisibility(4);
               container.addView(emptyView);
               root.addView(container);
        return root;
    }
}
