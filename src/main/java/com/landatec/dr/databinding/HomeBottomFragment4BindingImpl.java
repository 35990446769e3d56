/*
 * Concrete binding for HomeBottomFragment4Binding's layout, rooted at a LinearLayout. It maps the
 * tree once into a 17-slot array and casts slots 1 to 16 into the superclass's sixteen fields. It
 * then attaches itself to the root and schedules one pass. No variables or observables are bound,
 * so setVariable, executeBindings and onFieldChange do no view work.
 */
package com.landatec.dr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.landatec.dr.R;

public class HomeBottomFragment4BindingImpl extends HomeBottomFragment4Binding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order, from setIv at 1 to aboutTv at 16. The 16 ids plus the root
        // give the 17 passed to mapBindings.
        sViewsWithIds.put(R.id.setIv, 1);
        sViewsWithIds.put(R.id.photoIv, 2);
        sViewsWithIds.put(R.id.nameTv, 3);
        sViewsWithIds.put(R.id.phone, 4);
        sViewsWithIds.put(R.id.authRl, 5);
        sViewsWithIds.put(R.id.authTv, 6);
        sViewsWithIds.put(R.id.yeTv, 7);
        sViewsWithIds.put(R.id.hzTotalTv, 8);
        sViewsWithIds.put(R.id.totalTv, 9);
        sViewsWithIds.put(R.id.walletTv, 10);
        sViewsWithIds.put(R.id.signTv, 11);
        sViewsWithIds.put(R.id.messageTv, 12);
        sViewsWithIds.put(R.id.newMsgIv, 13);
        sViewsWithIds.put(R.id.xieyiTv, 14);
        sViewsWithIds.put(R.id.backTv, 15);
        sViewsWithIds.put(R.id.aboutTv, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public HomeBottomFragment4BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private HomeBottomFragment4BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must match the superclass's alphabetical order, so the slot indexes jump:
        // aboutTv is bindings[16], authRl is bindings[5], authTv is bindings[6], and yeTv, last,
        // is bindings[7]. Adding a view takes three changes: a new table entry, a larger array
        // size, and an argument in the right alphabetical position.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 holds the root view, cast here to LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // Stays pending until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and value and returns true without storing anything.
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
