/*
 * Runnable that redraws a single message row, but only while it is on screen, by asking that row's
 * view holder to refresh itself.
 */
package com.qiyukf.nim.uikit.session.module.message;

import android.widget.ListView;

import com.qiyukf.nim.uikit.session.viewholder.MsgViewHolderBase;

final class ItemRefreshTask implements Runnable {
    final MessageListModule module;
    final int position;


    ItemRefreshTask(MessageListModule module, int position) {
        this.module = module;
        this.position = position;
    }

    @Override
    public final void run() {
        if (this.position >= 0) {
            ListView listView = module.messageListView;
            // Visible positions are shifted by the header count to match message indexes. With one
            // header and a first visible position of 3, message 2 is child 0, so message 4 is
            // child 2.
            int firstVisiblePosition = listView.getFirstVisiblePosition() - listView.getHeaderViewsCount();
            int lastVisiblePosition = listView.getLastVisiblePosition() - listView.getHeaderViewsCount();
            Object tag = null;
            if(position >= firstVisiblePosition && position <= lastVisiblePosition){
                tag = listView.getChildAt(position - firstVisiblePosition).getTag();
            }

            // Rows that are off screen leave the tag null and are skipped.
            if (tag instanceof MsgViewHolderBase) {
                ((MsgViewHolderBase)tag).refreshCurrentItem();
            }
        }

    }
}
