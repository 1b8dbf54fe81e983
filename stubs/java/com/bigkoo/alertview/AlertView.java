// Working replacement of Bigkoo AlertView 1.0.3 (com.bigkoo:alertview, not served): the action sheet as
// a dialog at the bottom of the screen listing the options and a cancel entry. Only the members the
// app calls.
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

public class AlertView {
    /** Position passed for the cancel entry. */
    public static final int CANCELPOSITION = -1;

    public enum Style {
        ActionSheet
    }

    private final AlertDialog dialog;

    /** Destructive options come first, then the others; positions count across both. */
    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnItemClickListener listener) {
        int d = destructive == null ? 0 : destructive.length, o = others == null ? 0 : others.length;
        String[] items = new String[d + o];
        if (d > 0) System.arraycopy(destructive, 0, items, 0, d);
        if (o > 0) System.arraycopy(others, 0, items, d, o);
        dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onItemClick(AlertView.this, which);
                    }
                })
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onItemClick(AlertView.this, CANCELPOSITION);
                    }
                })
                .create();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /** Whether a tap outside or the back key closes the sheet. */
    public AlertView setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
