/*
 * Concrete activity_room_no_cf binding: mapBindings walks the inflated tree once, filling an
 * eighteen-slot array from sViewsWithIds with slot 0 kept for the root LinearLayout. The private
 * constructor casts each slot and passes it in the parent's own parameter order. The layout has no
 * variables, so setVariable, executeBindings and onFieldChange do no binding work. The one mutable
 * field, mDirtyFlags, is read and written under the instance lock and only reports whether a
 * rebind is pending.
 */
package com.landatec.dr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landatec.dr.R;

public class ActivityRoomNoCfBindingImpl extends ActivityRoomNoCfBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers do not follow the parent's alphabetical parameter order: addDrugFL is slot
        // 14 but the first view argument, so the constructor opens with bindings[14] cast to
        // FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back8, 1);
        sViewsWithIds.put(R.id.rootRl, 2);
        sViewsWithIds.put(R.id.imgCv, 3);
        sViewsWithIds.put(R.id.nameTv, 4);
        sViewsWithIds.put(R.id.sexTv, 5);
        sViewsWithIds.put(R.id.ageTv, 6);
        sViewsWithIds.put(R.id.drugNameEt, 7);
        sViewsWithIds.put(R.id.addRl, 8);
        sViewsWithIds.put(R.id.topLL, 9);
        sViewsWithIds.put(R.id.totalCountEt, 10);
        sViewsWithIds.put(R.id.countSpn, 11);
        sViewsWithIds.put(R.id.oneCountEt, 12);
        sViewsWithIds.put(R.id.remarkEt, 13);
        sViewsWithIds.put(R.id.addDrugFL, 14);
        sViewsWithIds.put(R.id.recyclerViewSearch, 15);
        sViewsWithIds.put(R.id.recyclerViewCF, 16);
        sViewsWithIds.put(R.id.submitTv, 17);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits set until executeBindings first resets them.
     */
    private long mDirtyFlags = -1L;

    public ActivityRoomNoCfBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is root slot 0 plus slots 1 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityRoomNoCfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching onFieldChange's constant false.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.Spinner) bindings[11]
                , (android.widget.EditText) bindings[7]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.EditText) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (android.widget.EditText) bindings[13]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[17]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.EditText) bindings[10]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has used it; setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit, as there are no variables to track apart.
            mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Reports true for any variableId, though nothing is kept.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing in one locked step means a concurrent invalidateAll is either
            // consumed here or left pending, never half-applied.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so this never asks for a rebind.
        return false;
    }
}
