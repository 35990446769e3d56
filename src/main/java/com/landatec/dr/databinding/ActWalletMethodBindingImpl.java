/*
 * Builds the concrete act_wallet_method binding by walking the inflated tree once and handing the
 * found views to the abstract parent. sViewsWithIds maps each view id to a slot in the bindings
 * array that mapBindings fills, with slot 0 reserved for the root LinearLayout. The private
 * constructor casts each slot to its widget type in the parent's parameter order. The layout
 * declares no variables, so setVariable, executeBindings and onFieldChange do no binding work. The
 * only mutable state is mDirtyFlags, read and written under the instance lock, which marks whether
 * a rebind is pending.
 */
package com.landatec.dr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landatec.dr.R;

public class ActWalletMethodBindingImpl extends ActWalletMethodBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must agree with the indices read in the private constructor: for example
        // R.id.wxAccEt goes to slot 17, and bindings[17] is then cast to EditText and passed as
        // wxAccEt.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back8, 1);
        sViewsWithIds.put(R.id.zhifubTRL, 2);
        sViewsWithIds.put(R.id.zhifubIv, 3);
        sViewsWithIds.put(R.id.yhcRl, 4);
        sViewsWithIds.put(R.id.yhcIv, 5);
        sViewsWithIds.put(R.id.qywxRl, 6);
        sViewsWithIds.put(R.id.qywxIv, 7);
        sViewsWithIds.put(R.id.nameTv, 8);
        sViewsWithIds.put(R.id.phoneTv, 9);
        sViewsWithIds.put(R.id.zhifubLL, 10);
        sViewsWithIds.put(R.id.zhifubAccEt, 11);
        sViewsWithIds.put(R.id.yhcLL, 12);
        sViewsWithIds.put(R.id.yhkNameEt, 13);
        sViewsWithIds.put(R.id.yhkzhEt, 14);
        sViewsWithIds.put(R.id.yhkhEt, 15);
        sViewsWithIds.put(R.id.qywxLL, 16);
        sViewsWithIds.put(R.id.wxAccEt, 17);
        sViewsWithIds.put(R.id.txsxTv, 18);
        sViewsWithIds.put(R.id.tjTv, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1L has every bit set, so hasPendingBindings reports true from the moment the object exists
     * until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActWalletMethodBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: slot 0 for the root plus slots 1 to 19 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActWalletMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping has read it, then setRootTag stores this
        // binding on the root view so it can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit is enough since the layout has no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the synchronized block, so the lock is not held while the rebind is
        // scheduled.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId even though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means an invalidateAll racing with
            // this call either lands before the reset and is consumed, or lands after it and
            // leaves a fresh pending flag.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change ever triggers a rebind.
        return false;
    }
}
