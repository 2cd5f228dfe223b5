/*
 * Maps Android layout resource ids to generated classes that can each build that layout's view in
 * code, and creates those views through reflection. A static table is filled once when the class
 * is first used, and after that it is only read. Callers can ask containsLayouts whether an id is
 * registered, then call getLayout to get a View. getLayout finds the registered class, looks up
 * its getView(Context) method and calls it with no receiver. Any lookup or call failure is printed
 * and turned into a null result, so callers must handle null.
 */
package com.dorrafen.superpayment.res;

import android.content.Context;
import android.view.View;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.layout.sp_baselistfragment;
import com.dorrafen.superpayment.res.layout.sp_bindcard_apply_factivity;
import com.dorrafen.superpayment.res.layout.sp_bindcard_applywithuserinfo_confirm_factivity;
import com.dorrafen.superpayment.res.layout.sp_bindcard_applywithuserinfo_factivity;
import com.dorrafen.superpayment.res.layout.sp_bindcard_bindcardlist_fragment;
import com.dorrafen.superpayment.res.layout.sp_bindcard_choosecard_item;
import com.dorrafen.superpayment.res.layout.sp_bindcard_confirmandset_factivity;
import com.dorrafen.superpayment.res.layout.sp_bindcard_inputnum_fragment;
import com.dorrafen.superpayment.res.layout.sp_bindcard_manager_factivity;
import com.dorrafen.superpayment.res.layout.sp_bindcard_manager_item;
import com.dorrafen.superpayment.res.layout.sp_bindcard_supportedbanks_factivity;
import com.dorrafen.superpayment.res.layout.sp_check_captcha_fragment;
import com.dorrafen.superpayment.res.layout.sp_customdialog;
import com.dorrafen.superpayment.res.layout.sp_pmt_combined_resultfail_factivity;
import com.dorrafen.superpayment.res.layout.sp_pmt_combined_resultfail_listview_head;
import com.dorrafen.superpayment.res.layout.sp_pmt_combined_resultsuccess_factivity;
import com.dorrafen.superpayment.res.layout.sp_pmt_combined_resultsuccess_listview_head;
import com.dorrafen.superpayment.res.layout.sp_pmt_dialog;
import com.dorrafen.superpayment.res.layout.sp_pmt_finish_dialog;
import com.dorrafen.superpayment.res.layout.sp_pmt_offline_activity_fragment;
import com.dorrafen.superpayment.res.layout.sp_pmt_offline_bill_info_activity_fragment;
import com.dorrafen.superpayment.res.layout.sp_pmt_offline_bill_info_view;
import com.dorrafen.superpayment.res.layout.sp_pmt_once_factivity;
import com.dorrafen.superpayment.res.layout.sp_pmt_payment_activity;
import com.dorrafen.superpayment.res.layout.sp_pmt_payment_fragment;
import com.dorrafen.superpayment.res.layout.sp_pmt_pmttypechoose_fragment;
import com.dorrafen.superpayment.res.layout.sp_pmt_result_combined_pay_factivity;
import com.dorrafen.superpayment.res.layout.sp_pmt_result_combined_pay_listview_head;
import com.dorrafen.superpayment.res.layout.sp_pmt_result_combined_progress_factivity;
import com.dorrafen.superpayment.res.layout.sp_pmt_result_combined_progress_listview_head;
import com.dorrafen.superpayment.res.layout.sp_pmt_result_dialog;
import com.dorrafen.superpayment.res.layout.sp_pmt_resultfail_factivity;
import com.dorrafen.superpayment.res.layout.sp_pmt_resultprogress_factivity;
import com.dorrafen.superpayment.res.layout.sp_pmt_resultsuccess_factivity;
import com.dorrafen.superpayment.res.layout.sp_pmt_supported_bank_debitcard_item;
import com.dorrafen.superpayment.res.layout.sp_pmt_supported_bank_item;
import com.dorrafen.superpayment.res.layout.sp_pmt_trade_combinedpay_fragment;
import com.dorrafen.superpayment.res.layout.sp_pmt_tradeinfo_fragment;
import com.dorrafen.superpayment.res.layout.sp_pmt_verifybigmoneysms_factivity;
import com.dorrafen.superpayment.res.layout.sp_pmt_verifypmtpwd_activity;
import com.dorrafen.superpayment.res.layout.sp_pmt_verifypmtpwd_cardmgr_factivity;
import com.dorrafen.superpayment.res.layout.sp_pmt_verifypmtpwd_nonepmtpwd_factivity;
import com.dorrafen.superpayment.res.layout.sp_pmt_verifysms_factivity;
import com.dorrafen.superpayment.res.layout.sp_pmt_wxitem;
import com.dorrafen.superpayment.res.layout.sp_pmt_wxtradeinfo;
import com.dorrafen.superpayment.res.layout.sp_progress_dialog;
import com.dorrafen.superpayment.res.layout.sp_realname_activity;
import com.dorrafen.superpayment.res.layout.sp_realname_applyfail_factivity;
import com.dorrafen.superpayment.res.layout.sp_realname_applyprocess_factivity;
import com.dorrafen.superpayment.res.layout.sp_realname_applysuccess_factivity;
import com.dorrafen.superpayment.res.layout.sp_realname_byair_dropdown_default_item;
import com.dorrafen.superpayment.res.layout.sp_realname_byair_dropdown_item;
import com.dorrafen.superpayment.res.layout.sp_realname_byair_factivity;
import com.dorrafen.superpayment.res.layout.sp_realname_bybank_factivity;
import com.dorrafen.superpayment.res.layout.sp_realname_bydriver_factivity;
import com.dorrafen.superpayment.res.layout.sp_realname_bymobile_factivity;
import com.dorrafen.superpayment.res.layout.sp_realname_byschool_factivity;
import com.dorrafen.superpayment.res.layout.sp_realname_byschool_wheel_view;
import com.dorrafen.superpayment.res.layout.sp_realname_fragment_native_camera;
import com.dorrafen.superpayment.res.layout.sp_realname_fragment_photo_gallery;
import com.dorrafen.superpayment.res.layout.sp_realname_imageupload_fragment;
import com.dorrafen.superpayment.res.layout.sp_realname_passedway_factivity;
import com.dorrafen.superpayment.res.layout.sp_realname_photo_item;
import com.dorrafen.superpayment.res.layout.sp_realname_queryprofession_dropdown_default_item;
import com.dorrafen.superpayment.res.layout.sp_realname_queryprofession_dropdown_item;
import com.dorrafen.superpayment.res.layout.sp_realname_unpasschannel_fragment;
import com.dorrafen.superpayment.res.layout.sp_realname_updateaccountway_factivity;
import com.dorrafen.superpayment.res.layout.sp_realname_upgrade_fail_item;
import com.dorrafen.superpayment.res.layout.sp_realname_upgrade_success_item;
import com.dorrafen.superpayment.res.layout.sp_realname_upgradefail_factivity;
import com.dorrafen.superpayment.res.layout.sp_realname_upgradefail_headlist;
import com.dorrafen.superpayment.res.layout.sp_realname_uploadinfo_factivity;
import com.dorrafen.superpayment.res.layout.sp_realname_userinfo_factivity;
import com.dorrafen.superpayment.res.layout.sp_settings_fingerprint;
import com.dorrafen.superpayment.res.layout.sp_settings_fingerprint_checkdialog;
import com.dorrafen.superpayment.res.layout.sp_settings_nonepmtpwdsetting_facitivty;
import com.dorrafen.superpayment.res.layout.sp_settings_nonpmtpwd_moneys_factivity;
import com.dorrafen.superpayment.res.layout.sp_settings_nonpmtpwd_moneys_item;
import com.dorrafen.superpayment.res.layout.sp_settings_resendpmtpwd_factivity;
import com.dorrafen.superpayment.res.layout.sp_settings_resetpmtpwd_applywithbindcard_factivity;
import com.dorrafen.superpayment.res.layout.sp_settings_resetpmtpwd_applywitholdpwd_factivity;
import com.dorrafen.superpayment.res.layout.sp_settings_resetpmtpwd_choosetype_factivity;
import com.dorrafen.superpayment.res.layout.sp_settings_resetpmtpwd_confirmandset_factivity;
import com.dorrafen.superpayment.res.layout.sp_settings_retrevepmtpwd_newcard_factivity;
import com.dorrafen.superpayment.res.layout.sp_settings_retrievepmtpwd_choosebindcard_bindcard_item;
import com.dorrafen.superpayment.res.layout.sp_settings_retrievepmtpwd_choosebindcard_factivity;
import com.dorrafen.superpayment.res.layout.sp_settings_retrievepwd_factivity;
import com.dorrafen.superpayment.res.layout.sp_spmt_activity;
import com.dorrafen.superpayment.res.layout.sp_spmt_combinedpay_finish_item;
import com.dorrafen.superpayment.res.layout.sp_spmt_paytype_item;
import com.dorrafen.superpayment.res.layout.sp_spmt_tradeinfo_activity;
import com.dorrafen.superpayment.res.layout.sp_spmt_tradeinfo_combinedpay_item;
import com.dorrafen.superpayment.res.layout.sp_spmt_tradeinfo_combinedpays_new_activity;
import com.dorrafen.superpayment.res.layout.sp_ssetting_activity;
import com.dorrafen.superpayment.res.layout.sp_webview_factivity;
import com.dorrafen.superpayment.res.layout.sp_withdraw_choosebank_factivity;
import com.dorrafen.superpayment.res.layout.sp_withdraw_choosecards_item;
import com.dorrafen.superpayment.res.layout.sp_withdraw_withdraw_factivity;
import com.dorrafen.superpayment.res.layout.sp_withdraw_withdraw_withbindcard_factivity;
import com.dorrafen.superpayment.res.layout.sp_withdraw_withdrawfail_factivity;
import com.dorrafen.superpayment.res.layout.sp_withdraw_withdrawprocess_factivity;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static members, so the table and both lookups are shared by every caller in the
 * process. Nothing here inflates XML. A view exists for an id only if a class has been registered
 * below for it, and that class provides the expected factory method.
 */
