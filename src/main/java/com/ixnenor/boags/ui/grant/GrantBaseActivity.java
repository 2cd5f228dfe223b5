/*
 * Adds nothing of its own, so grant screens reach GrantDataActivity's stored grant values through
 * this class.
 */
package com.ixnenor.boags.ui.grant;

public class GrantBaseActivity extends GrantDataActivity {
}
