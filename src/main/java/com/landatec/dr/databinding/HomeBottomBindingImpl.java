/*
 * Concrete binding for a layout with a LinearLayout root, a NoSlidingViewPager and four groups of
 * LinearLayout, ImageView and TextView. The public constructor has mapBindings walk the inflated
 * tree once and fill a 14-slot array, with the root at slot 0 and each view from sViewsWithIds at
 * its listed slot. The private constructor then casts those slots into the superclass fields. No
 * variables or observable fields are bound, so the remaining methods only track whether the single
 * scheduled binding pass has run.
 */
package com.landatec.dr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.landatec.dr.R;

public class HomeBottomBindingImpl extends HomeBottomBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table that mapBindings reads. Slot 0 belongs to the root, so the 13 ids at slots
     * 1 to 13 plus the root give the array size 14 used below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vPager, 1);
        sViewsWithIds.put(R.id.llBottom1, 2);
        sViewsWithIds.put(R.id.ivBottom1, 3);
        sViewsWithIds.put(R.id.textView1, 4);
        sViewsWithIds.put(R.id.llBottom2, 5);
        sViewsWithIds.put(R.id.ivBottom2, 6);
        sViewsWithIds.put(R.id.textView2, 7);
        sViewsWithIds.put(R.id.llBottom3, 8);
        sViewsWithIds.put(R.id.ivBottom3, 9);
        sViewsWithIds.put(R.id.textView3, 10);
        sViewsWithIds.put(R.id.llBottom4, 11);
        sViewsWithIds.put(R.id.ivBottom4, 12);
        sViewsWithIds.put(R.id.textView4, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit is set at first, so hasPendingBindings is true from construction on. invalidateAll
     * narrows the value to 0x1L and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public HomeBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before delegating, because the superclass's final view fields can
        // only be set from the finished array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private HomeBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the table: R.id.ivBottom1 sits at slot 3, so bindings[3] is the first
        // ImageView argument. A view of a different type in that slot fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (com.landatec.dr.widget.NoSlidingViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the rebind it requests only starts after every field has been assigned.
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
        return false;
    }
}
