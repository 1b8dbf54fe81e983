/*
 * Serves page fragments from a list it is handed and page titles from a parallel array, both
 * indexed by position.
 */
package com.soltebex.prototype.module.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> mFragments, String[] titles) {
        super(fm);
        // Keeps the caller's list by reference, so later changes to it change getItem and
        // getCount. The titles array needs at least getCount entries.
        fragments = mFragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