public class ResLayouts {
    /**
     * Keys are R.layout ids, boxed to Integer, and values are the layout classes registered for
     * them. The map is written only inside the static block below and only read afterwards.
     * Because class initialization completes before any other thread can use the class, every
     * lookup sees the full table without extra locking. Each stored value is a non-null class
     * literal, so a hit in containsKey always gives a usable Class from get.
     */
    private static final Map<Integer, Class<?>> layouts = new HashMap<>();

    static {
        // Each line pairs a resource id with the class of the same name; a mismatched pair would
        // make getLayout build the wrong view without any error. The entries are sorted by
        // resource name, but HashMap ignores insertion order, so the order changes nothing at
        // runtime. A repeated key would silently replace the earlier value, because put
        // overwrites. Naming a class literal loads the class but does not run its static
        // initializer; that waits until getView is first invoked on it.
        layouts.put(R.layout.sp_baselistfragment, sp_baselistfragment.class);
        layouts.put(R.layout.sp_bindcard_apply_factivity, sp_bindcard_apply_factivity.class);
        layouts.put(R.layout.sp_bindcard_applywithuserinfo_confirm_factivity, sp_bindcard_applywithuserinfo_confirm_factivity.class);
        layouts.put(R.layout.sp_bindcard_applywithuserinfo_factivity, sp_bindcard_applywithuserinfo_factivity.class);
        layouts.put(R.layout.sp_bindcard_bindcardlist_fragment, sp_bindcard_bindcardlist_fragment.class);
        layouts.put(R.layout.sp_bindcard_choosecard_item, sp_bindcard_choosecard_item.class);
        layouts.put(R.layout.sp_bindcard_confirmandset_factivity, sp_bindcard_confirmandset_factivity.class);
        layouts.put(R.layout.sp_bindcard_inputnum_fragment, sp_bindcard_inputnum_fragment.class);
        layouts.put(R.layout.sp_bindcard_manager_factivity, sp_bindcard_manager_factivity.class);
        layouts.put(R.layout.sp_bindcard_manager_item, sp_bindcard_manager_item.class);
        layouts.put(R.layout.sp_bindcard_supportedbanks_factivity, sp_bindcard_supportedbanks_factivity.class);
        layouts.put(R.layout.sp_check_captcha_fragment, sp_check_captcha_fragment.class);
        layouts.put(R.layout.sp_customdialog, sp_customdialog.class);
        // The sp_pmt_ entries follow in sorted order. A new layout with this prefix is placed by
        // name, for example sp_pmt_result_dialog before sp_pmt_resultfail_factivity, because '_'
        // sorts before 'f'.
        layouts.put(R.layout.sp_pmt_combined_resultfail_factivity, sp_pmt_combined_resultfail_factivity.class);
        layouts.put(R.layout.sp_pmt_combined_resultfail_listview_head, sp_pmt_combined_resultfail_listview_head.class);
        layouts.put(R.layout.sp_pmt_combined_resultsuccess_factivity, sp_pmt_combined_resultsuccess_factivity.class);
        layouts.put(R.layout.sp_pmt_combined_resultsuccess_listview_head, sp_pmt_combined_resultsuccess_listview_head.class);
        layouts.put(R.layout.sp_pmt_dialog, sp_pmt_dialog.class);
        layouts.put(R.layout.sp_pmt_finish_dialog, sp_pmt_finish_dialog.class);
        layouts.put(R.layout.sp_pmt_offline_activity_fragment, sp_pmt_offline_activity_fragment.class);
        layouts.put(R.layout.sp_pmt_offline_bill_info_activity_fragment, sp_pmt_offline_bill_info_activity_fragment.class);
        layouts.put(R.layout.sp_pmt_offline_bill_info_view, sp_pmt_offline_bill_info_view.class);
        layouts.put(R.layout.sp_pmt_once_factivity, sp_pmt_once_factivity.class);
        layouts.put(R.layout.sp_pmt_payment_activity, sp_pmt_payment_activity.class);
        layouts.put(R.layout.sp_pmt_payment_fragment, sp_pmt_payment_fragment.class);
        layouts.put(R.layout.sp_pmt_pmttypechoose_fragment, sp_pmt_pmttypechoose_fragment.class);
        layouts.put(R.layout.sp_pmt_result_combined_pay_factivity, sp_pmt_result_combined_pay_factivity.class);
        layouts.put(R.layout.sp_pmt_result_combined_pay_listview_head, sp_pmt_result_combined_pay_listview_head.class);
        layouts.put(R.layout.sp_pmt_result_combined_progress_factivity, sp_pmt_result_combined_progress_factivity.class);
        layouts.put(R.layout.sp_pmt_result_combined_progress_listview_head, sp_pmt_result_combined_progress_listview_head.class);
        layouts.put(R.layout.sp_pmt_result_dialog, sp_pmt_result_dialog.class);
        layouts.put(R.layout.sp_pmt_resultfail_factivity, sp_pmt_resultfail_factivity.class);
        layouts.put(R.layout.sp_pmt_resultprogress_factivity, sp_pmt_resultprogress_factivity.class);
        layouts.put(R.layout.sp_pmt_resultsuccess_factivity, sp_pmt_resultsuccess_factivity.class);
        layouts.put(R.layout.sp_pmt_supported_bank_debitcard_item, sp_pmt_supported_bank_debitcard_item.class);
        layouts.put(R.layout.sp_pmt_supported_bank_item, sp_pmt_supported_bank_item.class);
        layouts.put(R.layout.sp_pmt_trade_combinedpay_fragment, sp_pmt_trade_combinedpay_fragment.class);
        layouts.put(R.layout.sp_pmt_tradeinfo_fragment, sp_pmt_tradeinfo_fragment.class);
        layouts.put(R.layout.sp_pmt_verifybigmoneysms_factivity, sp_pmt_verifybigmoneysms_factivity.class);
        layouts.put(R.layout.sp_pmt_verifypmtpwd_activity, sp_pmt_verifypmtpwd_activity.class);
        layouts.put(R.layout.sp_pmt_verifypmtpwd_cardmgr_factivity, sp_pmt_verifypmtpwd_cardmgr_factivity.class);
        layouts.put(R.layout.sp_pmt_verifypmtpwd_nonepmtpwd_factivity, sp_pmt_verifypmtpwd_nonepmtpwd_factivity.class);
        layouts.put(R.layout.sp_pmt_verifysms_factivity, sp_pmt_verifysms_factivity.class);
        layouts.put(R.layout.sp_pmt_wxitem, sp_pmt_wxitem.class);
        layouts.put(R.layout.sp_pmt_wxtradeinfo, sp_pmt_wxtradeinfo.class);
        layouts.put(R.layout.sp_progress_dialog, sp_progress_dialog.class);
        // The sp_realname_ group keeps the same sorting. A key appears here only if the matching
        // class is also imported above, otherwise the file does not compile.
        layouts.put(R.layout.sp_realname_activity, sp_realname_activity.class);
        layouts.put(R.layout.sp_realname_applyfail_factivity, sp_realname_applyfail_factivity.class);
        layouts.put(R.layout.sp_realname_applyprocess_factivity, sp_realname_applyprocess_factivity.class);
        layouts.put(R.layout.sp_realname_applysuccess_factivity, sp_realname_applysuccess_factivity.class);
        layouts.put(R.layout.sp_realname_byair_dropdown_default_item, sp_realname_byair_dropdown_default_item.class);
        layouts.put(R.layout.sp_realname_byair_dropdown_item, sp_realname_byair_dropdown_item.class);
        layouts.put(R.layout.sp_realname_byair_factivity, sp_realname_byair_factivity.class);
        layouts.put(R.layout.sp_realname_bybank_factivity, sp_realname_bybank_factivity.class);
        layouts.put(R.layout.sp_realname_bydriver_factivity, sp_realname_bydriver_factivity.class);
        layouts.put(R.layout.sp_realname_bymobile_factivity, sp_realname_bymobile_factivity.class);
        layouts.put(R.layout.sp_realname_byschool_factivity, sp_realname_byschool_factivity.class);
        layouts.put(R.layout.sp_realname_byschool_wheel_view, sp_realname_byschool_wheel_view.class);
        layouts.put(R.layout.sp_realname_fragment_native_camera, sp_realname_fragment_native_camera.class);
        layouts.put(R.layout.sp_realname_fragment_photo_gallery, sp_realname_fragment_photo_gallery.class);
        layouts.put(R.layout.sp_realname_imageupload_fragment, sp_realname_imageupload_fragment.class);
        layouts.put(R.layout.sp_realname_passedway_factivity, sp_realname_passedway_factivity.class);
        layouts.put(R.layout.sp_realname_photo_item, sp_realname_photo_item.class);
        layouts.put(R.layout.sp_realname_queryprofession_dropdown_default_item, sp_realname_queryprofession_dropdown_default_item.class);
        layouts.put(R.layout.sp_realname_queryprofession_dropdown_item, sp_realname_queryprofession_dropdown_item.class);
        layouts.put(R.layout.sp_realname_unpasschannel_fragment, sp_realname_unpasschannel_fragment.class);
        layouts.put(R.layout.sp_realname_updateaccountway_factivity, sp_realname_updateaccountway_factivity.class);
        layouts.put(R.layout.sp_realname_upgrade_fail_item, sp_realname_upgrade_fail_item.class);
        layouts.put(R.layout.sp_realname_upgrade_success_item, sp_realname_upgrade_success_item.class);
        layouts.put(R.layout.sp_realname_upgradefail_factivity, sp_realname_upgradefail_factivity.class);
        layouts.put(R.layout.sp_realname_upgradefail_headlist, sp_realname_upgradefail_headlist.class);
        layouts.put(R.layout.sp_realname_uploadinfo_factivity, sp_realname_uploadinfo_factivity.class);
        layouts.put(R.layout.sp_realname_userinfo_factivity, sp_realname_userinfo_factivity.class);
        // The sp_settings_ entries keep resource names exactly as they are declared, spelling
        // included. The key must match the R.layout field name and the class name letter for
        // letter, or the line does not compile.
        layouts.put(R.layout.sp_settings_fingerprint, sp_settings_fingerprint.class);
        layouts.put(R.layout.sp_settings_fingerprint_checkdialog, sp_settings_fingerprint_checkdialog.class);
        layouts.put(R.layout.sp_settings_nonepmtpwdsetting_facitivty, sp_settings_nonepmtpwdsetting_facitivty.class);
        layouts.put(R.layout.sp_settings_nonpmtpwd_moneys_factivity, sp_settings_nonpmtpwd_moneys_factivity.class);
        layouts.put(R.layout.sp_settings_nonpmtpwd_moneys_item, sp_settings_nonpmtpwd_moneys_item.class);
        layouts.put(R.layout.sp_settings_resendpmtpwd_factivity, sp_settings_resendpmtpwd_factivity.class);
        layouts.put(R.layout.sp_settings_resetpmtpwd_applywithbindcard_factivity, sp_settings_resetpmtpwd_applywithbindcard_factivity.class);
        layouts.put(R.layout.sp_settings_resetpmtpwd_applywitholdpwd_factivity, sp_settings_resetpmtpwd_applywitholdpwd_factivity.class);
        layouts.put(R.layout.sp_settings_resetpmtpwd_choosetype_factivity, sp_settings_resetpmtpwd_choosetype_factivity.class);
        layouts.put(R.layout.sp_settings_resetpmtpwd_confirmandset_factivity, sp_settings_resetpmtpwd_confirmandset_factivity.class);
        layouts.put(R.layout.sp_settings_retrevepmtpwd_newcard_factivity, sp_settings_retrevepmtpwd_newcard_factivity.class);
        layouts.put(R.layout.sp_settings_retrievepmtpwd_choosebindcard_bindcard_item, sp_settings_retrievepmtpwd_choosebindcard_bindcard_item.class);
        layouts.put(R.layout.sp_settings_retrievepmtpwd_choosebindcard_factivity, sp_settings_retrievepmtpwd_choosebindcard_factivity.class);
        layouts.put(R.layout.sp_settings_retrievepwd_factivity, sp_settings_retrievepwd_factivity.class);
        // The remaining prefixes, sp_spmt_, sp_ssetting_, sp_webview_ and sp_withdraw_, end the
        // table. Adding a layout means one import, one put line here and one getView(Context)
        // method in the new class. Leaving out the put makes containsLayouts report false for that
        // id.
        layouts.put(R.layout.sp_spmt_activity, sp_spmt_activity.class);
        layouts.put(R.layout.sp_spmt_combinedpay_finish_item, sp_spmt_combinedpay_finish_item.class);
        layouts.put(R.layout.sp_spmt_paytype_item, sp_spmt_paytype_item.class);
        layouts.put(R.layout.sp_spmt_tradeinfo_activity, sp_spmt_tradeinfo_activity.class);
        layouts.put(R.layout.sp_spmt_tradeinfo_combinedpay_item, sp_spmt_tradeinfo_combinedpay_item.class);
        layouts.put(R.layout.sp_spmt_tradeinfo_combinedpays_new_activity, sp_spmt_tradeinfo_combinedpays_new_activity.class);
        layouts.put(R.layout.sp_ssetting_activity, sp_ssetting_activity.class);
        layouts.put(R.layout.sp_webview_factivity, sp_webview_factivity.class);
        layouts.put(R.layout.sp_withdraw_choosebank_factivity, sp_withdraw_choosebank_factivity.class);
        layouts.put(R.layout.sp_withdraw_choosecards_item, sp_withdraw_choosecards_item.class);
        layouts.put(R.layout.sp_withdraw_withdraw_factivity, sp_withdraw_withdraw_factivity.class);
        layouts.put(R.layout.sp_withdraw_withdraw_withbindcard_factivity, sp_withdraw_withdraw_withbindcard_factivity.class);
        layouts.put(R.layout.sp_withdraw_withdrawfail_factivity, sp_withdraw_withdrawfail_factivity.class);
        layouts.put(R.layout.sp_withdraw_withdrawprocess_factivity, sp_withdraw_withdrawprocess_factivity.class);
    }

