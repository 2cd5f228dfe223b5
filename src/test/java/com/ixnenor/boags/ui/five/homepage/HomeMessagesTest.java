/*
 * Tests the home screen's message list. Each test seeds items for a fresh user through the standin
 * HomeApi, opens the home screen, taps one message-type entry and checks the screen it opens and
 * what that screen lists. tapMessage finds the entry through row, which matches on biz_type and a
 * set msg_total. rows leaves header and footer views out of the count, and rowsAfterLoadMore
 * triggers one load-more and counts once after a fixed 200 ms advance. Flow.settle runs after
 * every test.
 */
package com.ixnenor.boags.ui.five.homepage;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.ConfigActivityEntity;
import com.ixnenor.boags.db.DBManager;
import com.ixnenor.boags.ui.HistoryEventFlowActivity;
import com.ixnenor.boags.ui.ordercenter.OrderCenterActivity;
import com.ixnenor.boags.ui.servicecenter.ServiceCenterServiceActivity;
import com.ixnenor.boags.ui.servicecenter.ServiceCenterYktActivity;
import com.ixnenor.boags.views.xlistview.XListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.HomeApi;
import standin.StartApi;
import testsupport.Flow;

/** The message box: event history by pages (an event opening its link), service messages and campus-card news stored in the database and shown. */
@RunWith(RobolectricTestRunner.class)
public class HomeMessagesTest {

	@After
	public void settle() throws Exception {
		Flow.settle();
	}

	/**
	 * typeId is a string resource whose text is compared with each entry's biz_type.
	 */
	static void tapMessage(FiveMainActivity home, int typeId) throws Exception {
		ListView list = (ListView) home.findViewById(R.id.home_page_message_lv);
		String type = home.getString(typeId);
		// The list fills after loading, so the entry is waited for before its position is read
		// again.
		Flow.until("the " + type + " entry with news", () -> row(list, type) >= 0);
		int i = row(list, type);
		// The click passes no view and uses the position as the item id too.
		list.performItemClick(null, i, i);
	}

	static int row(ListView list, String type) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object o = list.getAdapter().getItem(i);
			// An entry of the right type but without msg_total is skipped, so a type with no news
			// never matches and tapMessage keeps waiting.
			if (o instanceof ConfigActivityEntity && type.equals(((ConfigActivityEntity) o).getBiz_type())
					&& ((ConfigActivityEntity) o).getMsg_total() != null) return i;
		}
		// A result of -1 means no such entry yet, which keeps the wait in tapMessage going.
		return -1;
	}

	static int rows(ListView list) {
		// The adapter's count includes header and footer views, so, for example, 12 with one
		// header and one footer gives 10 real rows.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** Waits for the first page of ten, loads more and counts the rows then shown. */
	static int rowsAfterLoadMore(XListView list) throws Exception {
		// Exactly ten rows must show before load-more, so a first page of another size fails here.
		Flow.until("the first page", () -> list.getAdapter() != null && rows(list) == 10);
		list.startLoadMore();
		// Flow's clock is moved 200 ms on, and the count is then taken once, without further
		// waiting.
		Flow.advance(200);
		return rows(list);
	}

	@Test
	public void eventHistoryLoadsPageByPage() throws Exception {
		StartApi.User u = HomeFlow.user();
		// This seeds 23 events in all: 22 plain ones and then the bill event, so the first two
		// pages hold 10 and 20 rows.
		for (int i = 0; i < 22; i++) HomeApi.addEvent(u, "事件" + i, "第" + i + "条", "", "");
		HomeApi.addEvent(u, "账单", "新账单", "", "xifu://bill_center_page");
		FiveMainActivity home = HomeFlow.home(u);
		tapMessage(home, R.string.event_flow_msg);
		HistoryEventFlowActivity history = Flow.next(home, HistoryEventFlowActivity.class);
		ListView list = (ListView) history.findViewById(R.id.listview_history);
		Flow.until("the first page", () -> rows(list) == 10);
		((com.ixnenor.boags.views.xlistview.XListView) list).startLoadMore();
		Flow.advance(200);
		Flow.until("the second page", () -> rows(list) == 20);
		list.performItemClick(null, 1, 1); // the newest event, with its bill link
		// The bill event's link leads to the order center.
		assertEquals(OrderCenterActivity.class.getName(), HomeFlow.nextScreen(history));
	}

	@Test
	public void serviceMessagesAndCampusNewsAreStoredAndShown() throws Exception {
		StartApi.User u = HomeFlow.user();
		HomeApi.addServiceMessage(u, "缴费提醒", "请按时缴纳学费");
		HomeApi.addCampusNews(u, "停水通知", "明日停水");
		FiveMainActivity home = HomeFlow.home(u);
		tapMessage(home, R.string.xifu_say);
		ServiceCenterServiceActivity service = Flow.next(home, ServiceCenterServiceActivity.class);
		ListView serviceList = (ListView) service.findViewById(R.id.servicelistview);
		Flow.until("the service message", () -> rows(serviceList) == 1);
		// Storage is checked by reading the database directly, not only the rows on screen.
		assertEquals("请按时缴纳学费", new DBManager(home).queryServiceList().get(0).getMessageDescription());

		// The same home activity is tapped again after the service screen was opened from it.
		tapMessage(home, R.string.school_notice);
		ServiceCenterYktActivity news = Flow.next(home, ServiceCenterYktActivity.class);
		ListView newsList = (ListView) news.findViewById(R.id.servicelistview);
		Flow.until("the campus news", () -> rows(newsList) == 1);
		assertEquals("明日停水", new DBManager(home).query("yktnews").get(0).getText_abstract());
	}

	@Test
	public void serviceMessagesAndCampusNewsLoadTheirSecondPage() throws Exception {
		StartApi.User u = HomeFlow.user();
		// Twelve of each means a first page of ten, and one load-more brings the remaining two,
		// for 12.
		for (int i = 0; i < 12; i++) {
			HomeApi.addServiceMessage(u, "缴费提醒" + i, "请按时缴纳学费");
			HomeApi.addCampusNews(u, "停水通知" + i, "明日停水");
		}
		FiveMainActivity home = HomeFlow.home(u);
		tapMessage(home, R.string.xifu_say);
		ServiceCenterServiceActivity service = Flow.next(home, ServiceCenterServiceActivity.class);
		assertEquals(12, rowsAfterLoadMore((XListView) service.findViewById(R.id.servicelistview)));

		tapMessage(home, R.string.school_notice);
		ServiceCenterYktActivity news = Flow.next(home, ServiceCenterYktActivity.class);
		assertEquals(12, rowsAfterLoadMore((XListView) news.findViewById(R.id.servicelistview)));
	}
}
