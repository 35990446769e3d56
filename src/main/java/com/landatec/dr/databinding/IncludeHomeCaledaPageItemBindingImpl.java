/*
 * Concrete binding for IncludeHomeCaledaPageItemBinding's layout, rooted at a LinearLayout. The id
 * table gives each of the seven groups four consecutive slots, and the private constructor
 * regroups them into the superclass's day, dot, ll and week runs. After tagging the root it
 * schedules one pass, which only clears mDirtyFlags because no variables or observables exist.
 */
package com.landatec.dr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.landatec.dr.R;

public class IncludeHomeCaledaPageItemBindingImpl extends IncludeHomeCaledaPageItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Group N uses slots 4N-3 to 4N: llN, weekNTv, dayNTv, then dotNTv. For N = 3 that is ll3
        // at 9, week3Tv at 10, day3Tv at 11 and dot3Tv at 12. The last slot, 28, plus the root
        // gives the 29 passed to mapBindings.
        sViewsWithIds.put(R.id.ll1, 1);
        sViewsWithIds.put(R.id.week1Tv, 2);
        sViewsWithIds.put(R.id.day1Tv, 3);
        sViewsWithIds.put(R.id.dot1Tv, 4);
        sViewsWithIds.put(R.id.ll2, 5);
        sViewsWithIds.put(R.id.week2Tv, 6);
        sViewsWithIds.put(R.id.day2Tv, 7);
        sViewsWithIds.put(R.id.dot2Tv, 8);
        sViewsWithIds.put(R.id.ll3, 9);
        sViewsWithIds.put(R.id.week3Tv, 10);
        sViewsWithIds.put(R.id.day3Tv, 11);
        sViewsWithIds.put(R.id.dot3Tv, 12);
        sViewsWithIds.put(R.id.ll4, 13);
        sViewsWithIds.put(R.id.week4Tv, 14);
        sViewsWithIds.put(R.id.day4Tv, 15);
        sViewsWithIds.put(R.id.dot4Tv, 16);
        sViewsWithIds.put(R.id.ll5, 17);
        sViewsWithIds.put(R.id.week5Tv, 18);
        sViewsWithIds.put(R.id.day5Tv, 19);
        sViewsWithIds.put(R.id.dot5Tv, 20);
        sViewsWithIds.put(R.id.ll6, 21);
        sViewsWithIds.put(R.id.week6Tv, 22);
        sViewsWithIds.put(R.id.day6Tv, 23);
        sViewsWithIds.put(R.id.dot6Tv, 24);
        sViewsWithIds.put(R.id.ll7, 25);
        sViewsWithIds.put(R.id.week7Tv, 26);
        sViewsWithIds.put(R.id.day7Tv, 27);
        sViewsWithIds.put(R.id.dot7Tv, 28);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public IncludeHomeCaledaPageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private IncludeHomeCaledaPageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass wants day1Tv to day7Tv first, so the first seven arguments are slots 3,
        // 7, 11 and on to 27, that is 4N-1. The dot TextViews follow at 4N, then the LinearLayouts
        // at 4N-3 and the week TextViews at 4N-2. As a check, week1Tv is bindings[2] and week7Tv
        // is bindings[26].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            );
        // Slot 0 is the root, and its plain tag is cleared once mapping is done.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view. invalidateAll then sets the dirty bit and requests
        // the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id and value are accepted and dropped, because no variable field exists to store
        // them.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since with a local field count of 0 nothing is observed.
        return false;
    }
}
