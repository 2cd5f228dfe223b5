/*
 * Tests the home's content loaded from the server for a user given a room, campus news and an
 * event. item finds a list entry by business id, and the other tests reuse it for polling. The
 * first test waits for the balance tiles, then checks the drawer, the floating ad, the banners and
 * the message count. The second test checks that the home key asks for the gesture and that two
 * back presses exit.
 */
package com.ixnenor.boags.ui.five.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.ConfigActivityEntity;
import com.ixnenor.boags.ui.LoginByLockActivity;
import com.ixnenor.boags.ui.WebViewActivity;
import com.ixnenor.boags.utils.Config;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.HomeApi;
import standin.StartApi;
import testsupport.Flow;

/** The home: list, drawer, banners, balance tiles, message box and floating ad (opening its page) from the server; leaving and coming back. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	@After
	public void settle() throws Exception {
		Flow.settle();
	}

	/**
	 * Returns the first ConfigActivityEntity with the id, or null if there is none, so callers can
	 * poll until it appears.
	 */
	public static ConfigActivityEntity item(ListView list, String bizId) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object o = list.getAdapter().getItem(i);
			if (o instanceof ConfigActivityEntity && bizId.equals(((ConfigActivityEntity) o).getBiz_id())) return (ConfigActivityEntity) o;
		}
		return null;
	}

	@Test
	public void homeShowsServerListDrawerBannersBalancesAndMessages() throws Exception {
		StartApi.User u = HomeFlow.user();
		HomeApi.assignRoom(u, "A-101", "35.50");
		HomeApi.addCampusNews(u, "停水通知", "明日停水");
		HomeApi.addEvent(u, "充值成功", "手机充值50元", "1", "");
		FiveMainActivity home = HomeFlow.home(u);
		ListView list = (ListView) home.findViewById(R.id.home_page_message_lv);
		// Tile 18 must show the card balance 56.80 from enrolment, and tile 5 the room balance
		// 35.50 from assignRoom.
		Flow.until("the balance tiles", () -> item(list, "18") != null && "56.80".equals(item(list, "18").getBiz_title())
				&& "35.50".equals(item(list, "5").getBiz_title()));
		ListView drawer = (ListView) home.findViewById(R.id.lm_nav_menu_list_view);
		// Drawer items 12 and 20 must already be present once the tiles have loaded.
		assertTrue(item(drawer, "12") != null && item(drawer, "20") != null);
		Flow.until("the floating ad", () -> home.findViewById(R.id.h_float_ad_rl).getVisibility() == View.VISIBLE);
		// Tapping the ad must open its page in WebViewActivity and hide the ad.
		home.findViewById(R.id.h_float_ad_iv).performClick();
		assertEquals(Config.BASE_URL + "/static/h5/tuition.html", Flow.next(home, WebViewActivity.class).getIntent().getStringExtra("url"));
		assertEquals(View.GONE, home.findViewById(R.id.h_float_ad_rl).getVisibility());
		// Reads the fragment's banner and message lists directly, polling until they are filled.
		FiveMainFragment fragment = home.fragment;
		Flow.until("the banners", () -> fragment.mBannerDatList.size() == 3);
		// Counts the messages whose msg_total is "1", and exactly two are expected.
		Flow.until("the message box", () -> {
			int news = 0;
			for (ConfigActivityEntity m : fragment.localMessageList) if ("1".equals(m.getMsg_total())) news++;
			return news == 2;
		});
	}

	@Test
	public void backTwiceLeavesAndHomeKeyAsksForTheGesture() throws Exception {
		StartApi.User u = HomeFlow.user();
		FiveMainActivity home = HomeFlow.home(u); // the gesture lock set on login
		// The home-key broadcast must bring up the unlock screen.
		home.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
		Flow.next(home, LoginByLockActivity.class);

		// The first back press must show the press-again toast and keep the home open. The second
		// press must finish it.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(home.getString(R.string.click_again_to_exit), ShadowToast.getTextOfLatestToast());
		assertTrue(!home.isFinishing());
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(home.isFinishing());
	}
}
