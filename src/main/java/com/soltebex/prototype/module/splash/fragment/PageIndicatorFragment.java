/*
 * One guide page. newInstance packs a drawable resource id and a last-page flag into the
 * fragment's arguments; onCreateView reads them back, loads the drawable into the background image
 * with Glide and shows the enter button only when the flag is set. Tapping enter opens the main
 * route and finishes the host activity. Keeping the values in arguments lets them survive when the
 * system recreates the fragment.
 */
package com.soltebex.prototype.module.splash.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.RouteNavigator;

/**
 * 引导页面
 */
public class PageIndicatorFragment extends Fragment {

    private static final String ARG_IS_LAST = "is_last";
    private static final String ARG_RES_ID = "res_id";
    /**
     * Defaults that stay in effect when no arguments are present: not last, resource id 0.
     */
    private boolean isLast = false;
    private int resId;

    public static PageIndicatorFragment newInstance(int resId, boolean isLast) {
        PageIndicatorFragment fragment = new PageIndicatorFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_RES_ID, resId);
        args.putBoolean(ARG_IS_LAST, isLast);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_indicator, container, false);
        final ImageView ivGuideBg = (ImageView) view.findViewById(R.id.iv_guide_bg);
        final TextView tvGuideEnter = (TextView) view.findViewById(R.id.tv_guide_enter);

        if (getArguments() != null) {
            resId = getArguments().getInt(ARG_RES_ID);
            isLast = getArguments().getBoolean(ARG_IS_LAST);
        }
        Glide.with(this)
                .load(resId)
                .into(ivGuideBg);

        // Only switches the button on; pages that are not last keep the visibility the layout
        // gives it.
        if (isLast) {
            tvGuideEnter.setVisibility(View.VISIBLE);
        }

        tvGuideEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Made unclickable before navigating so a repeated tap cannot open the main route
                // twice.
                tvGuideEnter.setClickable(false);
                RouteNavigator.openMain();
                getActivity().finish();
            }
        });
        return view;
    }

}
