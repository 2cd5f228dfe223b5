package com.ixnenor.boags.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.PayCenterInfoBaseEntity;
import com.ixnenor.boags.ui.shop_to_pay.model.ShopToPayBusinessMessage;
import com.ixnenor.boags.ui.shop_to_pay.view.ShopToPayMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Flow;

/** Paying a campus shop from its QR code: amount, order, then the pay centre with that order. */
@RunWith(RobolectricTestRunner.class)
public class PayShopTest {

	@After
	public void settle() throws Exception {
		Flow.settle();
	}

	static ShopToPayMainActivity shop(String shopKey) {
		ShopToPayBusinessMessage m = new ShopToPayBusinessMessage();
		m.setShop_key(shopKey);
		m.setShop_name("第一食堂");
		m.setShop_master_name("李四");
		m.setShop_mobile("13900000001");
		m.setCashier_key("C1");
		m.setQr_code_key("Q1");
		Intent i = new Intent().putExtra(ShopToPayMainActivity.SCAN_Content, m);
		return Robolectric.buildActivity(ShopToPayMainActivity.class, i).setup().get();
	}

	@Test
	public void shopOrderOpensPayCentre() throws Exception {
		PayLogin.fresh();
		ShopToPayMainActivity a = shop("S100");
		EditText amount = a.findViewById(R.id.shop_to_pay_main_pay_amount);
		amount.setText("012.345");
		// the field keeps a plain amount: no leading zero, two decimals
		assertEquals("12.34", amount.getText().toString());
		a.findViewById(R.id.shop_to_pay_main_ok).performClick();
		Intent[] pay = new Intent[1];
		Flow.until("the pay centre", () -> (pay[0] = shadowOf(a).getNextStartedActivity()) != null);
		assertEquals("com.ixnenor.boags.ui.PayCenterActivity", pay[0].getComponent().getClassName());
		PayCenterInfoBaseEntity order = (PayCenterInfoBaseEntity) pay[0].getSerializableExtra("baseEntity");
		assertEquals("12.34", order.getPay_amount());
		assertEquals("第一食堂", order.getSeller_name());
	}

	@Test
	public void unknownShopIsRefused() throws Exception {
		PayLogin.fresh();
		ShopToPayMainActivity a = shop("NOPE");
		((EditText) a.findViewById(R.id.shop_to_pay_main_pay_amount)).setText("5");
		a.findViewById(R.id.shop_to_pay_main_ok).performClick();
		Flow.until("the refusal", () -> "商户不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(a).getNextStartedActivity());
		assertFalse(a.isFinishing());
	}
}
