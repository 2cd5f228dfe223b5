/*
 * EditText that takes its date only from a DatePickerDialog, written as year-month-day.
 * Construction blocks typing, tries to stop the soft keyboard from showing, builds the dialog with
 * a default cancel button and a set button, and opens the dialog on click. The set button writes
 * the text and notifies the OnDateSetListener, while setOnCancelListener rebuilds the cancel
 * button. The getters parse the text back with the same yyyy-MM-dd pattern, so any text set
 * another way must match that pattern.
 */
package com.dorrafen.superpayment.ui.customviews;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatetimeEditText extends EditText
{

    /**
     * Only the constructor used for XML inflation exists; _format is assigned before init, so the
     * parsing getters always have a pattern.
     */
    public DatetimeEditText(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        _format = new SimpleDateFormat("yyyy-MM-dd");
        init();
    }

    private void init()
    {
        // TYPE_NULL stops typing into the field; the date picker is the only way to change it.
        setInputType(InputType.TYPE_NULL);
        // Keeps the soft keyboard hidden when the field gains focus
        try
        {
            // setShowSoftInputOnFocus is looked up by reflection; if the lookup or the call fails,
            // the exception is caught and printed, and the field keeps working without this
            // keyboard suppression.
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", new Class[] {
                Boolean.TYPE
            });
            method.setAccessible(true);
            method.invoke(this, new Object[] {
                Boolean.valueOf(false)
            });
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        // The dialog is built before the click listener is attached, so showDialog has a dialog to
        // show on the first click.
        initDialog();
        setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                showDialog();
            }
        }
);
    }

    private void initDialog()
    {
        // A null date listener is passed because the positive button set below replaces the
        // dialog's own handling of that button.
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today.
        dialog = new DatePickerDialog(getContext(), null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)) {

            @Override
            protected void onCreate(Bundle bundle)
            {
                super.onCreate(bundle);
                setTitle("\u9009\u62E9\u65F6\u95F4");
                // Keeps the keyboard hidden while the dialog shows.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }

            @Override
            public void onDateChanged(DatePicker datepicker, int year, int month, int dayOfMonth)
            {
                // super.onDateChanged may change the dialog title as the date changes, so the
                // fixed title is set again after it.
                super.onDateChanged(datepicker, year, month, dayOfMonth);
                setTitle("\u9009\u62E9\u65F6\u95F4");
            }
        }
;
        // Installs the default negative button, which only dismisses: it does no clearing or
        // restoring and has no listener. A later call to setOnCancelListener replaces it.
        setOnCancelListener("\u53D6\u6D88", null, false, null);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "\u8BBE\u7F6E", new android.content.DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialoginterface, int i)
            {
                // Builds the text with the month and day padded to two digits; DatePicker months
                // start at zero, hence the +1. Example: month index 0 with day 5 ends in "-01-05",
                // a layout that _format parses back.
                DatePicker datepicker = dialog.getDatePicker();
                String date = new StringBuilder().append(datepicker.getYear()).append("-").append(String.format("%02d", new Object[] {
                    Integer.valueOf(1 + datepicker.getMonth())
                })).append("-").append(String.format("%02d", new Object[] {
                    Integer.valueOf(datepicker.getDayOfMonth())
                })).toString();
                // The text is set before the listener runs, so the listener sees the new value in
                // the field.
                setText(date);
                if(onDateSetListener != null)
                    onDateSetListener.onDateSet(date);
                dialoginterface.dismiss();
            }
        }
);
    }

    public Date getDateValue()
        throws ParseException
    {
        // Empty text gives null; text that does not match yyyy-MM-dd throws ParseException.
        return !TextUtils.isEmpty(getText()) ? _format.parse(getText().toString()) : null;
    }

    /**
     * Sets the picker's earliest date to this time tomorrow.
     */
    public void setMinDateToTomorrow()
    {
        DatePicker datepicker = dialog.getDatePicker();
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding one day moves the limit one day ahead.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        datepicker.setMinDate(calendar.getTime().getTime());
    }

    /**
     * Returns an empty string for empty text; otherwise it parses the text with _format and
     * formats it with pattern. Example: the pattern yyyyMMdd turns yyyy-MM-dd text into eight
     * digits. An invalid pattern makes the SimpleDateFormat constructor throw
     * IllegalArgumentException.
     */
    public String getValueByFormatter(String pattern)
        throws ParseException
    {
        SimpleDateFormat simpledateformat;
        if(!TextUtils.isEmpty(getText()))
            simpledateformat = new SimpleDateFormat(pattern);
        else
            return "";
        return simpledateformat.format(_format.parse(getText().toString()));
    }

    /**
     * Replaces the negative button: isClear empties the field, otherwise a non-empty restoreText
     * replaces the text; the listener runs after either.
     */
    public void setOnCancelListener(String cancelText, DatetimeEditText$OnCancelListener oncancellistener, final boolean isClear, final String restoreText)
    {
        // The listener lives in a field that the click handler reads at click time, so the button
        // uses whichever listener was stored last.
        onCancelListener = oncancellistener;
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, new android.content.DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialoginterface, int i)
            {
                // isClear takes precedence over restoreText; with isClear false and restoreText
                // null or empty, the text stays as it was.
                dialoginterface.dismiss();
                if(isClear)
                    setText("");
                else
                if(!TextUtils.isEmpty(restoreText))
                    setText(restoreText);
                if(onCancelListener != null)
                    onCancelListener.onCancel();
            }
        }
);
    }

    /**
     * Only one listener is kept: a new one replaces the old, and null stops the notifications.
     */
    public void setOnDateSetListener(DatetimeEditText$OnDateSetListener ondatesetlistener)
    {
        onDateSetListener = ondatesetlistener;
    }

    public void showDialog()
    {
        // The isShowing check stops repeated clicks from showing the dialog twice.
        if(dialog != null && !dialog.isShowing())
            dialog.show();
    }

    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat _format;
    /**
     * Created once in initDialog; setMinDateToTomorrow and setOnCancelListener both change this
     * same dialog.
     */
    DatePickerDialog dialog;
    DatetimeEditText$OnCancelListener onCancelListener;
    DatetimeEditText$OnDateSetListener onDateSetListener;
}
