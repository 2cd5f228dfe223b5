/*
 * Empty common parent for the service-center screens; it adds nothing to WBaseActivity.
 */
package com.ixnenor.boags.ui.servicecenter;

import com.ixnenor.boags.ui.WBaseActivity;

public class ServiceCenterBaseActivity extends WBaseActivity {

}
