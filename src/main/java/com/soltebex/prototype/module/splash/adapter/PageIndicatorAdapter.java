/*
 * Serves a caller-supplied list of fragments to a ViewPager: the page count is the list size and
 * position i returns the fragment at index i, from the same list object passed in.
 */
package com.soltebex.prototype.module.splash.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class PageIndicatorAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public PageIndicatorAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
