/*
 * Requests a floating ad from the server as soon as it is constructed, and passes the returned
 * data to parser only on a success code. The parser hands any jump URL to the caller's listener.
 * When the ad id differs from the one stored for the current mobile number, it loads the
 * background image with Glide. Once the bitmap arrives, it is shown, the container is made visible
 * and animated, and the ad id is saved so the same image is not fetched again.
 */
package com.ixnenor.boags.newxifu.advertisement;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnenor.boags.bean.NormalResultEntity;
import com.ixnenor.boags.bean.ProFileEntity;
import com.ixnenor.boags.http.BaseJsonResponseHandler;
import com.ixnenor.boags.http.DisposeDataListener;
import com.ixnenor.boags.http.NormalHttpModel;
import com.ixnenor.boags.invokeitem.FloatingAdItem;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.SharePrefenceManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import org.json.JSONException;
import org.json.JSONObject;

public class FloatingAd {
	/**
	 * Set by parser from backgroundUrl and read later in the same parse to decide what to
	 * download.
	 */
	private String mBackgroundUrl;

	private String mGotoUrl;
	/**
	 * Kept on the instance because the Glide callback saves it after the image loads.
	 */
	String advId;
	Context context;
	ImageView h_float_ad_iv;
	private RelativeLayout h_float_ad_rl;

	public FloatingAd(Context context, ImageView h_float_ad_iv, RelativeLayout h_float_ad_rl, ReternGotoUrl listener) {
		super();
		this.context = context;
		this.h_float_ad_iv = h_float_ad_iv;
		this.h_float_ad_rl = h_float_ad_rl;
		getAdmessage(listener);
	}

	/**
	 * Keys are handled in order: backgroundUrl must be stored before advId is checked, since the
	 * download step reads it. Empty values leave fields unchanged.
	 */
	void parser(String json, ReternGotoUrl listener) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.has("backgroundUrl")) {
				String url = jsonObject.getString("backgroundUrl");
				if (!TextUtils.isEmpty(url)) {
					mBackgroundUrl = url;
				}
			}
			if (jsonObject.has("advId")) {

				String ad_id = jsonObject.getString("advId");
				if (!TextUtils.isEmpty(ad_id)) {
					this.advId = ad_id;
					String mobile = ProFileEntity.getInstance(context)
							.getMobile();
					String main_ad_id = SharePrefenceManager.getMainAdId(
							context, mobile);
					// The stored id is kept per mobile number, so each user gets a new ad image
					// once. If the ids match, nothing is downloaded and startAnimation is not
					// called.
					if (!advId.equals(main_ad_id)) {
						// 更新广告图片
						try {
							if (!TextUtils.isEmpty(mBackgroundUrl)) {
								downloadFile(mBackgroundUrl);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
			if (jsonObject.has("jumpToUrl")) {
				String url = jsonObject.getString("jumpToUrl");
				if (!TextUtils.isEmpty(url)) {
					mGotoUrl = url;
					// Called whenever a non-empty jumpToUrl is present, whether or not the image
					// was reloaded.
					listener.response(mGotoUrl);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	void startAnimation() {
		// animation resource id
		Animation turnTranslate = AnimationUtils.loadAnimation(context,
				2130968617);
		h_float_ad_rl.setVisibility(View.VISIBLE);
		h_float_ad_rl.startAnimation(turnTranslate);
	}

	public void downloadFile(String url) {

		Glide.with(context).load(url).asBitmap().fitCenter().into(new SimpleTarget() {
			@Override
			public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
				Bitmap mBitmap = (Bitmap) resource;
				h_float_ad_iv.setImageBitmap(mBitmap);
				startAnimation();
				String mobile = ProFileEntity.getInstance(context)
						.getMobile();
				// Saved only after the bitmap is ready, so if the load never completes the old id
				// stays and the next parse tries the download again.
				SharePrefenceManager.setMainAdId(context, mobile, advId);
			}
		});
	}

	public void getAdmessage(final ReternGotoUrl listener) {
		FloatingAdItem getfloatingad = new FloatingAdItem();
		NormalHttpModel<NormalResultEntity> getfloatingadmodel = new NormalHttpModel<NormalResultEntity>();
		getfloatingadmodel.invoke(
				getfloatingad,
				new BaseJsonResponseHandler(
						new DisposeDataListener<NormalResultEntity>() {
							@Override
							public void onSuccess(
									NormalResultEntity normalResultEntity) {
								String errcode = normalResultEntity.getRetcode();
								// Any other retcode, like onFailure, skips parsing, so the
								// listener is never called.
								if ((errcode.equals("000000"))) {
									parser(normalResultEntity.getData(),
											listener);
								}
							}

							@Override
							public void onFailure(
									NormalResultEntity normalResultEntity) {

							}

							@Override
							public void onFinish() {
								Config.hideProgress();
							}

						}), Config.getSessionId(context));
	}

	public interface ReternGotoUrl {
		void response(String url);
	}
}
