package com.dorrafen.dialog;

/**
 * A pay password entered in full.
 */
public interface PasswordInputListener {

    /**
     * Always exactly six characters; the dialog stays open.
     */
    void onPasswordInput(String password);
}
