/*
 * Binds a larger layout: a LinearLayout root plus ten views with ids, among them two
 * RecyclerViews, a ListView, an EditText and a FrameLayout, with no bound variables. mapBindings
 * gathers them into an eleven-slot array. The private constructor casts each slot to its view type
 * for the base class. The dirty-flag methods run the rebind cycle without updating any view.
 */
package com.landatec.dr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.landatec.dr.R;

public class DialogRoomNotJyBindingImpl extends DialogRoomNotJyBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the ten ids fill slots 1 to 10 and mapBindings needs an array of
        // 11 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nameTv, 1);
        sViewsWithIds.put(R.id.sexTv, 2);
        sViewsWithIds.put(R.id.ageTv, 3);
        sViewsWithIds.put(R.id.drugNameEt, 4);
        sViewsWithIds.put(R.id.unitTv, 5);
        sViewsWithIds.put(R.id.addDrugFL, 6);
        sViewsWithIds.put(R.id.spn, 7);
        sViewsWithIds.put(R.id.recyclerViewCF, 8);
        sViewsWithIds.put(R.id.recyclerViewSearch, 9);
        sViewsWithIds.put(R.id.submitTv, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogRoomNotJyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DialogRoomNotJyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view class at that slot, or construction throws
        // ClassCastException; for example, slot 7 must be a ListView and slots 8 and 9
        // RecyclerViews. The argument order is the base constructor's, so bindings[6] comes first.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ListView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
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
        // Posts the pass instead of running it inline, so several invalidations before the next
        // frame cost a single executeBindings.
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
