package com.ixnenor.boags.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts that logged in on this phone, newest first, kept as a JSON array under the account
 * key. Older versions kept them comma separated under another key; changeOldAccounts moves them.
 * getAllAccount always hands out the same list, so an adapter given it sees every change.
 */
public class AccountHelper {

	private final Context context;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private String accountKey;
	private String oldAccountKey;
	private final List<String> accounts = new ArrayList<String>();

	public AccountHelper(Context context) {
		this.context = context;
	}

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

	public List<String> getAllAccount() {
		return accounts;
	}

	/** Reads the accounts kept under the old key. */
	public void loadOldDatas() {
		accounts.clear();
		String old = preferences.getString(oldAccountKey, "");
		for (String name : old.split(",")) {
			if (!TextUtils.isEmpty(name.trim()) && !accounts.contains(name.trim())) {
				accounts.add(name.trim());
			}
		}
	}

	/** Stores the accounts read by loadOldDatas under the account key and drops the old key. */
	public void changeOldAccounts() {
		editor.remove(oldAccountKey);
		save();
	}

	public void loadAccountDatas() {
		accounts.clear();
		try {
			JSONArray array = new JSONArray(preferences.getString(accountKey, "[]"));
			for (int i = 0; i < array.length(); i++) {
				accounts.add(array.getString(i));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** Puts the account first in the list, once. */
	public void saveUserData(String username) {
		if (TextUtils.isEmpty(username)) {
			return;
		}
		accounts.remove(username);
		accounts.add(0, username);
		save();
	}

	public void deleteUserData(String username) {
		accounts.remove(username);
		save();
	}

	private void save() {
		editor.putString(accountKey, new JSONArray(accounts).toString());
		editor.commit();
	}
}
