/*
 * Drives the driving-school screens from a logged-in user. The first test picks a school and a
 * class, submits the sign-up form and checks the pay-centre order, then checks that the school
 * list shows the sign-up count. The second test opens the map for a school with one training
 * field. The third test makes and pays a sign-up through LoanSteps.call, then checks that the
 * progress screen offers the next instalment. openSchool is the shared path from the school list
 * to a school's detail screen.
 */
package com.ixnenor.boags.ui.driving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.PayCenterInfoBaseEntity;
import com.ixnenor.boags.map.DrivingMapDetailsActivity;
import com.ixnenor.boags.ui.car.view.StudentsProgressActivity;
import com.ixnenor.boags.ui.car.view.StudnentsListAdapterAvtivty;
import com.ixnenor.boags.ui.car.view.RegistrationApplyActivity;
import com.ixnenor.boags.ui.car.view.RegistrationMessageActivity;
import com.ixnenor.boags.ui.driving.home.CarSchoolDetailsActivity;
import com.ixnenor.boags.ui.loan.LoanSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.PayApi;
import standin.StartApi;
import testsupport.Flow;

/** Driving school: schools, classes, a class's detail and sign-up paid in the pay centre; a training field on the map; my sign-ups and the next instalment. */
@RunWith(RobolectricTestRunner.class)
public class LoanDrivingSchoolTest {

	@After
	public void settle() throws Exception {
		Flow.settle();
	}

	@Before
	public void setUp() throws Exception {
		Flow.server();
		// Every test starts logged in through LoanSteps.logIn after Flow.server().
		LoanSteps.logIn();
	}

	/**
	 * Opens the driving-school home and waits until its list holds the header and the two schools.
	 * It then taps the given row and returns the detail screen that the tap starts. Row 0 is the
	 * header, so row 1 is the first school and row 2 the second.
	 */
	static CarSchoolDetailsActivity openSchool(int row) throws Exception {
		CarHomeActivity home = Robolectric.buildActivity(CarHomeActivity.class).setup().get();
		ListView schools = home.findViewById(R.id.mCarSignUpListView);
		Flow.until("the schools", () -> schools.getAdapter().getCount() == 3); // header and two schools
		shadowOf(schools).performItemClick(row);
		return Flow.next(home, CarSchoolDetailsActivity.class);
	}

	@Test
	public void signUpForAClassMakesAnOrderForThePayCentre() throws Exception {
		CarSchoolDetailsActivity school = openSchool(1);
		ListView classes = school.findViewById(R.id.activity_list_view);
		// The first school's list reaches three rows, and tapping row 1 opens the class detail
		// checked below.
		Flow.until("the school's classes", () -> classes.getAdapter().getCount() == 3);
		shadowOf(classes).performItemClick(1);
		RegistrationMessageActivity detail = Flow.next(school, RegistrationMessageActivity.class);
		TextView name = detail.findViewById(R.id.courses_name_tv);
		// The class name is awaited because it is filled in after the detail screen starts.
		Flow.until("the class detail", () -> "C1普通班".equals(name.getText().toString()));

		detail.findViewById(R.id.registration_message_sure_btn).performClick();
		RegistrationApplyActivity apply = Flow.next(detail, RegistrationApplyActivity.class);
		((EditText) apply.findViewById(R.id.registration_apply_name)).setText("张三");
		((EditText) apply.findViewById(R.id.registration_apply_mobile)).setText(LoanSteps.mobile);
		((EditText) apply.findViewById(R.id.registration_apply_cert_no)).setText(LoanSteps.ID);
		// Submitting a name, the logged-in mobile and the LoanSteps ID must start the pay centre.
		// The start intent carries a PayCenterInfoBaseEntity under "baseEntity" with an amount of
		// 3980.00.
		apply.findViewById(R.id.registration_apply_submit).performClick();
		Intent[] pay = new Intent[1];
		Flow.until("the pay centre", () -> (pay[0] = shadowOf(apply).getNextStartedActivity()) != null);
		// The pay centre is matched by its class name as a string.
		assertEquals("com.ixnenor.boags.ui.PayCenterActivity", pay[0].getComponent().getClassName());
		assertEquals("3980.00", ((PayCenterInfoBaseEntity) pay[0].getSerializableExtra("baseEntity")).getPay_amount());

		// A fresh home reloads the schools, so the first school's row now shows the sign-up count.
		CarHomeActivity home = Robolectric.buildActivity(CarHomeActivity.class).setup().get();
		ListView schools = home.findViewById(R.id.mCarSignUpListView);
		Flow.until("the schools", () -> schools.getAdapter().getCount() == 3);
		String count = ((TextView) schools.getAdapter().getView(1, null, schools).findViewById(R.id.car_home_cell_textView2)).getText().toString();
		// Passing the text as the failure message shows what was actually on screen when the
		// pattern does not match.
		assertTrue(count, count.matches("已报名[1-9]\\d*人")); // the sign-ups so far, this one among them
	}

