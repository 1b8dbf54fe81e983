package com.soltebex.prototype.baselibrary.view.listener;

/**
 * ActionSheet 选项点击回调
 */
public interface OnOptionSelectListener {

    /**
     * @param option   选中的文字
     * @param position 选中项在列表中的位置
     */
    void onOptionSelect(String option, int position);
}
