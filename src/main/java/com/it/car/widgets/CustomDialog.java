/*
 * Wraps a Dialog around the custom_dialog layout. The constructor looks up the title, message,
 * input and two buttons once and keeps them in final fields, so each chained setter changes just
 * one of those views and returns the dialog. init must be called before the buttons do anything,
 * since it is the only place that sets their click listeners; a click passes the dialog and the
 * button's index to the listener. The input stays as the layout defines it until showEditText
 * makes it visible, and getEditText lets the caller read what was typed.
 */
package com.it.car.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.it.technician.R;

/**
 * Dialog with title, message, an optional input field and two buttons (index 0 and 1). A button
 * only reports to the listener; the listener dismisses. The setters chain.
 */
public class CustomDialog extends Dialog {

    public interface ButtonClickListener {
        void onButtonClick(CustomDialog dialog, int which);
    }

    private final TextView titleTV;
    private final TextView messageTV;
    private final EditText editText;
    private final Button button0;
    private final Button button1;

    public CustomDialog(Context context) {
        super(context);
        // Must run before setContentView, as Android requires for requestWindowFeature.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);
        titleTV = (TextView) findViewById(R.id.customDialogTitleTV);
        messageTV = (TextView) findViewById(R.id.customDialogMessageTV);
        editText = (EditText) findViewById(R.id.customDialogInputET);
        button0 = (Button) findViewById(R.id.customDialogBtn0);
        button1 = (Button) findViewById(R.id.customDialogBtn1);
    }

    /**
     * The listener is called directly on each click, so it must be non-null; button0 reports 0 and
     * button1 reports 1. Each call replaces the earlier texts and listeners.
     */
    public CustomDialog init(String title, String message, final ButtonClickListener listener, String button0Text,
                             String button1Text) {
        titleTV.setText(title);
        messageTV.setText(message);
        button0.setText(button0Text);
        button1.setText(button1Text);
        button0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onButtonClick(CustomDialog.this, 0);
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onButtonClick(CustomDialog.this, 1);
            }
        });
        return this;
    }

    public CustomDialog setTitleGravity(int gravity) {
        titleTV.setGravity(gravity);
        return this;
    }

    public CustomDialog setMessageGravity(int gravity) {
        messageTV.setGravity(gravity);
        return this;
    }

    /**
     * Colour of the message text.
     */
    public CustomDialog setTextColor(int color) {
        messageTV.setTextColor(color);
        return this;
    }

    public CustomDialog showEditText() {
        editText.setVisibility(View.VISIBLE);
        return this;
    }

    public CustomDialog setInputType(int inputType) {
        editText.setInputType(inputType);
        return this;
    }

    public CustomDialog setMaxLength(int maxLength) {
        // Replaces any filters the input already had with one length limit; 6 stops input after
        // six characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    public CustomDialog setSingleLine(boolean singleLine) {
        editText.setSingleLine(singleLine);
        return this;
    }

    public CustomDialog setTouchOutsideCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public EditText getEditText() {
        return editText;
    }
}