	@Test
	public void aSchoolWithOneTrainingFieldShowsItOnTheMapWithItsDistance() throws Exception {
		// The last known GPS location is set through the shadow LocationManager before the school
		// is opened, so the map screen can measure the distance from it.
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(39.85);
		here.setLongitude(116.40);
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

		CarSchoolDetailsActivity school = openSchool(2);
		ListView classes = school.findViewById(R.id.activity_list_view);
		// The second school's list holds two rows.
		Flow.until("the school's class", () -> classes.getAdapter().getCount() == 2);
		// Tapping the school's header opens its training field on the map.
		school.findViewById(R.id.car_school_header_relative_layout).performClick();
		DrivingMapDetailsActivity map = Flow.next(school, DrivingMapDetailsActivity.class);
		assertEquals("南湖训练场", ((TextView) map.findViewById(R.id.driving_map_details_train_name_tv)).getText().toString());
		// A school with one field must put exactly one overlay on the map.
		assertEquals(1, ((MapView) map.findViewById(R.id.driving_map_details_baiduMapView)).getMap().getOverlays().size());
		TextView distance = map.findViewById(R.id.driving_map_details_train_diatance_tv);
		// The distance is awaited because the map screen sets it only after it has started.
		Flow.until("the distance from here", () -> "距离0.85km".equals(distance.getText().toString()));
	}

	@Test
	public void aSignUpPaidFirstOffersTheNextInstalment() throws Exception {
		// Gives the logged-in user a pay password so that the pay_trade call below can send it.
		PayApi.setPayPassword(StartApi.findByMobile(LoanSteps.mobile), "135790");
		// The sign-up is made directly with payment_way 2, and its order_no is then paid. The
		// screens therefore start from a sign-up whose first payment is done.
		String order = LoanSteps.call("/external/driving_server/v1/apply", "class_key", "C101", "payment_way", "2",
				"real_name", "张三", "mobile", LoanSteps.mobile, "cert_no", LoanSteps.ID).getJSONObject("data").getString("order_no");
		LoanSteps.call("/yjf_pay/external/v1/pay_trade", "order_no", order, "pay_password", "135790");

		StudnentsListAdapterAvtivty mine = Robolectric.buildActivity(StudnentsListAdapterAvtivty.class).setup().get();
		ListView list = mine.findViewById(R.id.car_students_adapter_list);
		// The adapter may still be null before the list loads, so the lambda checks for null
		// before counting.
		Flow.until("my sign-up", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		shadowOf(list).performItemClick(0);
		StudentsProgressActivity progress = Flow.next(mine, StudentsProgressActivity.class);
		android.widget.Button next = progress.findViewById(R.id.car_pr_stage_two_sing_up_bt);
		// The next-stage button must be enabled. Clicking it must start the pay centre with the
		// next instalment of 1500.00.
		assertEquals(true, next.isEnabled());
		next.performClick();
		Intent[] pay = new Intent[1];
		Flow.until("the pay centre", () -> (pay[0] = shadowOf(progress).getNextStartedActivity()) != null);
		assertEquals("1500.00", ((PayCenterInfoBaseEntity) pay[0].getSerializableExtra("baseEntity")).getPay_amount());
	}
}
