/*
 * Shows the outcome of an identity check as either a waiting screen or a not-passed screen with a
 * re-upload button. onCreate reads the intent's typeValue. TYPE_FROM_SEARCH triggers checkState,
 * which posts to the status URL with the session cookie and device info, and any other value shows
 * the waiting screen directly. The HTTP callbacks do not touch views. Instead they send a Message
 * whose what code (1 waiting, 2 certificate not passed, 3 video missing) the handler turns into
 * showWaitUI or showUnpassUI, plus a click target for mReUnloadBtn.
 */
package com.ixnenor.boags.ui.loan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

public class XihaPayWaitVertifyActivity extends XihaPayBaseActivity
{
    /**
     * Holds the waiting text; showWaitUI shows it and showUnpassUI hides it.
     */
    private RelativeLayout mWaitTextLayoutId;
    /**
     * Not-passed label; showUnpassUI prepends the server's reason to the text it already holds.
     */
    private TextView mUnpassText;
    private ImageView mImageView;
    /**
     * Hidden while waiting; the handler sets its click target, listenerCer for case 2 and
     * listenerVideo for case 3.
     */
    Button mReUnloadBtn;

    /**
     * Status endpoint, built once from Config when the class loads.
     */
    private static String URL = Config.BASE_URL + Config.XIHA_URL_STATUE;
    /**
     * Intent extra key read in onCreate; callers pass TYPE_FROM_COMMIT or TYPE_FROM_SEARCH.
     */
    public static final String TYPE_FROM_VALUE = "typeValue";
    public static final int TYPE_FROM_COMMIT = 1000;
    public static final int TYPE_FROM_SEARCH = 1001;
    /**
     * Applies checkState's outcome code to the views; a what value other than 1, 2 or 3 changes
     * nothing.
     */
    Handler handler = new Handler()
    {
        public void handleMessage(android.os.Message msg)
        {
            switch (msg.what)
            {
            case 1:
                showWaitUI();

                Config.hideProgress();
                break;
            case 2:
                showUnpassUI(msg.getData().getString("errorMessage"));

                Config.hideProgress();

                mReUnloadBtn.setOnClickListener(listenerCer);
                break;
            case 3:
                // Case 3 passes no reason, so the label keeps its own text, and the progress
                // dialog is left for onFinish to hide.
                showUnpassUI(null);
                mReUnloadBtn.setOnClickListener(listenerVideo);
                break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to TYPE_FROM_COMMIT, so only an explicit TYPE_FROM_SEARCH
        // queries the server.
        int typeValue = getIntent().getIntExtra(TYPE_FROM_VALUE, TYPE_FROM_COMMIT);
        setContentView(R.layout.xiha_fragment_wait_vertify);
        mWaitTextLayoutId = (RelativeLayout) findViewById(R.id.xiha_layout_wait_id);
        mUnpassText = (TextView) findViewById(R.id.xiha_text_unpass_id);
        mImageView = (ImageView) findViewById(R.id.xiha_photo_id);
        mReUnloadBtn = (Button) findViewById(R.id.reupload);

        if (typeValue == TYPE_FROM_SEARCH)
        {
            checkState();
        }
        else
        {
            showWaitUI();
        }
    }

    private void checkState()
    {
        // onFinish closes the progress dialog opened here, and so do handler cases 1 and 2.
        Config.showProgress(getContext(), R.string.loadingcontent);
        AsyncHttpClient client = new AsyncHttpClient(Config.getSchemeRegistry());
        RequestParams params = Config.addOSInfo(getContext());
        // 60 seconds, given in milliseconds.
        client.setTimeout(60 * 1000);
        // The stored session id goes out as the Cookie header so the request runs under the user's
        // session.
        client.addHeader("Cookie", Config.getSessionId(getContext()));

        client.post(URL, params, new AsyncHttpResponseHandler()
        {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
            {
                // After the error is reported, a failed request falls back to the waiting screen
                // (code 1).
                error.printStackTrace();
                Config.showThrowableMsg(error, getApplicationContext());
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                Config.hideProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
            {
                // Defaults to 1, the waiting screen, which is kept when retcode is not 0000, when
                // status is ATP but video_upload is not FALSE, or when status is none of ATN, NOA
                // and UPF.
                Message message = new Message();
                message.what = 1;
                try
                {
                    JSONObject json = new JSONObject(new String(responseBody));
                    if (json.getString("retcode").equals("0000"))
                    {
                        JSONObject dataObject = json.getJSONObject("data");
                        // ATP together with a video_upload status of FALSE gives case 3, so the
                        // button leads to the video step.
                        if (dataObject.has("realname_certify")
                                && dataObject.getJSONObject("realname_certify").getString("status").equals(ENUM_STATE.ATP.name()))
                        {
                            if (dataObject.has("video_upload")
                                    && dataObject.getJSONObject("video_upload").getString("status").equals("FALSE"))
                            {
                                message.what = 3;
                            }
                        }
                        else
                        {
                            // Also reached when realname_certify is absent; getJSONObject then
                            // throws, and the catch sends the default code 1.
                            JSONObject realName = dataObject.getJSONObject("realname_certify");
                            if (realName.getString("status").equals(ENUM_STATE.ATN.name())
                                    || realName.getString("status").equals(ENUM_STATE.NOA.name())
                                    || realName.getString("status").equals(ENUM_STATE.UPF.name()))
                            {
                                Bundle bundle = new Bundle();
                                bundle.putString("errorMessage", realName.getString("result_message"));
                                message.setData(bundle);
                                message.what = 2;
                            }
                        }
                    }
                    handler.sendMessage(message);
                }
                catch (Exception e)
                {
                    // The message still goes out with whatever code was set before the exception,
                    // usually 1, so the handler always gets a result.
                    e.printStackTrace();
                    handler.sendMessage(message);
                }
            }
        });
    }

    final void showUnpassUI(String text)
    {

        // If isLegalStr accepts the reason, it is joined with a comma: reason "photo unclear" and
        // current label "please retry" give "photo unclear,please retry". Each call prepends to
        // whatever the label holds.
        if (isLegalStr(text))
        {

            mUnpassText.setText(new StringBuilder(String.valueOf(text)).append(",").append(mUnpassText.getText()).toString());
        }

        mImageView.setVisibility(View.VISIBLE);
        mWaitTextLayoutId.setVisibility(View.GONE);
        mUnpassText.setVisibility(View.VISIBLE);
        mImageView.setImageResource(R.drawable.xiha_vertfy_unpass);
        mReUnloadBtn.setVisibility(View.VISIBLE);

    }

    /**
     * Reverses showUnpassUI: the waiting layout and wait image are shown, and the not-passed label
     * and re-upload button are hidden.
     */
    final void showWaitUI()
    {
        mImageView.setVisibility(View.VISIBLE);
        mWaitTextLayoutId.setVisibility(View.VISIBLE);
        mUnpassText.setVisibility(View.GONE);
        mImageView.setImageResource(R.drawable.xiha_vertfy_from_wait);
        mReUnloadBtn.setVisibility(View.GONE);
    }

    /**
     * Reopens the certificate photo step; REORDER_TO_FRONT brings an existing instance forward
     * instead of stacking a new one.
     */
    View.OnClickListener listenerCer = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            startActivity(new Intent(getContext(), XihaCerPhotoActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));

        }
    };
    /**
     * Reopens the video upload step, used when the real-name check passed but no video was
     * uploaded.
     */
    View.OnClickListener listenerVideo = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            startActivity(new Intent(getContext(), XihaPayVideoUploadActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        }
    };

    /**
     * Public, void and taking a View, as an android:onClick handler must be; it returns to
     * XihaFlowActivity.
     */
    public void onClickEvent(View v)
    {
        startActivity(new Intent(getContext(), XihaFlowActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
        // Back opens XihaFlowActivity, and the key still reaches the superclass, so it is not
        // consumed here.
        case KeyEvent.KEYCODE_BACK:
            startActivity(new Intent(getContext(), XihaFlowActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
            break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Umeng session tracking; the onPause and onResume calls are kept in pairs.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
