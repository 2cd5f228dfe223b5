package com.ixnenor.boags.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts that logged in on this device, newest first, kept in the preferences under one key
 * as a comma-separated list (formerly under another key, which changeOldAccounts moves over).
 */
public class AccountHelper {

	private final Context context;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private String accountKey = "users";
	private String oldAccountKey;
	/** One list for the helper's life, so that adapters holding it see the changes. */
	private final List<String> accounts = new ArrayList<String>();

	public AccountHelper(Context context) {
		this.context = context;
	}

	/**
	 * The preferences and the editor must both be set before any load or store, since they are
	 * used unchecked.
	 */
	public void setPreferences(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public void setEditor(SharedPreferences.Editor editor) {
		this.editor = editor;
	}

	public void setAccountKey(String accountKey) {
		this.accountKey = accountKey;
	}

	public void setOldAccountKey(String oldAccountKey) {
		this.oldAccountKey = oldAccountKey;
	}

	public void loadAccountDatas() {
		load(accountKey);
	}

	public void loadOldDatas() {
		load(oldAccountKey);
	}

	/** Stores the accounts read from the old key under the current key and drops the old key. */
	public void changeOldAccounts() {
		// Call after loadOldDatas so the list holds the old accounts; the removal and the new key
		// are committed together.
		editor.remove(oldAccountKey);
		store();
	}

	public List<String> getAllAccount() {
		return accounts;
	}

	public void saveUserData(String account) {
		// An empty account is ignored. An existing one moves to the front: saving a to [b, a]
		// gives [a, b].
		if (TextUtils.isEmpty(account)) return;
		accounts.remove(account);
		accounts.add(0, account);
		store();
	}

	public void deleteUserData(String account) {
		accounts.remove(account);
		store();
	}

	private void load(String key) {
		accounts.clear();
		// A missing key reads as "", whose single empty piece is skipped. A duplicate keeps its
		// first, newest position.
		String saved = preferences.getString(key, "");
		for (String a : saved.split(",")) {
			if (!TextUtils.isEmpty(a) && !accounts.contains(a)) accounts.add(a);
		}
	}

	private void store() {
		// Joined with commas, so an account must not contain a comma to read back the same.
		editor.putString(accountKey, TextUtils.join(",", accounts));
		editor.commit();
	}
}
