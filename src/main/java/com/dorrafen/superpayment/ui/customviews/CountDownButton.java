/*
 * Button that, once started, disables itself and counts down for 59 seconds, showing the remaining
 * seconds after the text it had when started. It restores that text when the count ends or is
 * cancelled. isStarted tracks the run, and the setEnabled override uses it to refuse re-enabling
 * while a count is running. The timer is cancelled when the view leaves the window.
 */
package com.dorrafen.superpayment.ui.customviews;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

public class CountDownButton extends Button
{
    private CountDownTimer timeCount;
    /**
     * Holds the label captured by start, so the ticks and the restore all use the same text; it is
     * null until start is first called.
     */
    String text;
    boolean isStarted;

    public CountDownButton(Context context)
    {
        super(context);
        isStarted = false;
        init();
    }

    public CountDownButton(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        isStarted = false;
        init();
    }

    private void init()
    {
        // Counts down once per second, showing the remaining seconds after the original text
        timeCount = new CountDownTimer(59000L, 1000L) {

            @Override
            public void onFinish()
            {
                setText(text);
                // isStarted is cleared before setEnabled(true), because the override ignores
                // enabling while a count is running; cancel uses the same order.
                isStarted = false;
                setEnabled(true);
            }

            @Override
            public void onTick(long millisUntilFinished)
            {
                // Adding one to the whole seconds left makes the display count from 59 down to 1
                // instead of reaching 0; for example, 58999 ms left shows 59 and 400 ms left shows
                // 1.
                setText(String.format("%s(%d\u79D2)", new Object[] {
                    text, Long.valueOf(1L + millisUntilFinished / 1000L)
                }));
            }
        }
;
    }

    public void cancel()
    {
        timeCount.cancel();
        setText(text);
        isStarted = false;
        setEnabled(true);
    }

    public boolean isStarted()
    {
        return isStarted;
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // Stopping the timer here keeps ticks from changing the text of a button that is no longer
        // attached.
        timeCount.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    public void setEnabled(boolean flag)
    {
        // A call that disables always goes through; a call that enables goes through only when no
        // count is running.
        if(!flag || !isStarted())
            super.setEnabled(flag);
    }

    public void start()
    {
        // Cancelling first means a call during a run restarts the count at its full length instead
        // of leaving the earlier timer running.
        timeCount.cancel();
        text = getText().toString();
        // setEnabled(false) runs before isStarted is set, though disabling passes the override in
        // either order.
        setEnabled(false);
        isStarted = true;
        timeCount.start();
    }
}
