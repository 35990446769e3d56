/*
 * Concrete binding for dialog_room_no_cf that finds its root and sixteen id views in one tree walk
 * and passes them, cast by slot, to the parent constructor. It has no include and observes no
 * fields, so onFieldChange always reports no change. mDirtyFlags, read and written under
 * synchronized(this), is the only state: invalidateAll sets it to 0x1 and requests a rebind, and
 * executeBindings reads and clears it without touching any view. setVariable accepts any id
 * without storing it.
 */
package com.landatec.dr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Instances are built by the base class's inflate and bind paths through the public constructor
 * below.
 */
public class DialogRoomNoCfBindingImpl extends DialogRoomNoCfBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include, so mapBindings gets no include table.
        sIncludes = null;
        // Maps view ids to slots 1 to 16; slot 0 is the root. The casts in the constructor read
        // from these indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landatec.dr.R.id.nameTv, 1);
        sViewsWithIds.put(com.landatec.dr.R.id.sexTv, 2);
        sViewsWithIds.put(com.landatec.dr.R.id.ageTv, 3);
        sViewsWithIds.put(com.landatec.dr.R.id.drugNameEt, 4);
        sViewsWithIds.put(com.landatec.dr.R.id.addRl, 5);
        sViewsWithIds.put(com.landatec.dr.R.id.topLL, 6);
        sViewsWithIds.put(com.landatec.dr.R.id.totalCountEt, 7);
        sViewsWithIds.put(com.landatec.dr.R.id.countSpn, 8);
        sViewsWithIds.put(com.landatec.dr.R.id.oneCountEt, 9);
        sViewsWithIds.put(com.landatec.dr.R.id.remarkEt, 10);
        sViewsWithIds.put(com.landatec.dr.R.id.addDrugFL, 11);
        sViewsWithIds.put(com.landatec.dr.R.id.recyclerViewSearch, 12);
        sViewsWithIds.put(com.landatec.dr.R.id.recyclerViewCF, 13);
        sViewsWithIds.put(com.landatec.dr.R.id.submitTv, 14);
        sViewsWithIds.put(com.landatec.dr.R.id.guideTv, 15);
        sViewsWithIds.put(com.landatec.dr.R.id.spn, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogRoomNoCfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus the 16 id views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogRoomNoCfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ListView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root has no id, so it is kept here; clearing its tag removes the layout marker that
        // mapBindings relied on.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind from the same view finds it.
        setRootTag(root);
        // Ensures one binding pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so the all-ones start value is replaced by the single
                // flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is checked under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock, so hasPendingBindings reports false after this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout; every id is reported as accepted.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
