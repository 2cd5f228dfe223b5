/*
 * Binds a list of message entities to list rows that use one of two layouts, picked per row from
 * the message type. getItemViewType maps a parsed type of 3 to the image layout and every other
 * type to the text-only layout. getView inflates or recycles a row, caches its child views in a
 * holder stored as the view's tag, and fills it. It also records each row's reference URL in the
 * position-keyed map urll. The row's details area then launches the web view screen with the URL
 * looked up in that map at click time.
 */
package com.ixnenor.boags.ui.servicecenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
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
import com.ixnenor.boags.bean.MessageNewEntity;
import com.ixnenor.boags.ui.servicecenter.ServiceDetailWebViewActivity;
import com.ixnenor.boags.utils.Config;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

public class ServiceAdapter extends BaseAdapter
{
    Context context;

    private List<MessageNewEntity> data;

    private final int TYPE_1 = 0;

    private final int TYPE_2 = 1;

    /**
     * Screen width in pixels, read once in the constructor and used only to size the image in
     * type-3 rows.
     */
    private float mWinWidth;

    /**
     * Holds only the URL of the row currently being bound; it is overwritten at the start of every
     * getView call's fill step.
     */
    private String full_text_url;

    /**
     * Maps list position to reference URL. getView writes it, and the click listeners read it when
     * tapped, not when bound.
     */
    HashMap<Integer, String> urll = new HashMap<Integer, String>();

    public ServiceAdapter(Context context, List<MessageNewEntity> data)
    {
        this.context = context;
        this.data = data;
        WindowManager mWm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        mWinWidth = mWm.getDefaultDisplay().getWidth();
    }

    public int getCount()
    {
        return data.size();
    }

    public Object getItem(int position)
    {
        return data.get(position);
    }

    /**
     * The row id is simply the position passed in.
     */
    public long getItemId(int id)
    {
        return id;
    }
    /**
     * The message type string must parse as an integer, since Integer.parseInt throws on null or
     * non-numeric text. For example, "3" gives TYPE_1 and "5" gives TYPE_2.
     */
    @Override
    public int getItemViewType(int position) {

        int type = Integer.parseInt(data.get(position).getMesssageType());

        switch (type) {

            case 3:

                return TYPE_1;


        }

        return TYPE_2;
    }

    /**
     * Must equal the number of distinct values getItemViewType can return, so that ListView only
     * hands back a recycled view created for the same type.
     */
    @Override
    public int getViewTypeCount() {

        //这里把View的所有类型条目加起来，一般就两种，一种普通样式，一种复杂样式，就返回2
        return 2;
    }



