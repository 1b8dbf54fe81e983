/*
 * The colour setters only record resource ids. create attaches a show listener that applies the
 * recorded colours once the dialog is on screen, when its message view and buttons exist.
 */
package com.soltebex.txutils_ui.dialog.alert;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

/**
 * AlertDialog.Builder，可设置消息文字和两个按钮的颜色（颜色资源 id），对话框显示时生效
 */
public class TxAlertDialogBuilder extends AlertDialog.Builder {

    /**
     * 0 means not set. Resource ids are never 0, so the theme's colour is kept when a field stays
     * 0.
     */
    private int messageColor;
    private int positiveButtonColor;
    private int negativeButtonColor;

    public TxAlertDialogBuilder(Context context) {
        super(context);
    }

    /**
     * Only these four overloads are overridden to return this type. The other setTitle, setMessage
     * and button overloads return the plain AlertDialog.Builder and end the typed chain.
     */
    @Override
    public TxAlertDialogBuilder setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public TxAlertDialogBuilder setMessage(CharSequence message) {
        super.setMessage(message);
        return this;
    }

    @Override
    public TxAlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(text, listener);
        return this;
    }

    @Override
    public TxAlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        super.setNegativeButton(textId, listener);
        return this;
    }

    public TxAlertDialogBuilder setMessageColor(@ColorRes int color) {
        messageColor = color;
        return this;
    }

    public TxAlertDialogBuilder setPositiveButtonColor(@ColorRes int color) {
        positiveButtonColor = color;
        return this;
    }

    public TxAlertDialogBuilder setNegativeButtonColor(@ColorRes int color) {
        negativeButtonColor = color;
        return this;
    }

    @Override
    public AlertDialog create() {
        final AlertDialog dialog = super.create();
        // The listener takes the dialog's OnShowListener slot. If a caller later sets its own, it
        // replaces this one and the colours are no longer applied.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                // The fields are read when the dialog shows, so colour setters called after create
                // still take effect if they come before show.
                Context context = dialog.getContext();
                // The null check skips the message colour when no message view is found.
                TextView message = (TextView) dialog.findViewById(android.R.id.message);
                if (messageColor != 0 && message != null) {
                    message.setTextColor(ContextCompat.getColor(context, messageColor));
                }
                if (positiveButtonColor != 0) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, positiveButtonColor));
                }
                if (negativeButtonColor != 0) {
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, negativeButtonColor));
                }
            }
        });
        return dialog;
    }
}
