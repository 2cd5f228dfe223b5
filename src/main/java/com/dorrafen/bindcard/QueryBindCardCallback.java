/*
 * Saves a non-null reply to the session store under "bindCard", then always reloads the list from
 * the store. A null reply therefore redisplays whatever was stored before.
 */
package com.dorrafen.bindcard;

import android.content.Context;

import com.dorrafen.b.SessionStore;
import com.dorrafen.http.ApiCallback;
import com.dorrafen.superpayment.model.QueryBindCard;

class QueryBindCardCallback  extends ApiCallback<QueryBindCard> {

	final BindCardListFragment fragment ;

	QueryBindCardCallback(BindCardListFragment fragment, Context context) {
		super(context);
		this.fragment = fragment ;
	}

	@Override
	public void onSuccess(QueryBindCard t) {
		super.onSuccess(t);
		if (t != null) {
			SessionStore.getInstance().put("bindCard", t);
		}
		fragment.loadBindCards() ;
	}
	

	
	
}