    public View getView(final int position, View convertView, ViewGroup parent)
    {
        MessageHolder1 holder1 = null;
        MessageHolder2 holder2 = null;

        int type=getItemViewType(position);

        // A new row gets its layout inflated and its children looked up once, and the holder is
        // kept as the view's tag. Recycled rows just read that tag back.
        if (convertView == null) {
            //根据布局文件的类型不同创建xxxHolder
            switch (type) {
                case TYPE_1:
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.item_message_1, null);
                    holder1 = new MessageHolder1();
                    holder1.space_rl = (RelativeLayout) convertView
                            .findViewById(R.id.haedSpace_rl);
                    holder1.img_img = (ImageView) convertView
                            .findViewById(R.id.iv_msg);
                    holder1.text_title = (TextView) convertView
                            .findViewById(R.id.tv_pet_no);
                    holder1.currenttime = (TextView) convertView
                            .findViewById(R.id.tv_msg_time);
                    holder1.tv_abstract = (TextView) convertView
                            .findViewById(R.id.type_descri);
                    holder1.Details_rl = (RelativeLayout) convertView
                            .findViewById(R.id.reference_rl);
                    convertView.setTag(holder1);
                    break;

                case TYPE_2:
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.item_message, null);
                    holder2 = new MessageHolder2();
                    holder2.space_rl = (RelativeLayout) convertView
                            .findViewById(R.id.haedSpace_rl);
                    holder2.currenttime = (TextView) convertView
                            .findViewById(R.id.tv_msg_time);
                    holder2.text_title = (TextView) convertView
                            .findViewById(R.id.tv_pet_no);

                    holder2.tv_abstract = (TextView) convertView
                            .findViewById(R.id.type_descri);
                    holder2.Details_rl = (RelativeLayout) convertView
                            .findViewById(R.id.reference_rl);
                    convertView.setTag(holder2);
                    break;


            }


        } else {

            // The cast matches because ListView passes back only views of the same view type, and
            // each type's view was tagged with its own holder class.
            switch (type) {
                case TYPE_1:
                    holder1 = (MessageHolder1) convertView.getTag();
                    Log.e("convertView= ","布局样式一");
                    break;

                case TYPE_2:
                    holder2 = (MessageHolder2) convertView.getTag();
                    Log.e("convertView= ","布局样式二");
                    break;

            }
        }
        full_text_url=data.get(position).getFullTextUrl();  //参考资料URL的值

        switch (type) {

            case TYPE_1:


                // Descriptions longer than 68 characters are cut to their first 58 plus "...". A
                // 70-character text becomes 61 characters, while one of 59 to 68 characters is
                // shown whole.
                String textt = data.get(position).getMessageDescription();  //消息描述的内容长度控制
                if (textt != null && textt.length() > 68)
                {
                    textt = textt.substring(0, 58) + "...";
                }

                holder1.currenttime.setText(data.get(position).getPushMessageTime());		//消息推送的时间
                holder1.text_title.setText(data.get(position).getMessageTitle());	//消息的标题
                holder1.tv_abstract.setText(textt);					//消息的描述
                // A new listener is set on every bind, replacing the one a recycled view carried.
                // The captured position selects the URL from urll.
                holder1.Details_rl.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        Intent mIntent = new Intent(context,
                                ServiceDetailWebViewActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        mIntent.putExtra("mainUrl", urll.get(position));
                        context.startActivity(mIntent);

                    }
                });

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder1.img_img
                        .getLayoutParams();
                // Height is (screen width minus the value Config.dip2px returns for 50) times
                // 0.2625. For example, with width 1080 and a returned 150, (1080 - 150) * 0.2625 =
                // 244.125, stored as 244.
                layoutParams.height = (int) ((mWinWidth - Config.dip2px(
                        context, 50)) * 0.2625);
                holder1.img_img.setLayoutParams(layoutParams);
                Glide.with(context).load(data.get(position).getMessageIcon())
                        .fitCenter().placeholder(R.drawable.icon_1_kung).crossFade().into(holder1.img_img);


                // Both branches set every view they touch, because a recycled row keeps the
                // visibility and max lines from whatever it showed before. With a URL, the
                // description is capped at three lines, the details area is shown and the spacer
                // is hidden. Without one, the reverse applies.
                if (full_text_url != null && full_text_url.length() > 0)
                {
                    urll.put(position, full_text_url);		//通过定向的URL地址进行详情章节的跳转
                    holder1.tv_abstract.setMaxLines(3);
                    holder1.Details_rl.setVisibility(View.VISIBLE);

                    holder1.space_rl.setVisibility(View.GONE);
                }
                else
                {
                    holder1.tv_abstract.setMaxLines(Integer.MAX_VALUE);
                    holder1.Details_rl.setVisibility(View.GONE);

                    holder1.space_rl.setVisibility(View.VISIBLE);
                }


                break;

            case TYPE_2:
                if (full_text_url != null && full_text_url.length() > 0)
                {
                    urll.put(position, full_text_url);
                    holder2.tv_abstract.setMaxLines(3);
                    holder2.Details_rl.setVisibility(View.VISIBLE);

                    holder2.space_rl.setVisibility(View.GONE);
                }
                else
                {
                    holder2.tv_abstract.setMaxLines(Integer.MAX_VALUE);
                    holder2.Details_rl.setVisibility(View.GONE);

                    holder2.space_rl.setVisibility(View.VISIBLE);
                }
                // Type-2 rows show the sub-business type as their title. A title over 18
                // characters is cut to its first 9 plus "...", and a description over 90
                // characters is cut to its first 60 plus "...".
                String text = data.get(position).getSubBusiType();
                if (text != null && text.length() > 18)
                {
                    text = text.substring(0, 9) + "...";
                }
                String textt2 = data.get(position).getMessageDescription();
                if (textt2 != null && textt2.length() > 90)
                {
                    textt2 = textt2.substring(0, 60) + "...";
                }
                holder2.currenttime.setText(data.get(position).getPushMessageTime());
                holder2.text_title.setText(text);
                holder2.tv_abstract.setText(textt2);

                holder2.Details_rl.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        Intent mIntent = new Intent(context, ServiceDetailWebViewActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        mIntent.putExtra("mainUrl", urll.get(position));
                        context.startActivity(mIntent);

                    }
                });

                break;
        }

        return convertView;
    }

    /**
     * Caches the child views of an item_message_1 row, which is the type-3 layout with an image.
     */
    public final class MessageHolder1
    {
        TextView text_title;

        TextView currenttime;



        TextView tv_abstract;

        TextView text_subhead;



        ImageView img_img;


        RelativeLayout Details_rl;

        RelativeLayout space_rl;
    }
    /**
     * Caches the child views of an item_message row. getView assigns no image view for this
     * layout.
     */
    public final class MessageHolder2
    {


        TextView text_title;

        TextView currenttime;



        TextView tv_abstract;

        TextView text_subhead;


        ImageView img_img;

        RelativeLayout Details_rl;

        RelativeLayout space_rl;
    }

}
