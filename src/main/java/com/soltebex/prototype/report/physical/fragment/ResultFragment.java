/*
 * Shows one block of text, or the no-data string when the text is null or empty. newInstance
 * stores the text through args in the arguments bundle, and onCreateView reads it back, so the
 * text survives fragment recreation.
 */
package com.soltebex.prototype.report.physical.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltebex.prototype.report.R;

/**
 * 体检结果：显示体检总结的文字，没有时显示“暂无数据”
 */
public class ResultFragment extends Fragment {
    private static final String ARG_TEXT = "text";

    public static ResultFragment newInstance(String summary) {
        ResultFragment fragment = new ResultFragment();
        fragment.setArguments(args(summary));
        return fragment;
    }

    /**
     * Package-visible so subclasses in this package reuse the same key and bundle layout.
     */
    static Bundle args(String text) {
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_fragment_text, container, false);
        // getArguments is null when the fragment was not built through a factory, so instances
        // must come from newInstance.
        String text = getArguments().getString(ARG_TEXT);
        ((TextView) view.findViewById(R.id.tvContent))
                .setText(TextUtils.isEmpty(text) ? getString(R.string.common_no_data) : text);
        return view;
    }
}
