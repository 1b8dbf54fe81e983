/*
 * Builds a dialog pinned to the bottom of the screen with an optional title, one row per option
 * and a cancel row. The constructor and setters only store the options, title and listener, which
 * are read when show runs; each call to show inflates a new dialog. Clicking a row dismisses the
 * dialog and reports the option's text and index.
 */
package com.soltebex.prototype.baselibrary.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltebex.prototype.baselibrary.R;
import com.soltebex.prototype.baselibrary.view.listener.OnOptionSelectListener;

import java.util.List;

/**
 * 底部弹出的选项列表：可选标题，每个选项一行，最后一行是取消
 */
public class ActionSheet {

    private List<String> options;
    private String title;
    private OnOptionSelectListener listener;

    /**
     * @param context 调用方页面（弹框挂在 show 传入的 Activity 上）
     * @param options 选项；在 show 时才读取，调用方可先建好再填充列表
     */
    public ActionSheet(Context context, List<String> options) {
        this.options = options;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOnOptionSelectListener(OnOptionSelectListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        // Must come before setContentView, as the platform requires for window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View root = inflater.inflate(R.layout.base_dialog_action_sheet, null);
        TextView tvTitle = (TextView) root.findViewById(R.id.tv_sheet_title);
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        LinearLayout llOptions = (LinearLayout) root.findViewById(R.id.ll_sheet_options);
        // An empty list shows only the title and the cancel row.
        for (int i = 0; i < options.size(); i++) {
            final int position = i;
            // Inflating against llOptions without attaching keeps the row layout's own layout
            // parameters for the later addView.
            TextView row = (TextView) inflater.inflate(R.layout.base_item_action_sheet, llOptions, false);
            row.setText(options.get(i));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing before the callback closes the sheet even if the listener throws.
                    dialog.dismiss();
                    if (listener != null) {
                        // The text is read from the list at click time, so a list changed after
                        // show can report different text than the row displays.
                        listener.onOptionSelect(options.get(position), position);
                    }
                }
            });
            llOptions.addView(row);
        }
        root.findViewById(R.id.tv_sheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width and content height at the bottom of the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
