/*
 * Fills the ten ActRoomNotJyBinding fields from a view tree whose root is a LinearLayout; there
 * are no variables or expressions. mapBindings builds an 11-slot array with the root at index 0
 * and each listed id at its slot, and the private constructor casts the slots into the superclass
 * order. mDirtyFlags, read and written under the instance lock, tells whether the scheduled rebind
 * has run yet.
 */
package com.landatec.dr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.landatec.dr.R;

public class ActRoomNotJyBindingImpl extends ActRoomNotJyBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 10 in this order. The index each one gets must be the index cast for
        // it in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back8, 1);
        sViewsWithIds.put(R.id.imgCv, 2);
        sViewsWithIds.put(R.id.nameTv, 3);
        sViewsWithIds.put(R.id.sexTv, 4);
        sViewsWithIds.put(R.id.ageTv, 5);
        sViewsWithIds.put(R.id.drugNameEt, 6);
        sViewsWithIds.put(R.id.addDrugFL, 7);
        sViewsWithIds.put(R.id.recyclerViewSearch, 8);
        sViewsWithIds.put(R.id.recyclerViewCF, 9);
        sViewsWithIds.put(R.id.submitTv, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1 so the binding reports pending work until it is first rebound.
     */
    private long mDirtyFlags = -1L;

    public ActRoomNotJyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActRoomNotJyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not match argument order. The first argument is slot 7 (addDrugFL), the
        // third is slot 1 (back8), and the last is slot 10 (submitTv).
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done, and setRootTag then stores this binding on
        // the root.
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
            // Any nonzero value, including the initial -1, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is kept, so the call returns true without effect.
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
        // No observable field is registered, so this returns false.
        return false;
    }
}
