/*
 * Completes a default-card change. After the base ApiCallback's own success handling, it writes
 * the chosen pact number into the cached "bindCard" query, stores the query back, and highlights
 * that card in the manager's list. With no cached query, nothing else changes.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.content.Context;

import com.dorrafen.http.ApiCallback;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.model.QueryBindCard;
import com.dorrafen.superpayment.model.SetDefaultCardResult;

class SetDefaultCardCallback extends ApiCallback<SetDefaultCardResult> {
    final BindCardManagerFragment owner;
    final String pactNo;

    SetDefaultCardCallback(BindCardManagerFragment owner, Context context, String pactNo) {
        super(context);
        this.owner = owner;
        this.pactNo = pactNo;
    }

    @Override
    public void onSuccess(SetDefaultCardResult result) {
        super.onSuccess(result);
        QueryBindCard queryResult = (QueryBindCard) SessionStore.getInstance().get("bindCard");
        if (queryResult != null) {
            queryResult.setDefaultPactNo(pactNo);
            SessionStore.getInstance().put("bindCard", queryResult);
            owner.bindCardsList.highlightDefaultCard(pactNo);
        }
    }
}
