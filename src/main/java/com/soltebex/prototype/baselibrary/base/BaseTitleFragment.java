/*
 * Builds a fragment's view by wrapping its getLayoutId() layout in a ToolBarLayout, hiding the
 * back button and showing getTitleText() as the title.
 */
package com.soltebex.prototype.baselibrary.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltebex.prototype.baselibrary.R;
import com.soltebex.txutils.activity.base.ToolBarLayout;

import butterknife.ButterKnife;

/**
 * 带标题栏的 Fragment：页面布局放在标题栏下方，标题取自 getTitleText()
 */
public abstract class BaseTitleFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ToolBarLayout toolbar = new ToolBarLayout(getActivity(), getLayoutId());
        toolbar.findViewById(R.id.base_title_back).setVisibility(View.GONE);
        ((TextView) toolbar.findViewById(R.id.base_title_text)).setText(getTitleText());
        // Binds against the wrapper, so injected fields from the page layout beneath the title bar
        // resolve too; the result is stored in the inherited unbinder field.
        unbinder = ButterKnife.bind(this, toolbar);
        return toolbar;
    }

    protected String getTitleText() {
        return null;
    }
}
