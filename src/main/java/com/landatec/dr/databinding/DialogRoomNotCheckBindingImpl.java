/*
 * Concrete binding for dialog_room_not_check that finds its root and ten id views in one tree walk
 * and passes them, cast by slot, to the parent constructor. No include exists and no fields are
 * observed, so onFieldChange never reports a change. The only state is mDirtyFlags, guarded by
 * synchronized(this): invalidateAll sets it to 0x1 and requests a rebind, and executeBindings
 * reads and clears it without touching any view. setVariable accepts any id without storing it.
 */
package com.landatec.dr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Built by the base class's inflate and bind paths through the public constructor below.
 */
public class DialogRoomNotCheckBindingImpl extends DialogRoomNotCheckBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include in this layout, so mapBindings gets no include table.
        sIncludes = null;
        // Slots 1 to 10 hold the id views and slot 0 is the root. These indexes must match the
        // casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landatec.dr.R.id.nameTv, 1);
        sViewsWithIds.put(com.landatec.dr.R.id.sexTv, 2);
        sViewsWithIds.put(com.landatec.dr.R.id.ageTv, 3);
        sViewsWithIds.put(com.landatec.dr.R.id.drugNameEt, 4);
        sViewsWithIds.put(com.landatec.dr.R.id.addDrugFL, 5);
        sViewsWithIds.put(com.landatec.dr.R.id.recyclerViewCF, 6);
        sViewsWithIds.put(com.landatec.dr.R.id.recyclerViewSearch, 7);
        sViewsWithIds.put(com.landatec.dr.R.id.submitTv, 8);
        sViewsWithIds.put(com.landatec.dr.R.id.spn, 9);
        sViewsWithIds.put(com.landatec.dr.R.id.unitTv, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogRoomNotCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the 10 id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogRoomNotCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields; the casts read the slots assigned in the static table, such as nameTv
        // from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ListView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root has no id, so it is held here; clearing its tag removes the layout marker that
        // mapBindings used.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind from the view finds it.
        setRootTag(root);
        // Ensures one binding pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones start value with the single flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock, so hasPendingBindings reports false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables; any id is reported as accepted.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
