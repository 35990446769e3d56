/*
 * Serves a fixed list of tab fragments to a ViewPager: getItem hands back the fragment at a
 * position and getCount reports how many there are.
 */
package com.landatec.dr.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 首页底部各 tab 的 Fragment；页面靠 setUserVisibleHint 得知可见，所以用旧的行为
 */
public class HomeBottomFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Stored as passed in, not copied, so changes the caller makes to this list show through the
     * adapter.
     */
    private final ArrayList<Fragment> fragments;

    public HomeBottomFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Position must be from 0 to size minus 1; anything else throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
