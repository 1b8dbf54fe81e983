/*
 * Shows one page of the guide: an image loaded with Glide and, on a page flagged for it, a button
 * that ends the guide. newInstance stores the image id and the flag under "key_1" and "key_2", and
 * onCreateView reads them back under the same keys. Tapping the button reports the guide as
 * finished and closes the host activity.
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
import com.soltebex.prototype.baselibrary.GuideHelper;

/**
 * 引导页fragment
 */

public class GuideFragment extends Fragment {

    private int imageResId;
    private boolean showEnterButton = false;

    /**
     * Arguments go into a Bundle rather than constructor fields, so the system can rebuild the
     * fragment with the same values.
     */
    public static GuideFragment newInstance(int resId, boolean showEnterButton) {
        GuideFragment fragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_1", resId);
        bundle.putBoolean("key_2", showEnterButton);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_indicator, container, false);
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ivGuide);
        final TextView enterButton = (TextView) rootView.findViewById(R.id.tvEnter);

        // Without arguments, imageResId stays 0 and showEnterButton stays false.
        if (getArguments() != null) {
            this.imageResId = getArguments().getInt("key_1");
            this.showEnterButton = getArguments().getBoolean("key_2");
        }

        Glide.with(this).load(imageResId).into(imageView);
        // The button is only forced visible here; otherwise its visibility is whatever the layout
        // declares.
        if (showEnterButton) {
            enterButton.setVisibility(View.VISIBLE);
        }
        // The listener is attached even when the button is not shown.
        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling clicks first stops a quick second tap from calling onGuideFinished
                // again while the activity finishes.
                enterButton.setClickable(false);
                GuideHelper.onGuideFinished();
                getActivity().finish();
            }
        });
        return rootView;
    }
}
