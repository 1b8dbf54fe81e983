/*
 * Reuses the parent's text display unchanged; only the factory differs, storing the suggestion
 * text under the same argument key.
 */
package com.soltebex.prototype.report.physical.fragment;

/**
 * 医生建议：显示医生建议的文字，没有时显示“暂无数据”
 */
public class SuggestionFragment extends ResultFragment {

    public static SuggestionFragment newInstance(String suggestion) {
        SuggestionFragment fragment = new SuggestionFragment();
        fragment.setArguments(args(suggestion));
        return fragment;
    }
}
