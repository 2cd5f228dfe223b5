/*
 * Drives the card-number field of BindCardInputFragment inside a plain FragmentActivity, after
 * Flow.server() and SDK init. It checks when the bank-name label gets filled: eight digits must
 * leave it empty, and a ninth must bring an answer that sets it.
 */
package com.dorrafen.bindcard;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.SuperPaymentPlugin;
import com.dorrafen.superpayment.ui.activities.bindcard.BindCardApplyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.SdkApi;
import testsupport.Flow;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindCardInputTest {

    /** Nine digits of a card number bring the card's bank from the server's BIN lookup. */
    @Test
    public void binLookupFillsBankName() throws Exception {
        Flow.server();
        SuperPaymentPlugin.init(RuntimeEnvironment.getApplication(), "release", SdkApi.PARTNER_ID, SdkApi.SECRET_KEY);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BindCardInputFragment fragment = BindCardInputFragment.newInstance(BindCardApplyFragment.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        EditText cardNo = (EditText) fragment.findView(R.id.sp_bindcard_inputnum_fragment_cardnum_et);
        TextView bankName = (TextView) fragment.findView(R.id.sp_bindcard_inputnum_factivity_cardname_tv);
        // Eight digits is one short of the nine the lookup needs. The 50 ms advance lets any
        // posted work run, so an empty label means no lookup filled it.
        cardNo.setText("62220212");
        Flow.advance(50);
        assertTrue(bankName.getText().toString().isEmpty());
        cardNo.setText("622202123");
        Flow.advance(50);
        // Flow.until waits for the answer with no fixed delay, and the label must then contain the
        // expected bank name.
        Flow.until("the bank name", () -> bankName.getText().toString().contains("中国工商银行"));
    }
}
