/*
 * Pages a fixed list of prepared views in a ViewPager. Each view is added to the container when
 * its position is instantiated and removed when it is destroyed; the page's key object is the view
 * itself, which isViewFromObject compares by identity.
 */
package com.landatec.dr.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class SimgplePagerAdapter extends PagerAdapter {
    private ArrayList<? extends View> viewLists;
    public SimgplePagerAdapter(){
        super();
    }
    public SimgplePagerAdapter(ArrayList<? extends View> views){
        this.viewLists = views;
    }
    @Override
    public int getCount() {
        return viewLists.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view can have only one parent, so destroyItem removes it before the same position can
        // be added again.
        container.addView(viewLists.get(position));
        return viewLists.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(viewLists.get(position));
    }
}
