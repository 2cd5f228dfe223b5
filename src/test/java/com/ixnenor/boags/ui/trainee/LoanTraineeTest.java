/*
 * Tests the internship screens for a freshly logged-in user. The main screen fills its task list
 * and profile from the server. A task tapped there opens its web page, and a rebuilt main screen
 * then shows one task fewer. The rules menu opens the intro screen.
 */
package com.ixnenor.boags.ui.trainee;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.loan.LoanSteps;
import com.ixnenor.boags.ui.trainee.activity.TraineeIntroActivity;
import com.ixnenor.boags.ui.trainee.activity.TraineeMainActivity;
import com.ixnenor.boags.ui.trainee.activity.TraineeWebTaskActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Flow;

/** Internships: the profile and open tasks from the server; a task confirmed opens its page and leaves the list; the rules page. */
@RunWith(RobolectricTestRunner.class)
public class LoanTraineeTest {

	@Before
	public void setUp() throws Exception {
		Flow.server();
		// The new user is enrolled as 张三, the name the profile is expected to show.
		LoanSteps.logIn();
	}

	@Test
	public void confirmingATaskOpensItsPageAndTakesItOffTheList() throws Exception {
		TraineeMainActivity main = Robolectric.buildActivity(TraineeMainActivity.class).setup().get();
		LinearLayout tasks = main.findViewById(R.id.my_trainee_task_lin);
		// The task rows are added as child views after the server answers, so their count is
		// polled.
		Flow.until("the open tasks", () -> tasks.getChildCount() == 3);
		assertEquals("张三", ((TextView) main.findViewById(R.id.my_trainee_user_name)).getText().toString());

		tasks.getChildAt(1).performClick(); // 问卷调查
		TraineeWebTaskActivity page = Flow.next(main, TraineeWebTaskActivity.class);
		assertEquals("问卷调查", ((TextView) page.findViewById(R.id.mCommonTitle)).getText().toString());

		// A new main screen reloads from the server; the confirmed task is gone, leaving two rows.
		TraineeMainActivity again = Robolectric.buildActivity(TraineeMainActivity.class).setup().get();
		LinearLayout left = again.findViewById(R.id.my_trainee_task_lin);
		Flow.until("the tasks left", () -> left.getChildCount() == 2);
		// The figure shown in my_trainee_mainexp_txt is read from the server after the task.
		assertEquals("30", ((TextView) again.findViewById(R.id.my_trainee_mainexp_txt)).getText().toString());
		again.findViewById(R.id.top_menu_one).performClick(); // the rules
		Flow.next(again, TraineeIntroActivity.class);
	}
}
