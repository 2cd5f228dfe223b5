/*
 * Stand-in for the chat SDK's ConfirmDialog$OnConfirmListener (not served): the action a confirmation confirms.
 */
package com.qiyukf.nim.uikit.common.ui.dialog;

public interface ConfirmDialog$OnConfirmListener {
    void onConfirm();
}
