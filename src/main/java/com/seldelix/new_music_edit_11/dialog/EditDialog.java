/*
 * Builds a dialog from a single-line text field prefilled with text and hint, with cancel and
 * confirm buttons.
 */
package com.seldelix.new_music_edit_11.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

/**
 * Asks for one line of text under a title; confirming hands the text to the listener.
 */
public class EditDialog extends AlertDialog {

    public EditDialog(Context context, String title, String hint, String text, OnConfirmListener listener) {
        super(context);
        EditText editText = new EditText(context);
        editText.setSingleLine();
        editText.setHint(hint);
        editText.setText(text);
        setTitle(title);
        setView(editText);
        // Cancel only dismisses and never calls the listener.
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
        // The text is read when confirm is tapped, so the listener gets what the user typed,
        // possibly an empty string.
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> listener.onConfirm(editText.getText().toString()));
    }

    public interface OnConfirmListener {
        void onConfirm(String text);
    }
}
