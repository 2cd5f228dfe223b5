/*
 * Stand-in for the chat SDK's MenuDialog$OnItemClickListener (not served): a menu item's action.
 */
package com.qiyukf.nim.uikit.common.ui.dialog;

public interface MenuDialog$OnItemClickListener {
    void onItemClick();
}
