package com.dorrafen.dialog;

/**
 * One of a choice dialog's options (by index) was chosen.
 */
public interface ChoiceListener {

    /**
     * which is 0, 1 or 2, the option's index; the dialog is not dismissed for the listener.
     */
    void onChoice(int which);
}
