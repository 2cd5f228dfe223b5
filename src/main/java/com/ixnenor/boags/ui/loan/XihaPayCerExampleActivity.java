/*
 * Shows a sample certificate photo under a fixed title, choosing the image from the intent's type
 * extra; a click routed to onClickEvent closes the screen.
 */
package com.ixnenor.boags.ui.loan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.umeng.analytics.MobclickAgent;

public class XihaPayCerExampleActivity extends XihaPayBaseActivity {
	/**
	 * Key and values for the intent extra.
	 */
	public static String TYPE = "type";
	public static String TYPE_XIHA = "Xiha";
	public static String TYPE_WD = "withDraw";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_xiha_cerphoto_ex);
		this.setTitle();
		ImageView imageView = (ImageView) findViewById(R.id.cer_ex_image);
		String type = getIntent().getStringExtra(TYPE);
		// Only TYPE_XIHA is compared, so TYPE_WD or any other value falls through to the withdraw
		// image. The extra must be present: getStringExtra returns null when it is missing, and
		// equals would then throw.
		if (type.equals(TYPE_XIHA)) {
			imageView.setImageResource(R.drawable.xiha_cer_example);
		}else{
			imageView.setImageResource(R.drawable.wd_cer_example);
		}
	}
	private void setTitle(){
		TextView title = (TextView) findViewById(R.id.top_title);
		title.setText(getResources().getString(R.string.profile_image_example));
	}
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Ignores which view was clicked; any view wired to this handler finishes the screen.
	 */
	public void onClickEvent(View view) {
		finish();
	}


}
