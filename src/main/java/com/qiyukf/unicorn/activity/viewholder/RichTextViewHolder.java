/*
 * Renders a card message with a title, picture, description and note, and opens the card's URL on
 * tap. The bubble width comes from the screen width, and the background comes from UI
 * customization for the received or sent side. The picture is loaded asynchronously. The imageUrl
 * field records the URL requested by the current binding, and load callbacks apply their result
 * only while it still matches, so a reused holder does not show an earlier message's picture. A
 * tap goes to a registered click listener if there is one, and otherwise to an ACTION_VIEW intent.
 */
package com.qiyukf.unicorn.activity.viewholder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.nim.uikit.ImageLoaderHelper;
import com.qiyukf.nim.uikit.common.util.string.RegexPatterns;
import com.qiyukf.nim.uikit.common.util.sys.ScreenUtil;
import com.qiyukf.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.attachment.message.CardAttachment;

import java.util.regex.Matcher;

/**
 * 图文混编
 */
public class RichTextViewHolder extends MsgViewHolderBase {

    protected TextView titleView;

    ImageView imageView;

    private TextView descriptionView;

    private TextView noteView;

    /**
     * Set in refreshView and read by onItemClick, so a click uses the card bound last.
     */
    private CardAttachment attachment;

    /**
     * URL of the picture requested by the latest refreshView, or null when none was requested;
     * async callbacks compare against it.
     */
    private String imageUrl;

    @Override
    protected final int getLayoutId() {
        return R.layout.ysf_message_item_rich_text;
    }

    @Override
    protected final void bindViews() {
        titleView = (TextView) findView(R.id.message_item_title);
        imageView = (ImageView) findView(R.id.message_item_image);
        descriptionView = (TextView) findView(R.id.message_item_description);
        noteView = (TextView) findView(R.id.message_item_note);
    }

    @Override
    protected final void refreshView() {
        attachment = (CardAttachment) message.getAttachment();
        LinearLayout layout = (LinearLayout) findView(R.id.message_item_layout);
        // The width is the screen width in dp minus 158 dp, converted back to pixels. For example,
        // a 360 dp screen gives a 202 dp bubble.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtil.dipToPx(ScreenUtil.pxToDip(ScreenUtil.getScreenWidth()) - 158), FrameLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);

        if (isReceivedMessage()) {
            UICustomization customization = UnicornImpl.getOptions().uiCustomization;
            // A customization resource id above zero wins; otherwise the built-in left selector is
            // used for received messages.
            containerLayout.setBackgroundResource(customization != null && customization.msgRichTextItemBackgroundLeft > 0 ?
                    customization.msgRichTextItemBackgroundLeft : R.drawable.ysf_message_item_rich_text_left_selector);
        } else {
            UICustomization customization = UnicornImpl.getOptions().uiCustomization;
            // The same rule applies to sent messages, falling back to the built-in right selector.
            containerLayout.setBackgroundResource(customization != null && customization.msgRichTextItemBackgroundRight > 0 ?
                    customization.msgRichTextItemBackgroundRight : R.drawable.ysf_message_item_rich_text_right_selector);
        }

        titleView.setText(attachment.getTitle());

        // Reset before any load, so callbacks from a previous binding see a different URL and are
        // ignored.
        imageUrl = null;
        if (attachment.getPicture() != null) {
            // After trimming, only http, https and file URLs are loaded; anything else shows the
            // default image.
            final String url = attachment.getPicture().trim();
            if (url.startsWith("http://") || url.startsWith("https://") || url
                    .startsWith("file://")) {
                imageUrl = url;
                // The default image is shown while loading, so the view does not keep the previous
                // message's picture.
                imageView.setImageResource(R.drawable.ysf_message_item_rich_text_default);
                ImageLoaderHelper.loadImage(
                        url,
                        imageView.getWidth(), imageView.getHeight(),
                        new ImageLoaderListener() {
                            @Override
                            public void onLoadComplete(Bitmap bitmap) {
                                // Ignore results for a URL this holder no longer shows.
                                if (url.equals(imageUrl)) {
                                    imageView.setImageBitmap(bitmap);
                                }
                            }

                            @Override
                            public void onLoadFailed(Throwable e) {
                                if (url.equals(imageUrl)) {
                                    imageView
                                            .setImageResource(
                                                    R.drawable.ysf_message_item_rich_text_default);
                                }
                            }
                        });
            } else {
                imageView.setImageResource(R.drawable.ysf_message_item_rich_text_default);
            }
        } else {
            imageView.setImageResource(R.drawable.ysf_message_item_rich_text_default);
        }

        noteView.setText(attachment.getNote());
        descriptionView.setText(attachment.getDesc());
    }

    @Override
    protected final void onItemClick() {
        if (attachment.getUrl() != null) {
            String url = attachment.getUrl().trim();
            // Only URLs that fully match the web URL pattern are opened; other values are ignored.
            Matcher matcher = RegexPatterns.WEB_URL.matcher(url);
            if (matcher.matches()) {
                Uri uri = Uri.parse(url);
                // 自动判断协议类型
                String scheme = uri.getScheme();
                if (TextUtils.isEmpty(scheme)) {
                    url = "http://" + url;
                    uri = Uri.parse(url);
                }
                // Any exception from the listener or from startActivity is swallowed, so the tap
                // does nothing in that case.
                try {
                    OnMessageItemClickListener listener = UnicornImpl.getOptions().onMessageItemClickListener;
                    if (listener != null) {
                        listener.onURLClicked(context, url);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    // 未发现合适对应的 app
                }
            }
        }
    }

    @Override
    protected final int getLeftPadding() {
        return 0;
    }

    @Override
    protected final int getRightPadding() {
        return 0;
    }

}