    /**
     * Returns true only for ids that were put in the static block. Any other int, including 0 or a
     * negative value, gives false. getLayout returns null both for an unknown id and for a failed
     * reflective call. Checking here first lets a caller tell an unregistered layout apart from a
     * registered one whose view could not be built. The int is autoboxed to Integer before the
     * lookup.
     */
    public static boolean containsLayouts(int id) {
        return layouts.containsKey(id);
    }

    /**
     * Builds a new View for a registered layout id by calling that class's static getView(Context)
     * reflectively. For example, getLayout(R.layout.sp_customdialog, ctx) finds
     * sp_customdialog.class, resolves its getView(Context) and returns whatever View it builds
     * with ctx. The method lookup is repeated on every call because nothing is cached. The context
     * is passed through unchanged, so a null context reaches getView as null. The result is either
     * that View or null.
     */
    public static View getLayout(int id, Context context) {
        // An unregistered id returns null before any reflection is done. Past this check the class
        // taken from the map is never null, so the reflective calls below cannot fail on a missing
        // class.
        if(!layouts.containsKey(id)) {
            return null;
        }

        // Each layout class builds its view through a static getView(Context)
        Class<?> clazz = layouts.get(id);
        try {
            // getDeclaredMethod searches only methods declared on this exact class, not inherited
            // ones, and matches the parameter type exactly. An overload that takes an Activity or
            // another Context subclass would not be found, and the call would throw
            // NoSuchMethodException. A method that exists but is not accessible from here makes
            // invoke throw IllegalAccessException, because accessibility is never overridden. Both
            // exceptions are caught below.
            Method method = clazz.getDeclaredMethod("getView", new Class[] {Context.class});
            // Passing null as the receiver works only for a static method. If getView were an
            // instance method, invoke would throw NullPointerException. An exception thrown inside
            // getView itself arrives wrapped in InvocationTargetException. If getView returns
            // something that is not a View, the cast throws ClassCastException. A null returned by
            // getView passes through the cast and reaches the caller as null.
            return (View) method.invoke(null, context);
        } catch (Exception e) {
            // Every failure (missing method, access error, wrong receiver, an exception inside
            // getView or a bad cast) is printed to standard error and not rethrown. The caller
            // sees only the null returned below. To find out why a registered layout produced no
            // view, check the printed stack trace.
            e.printStackTrace();
        }

        // Reached only when the reflective lookup or call threw. A registered id that fails here
        // looks the same to callers as an unregistered one, unless they called containsLayouts
        // first.
        return null;
    }
}
