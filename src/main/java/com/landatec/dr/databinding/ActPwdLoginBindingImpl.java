/*
 * Holds direct references to twelve views of a layout whose root is a LinearLayout, with no
 * variables or expressions to evaluate. The public constructor has mapBindings fill a 13-slot
 * array from the view tree, and the private one casts each slot into the superclass fields. The
 * dirty-flag methods share mDirtyFlags under the instance lock.
 */
package com.landatec.dr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.landatec.dr.R;

public class ActPwdLoginBindingImpl extends ActPwdLoginBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, so the ids take slots 1 to 12. Each slot number must match
        // the index cast in the private constructor, or a view lands in the wrong field or the
        // cast fails.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back8, 1);
        sViewsWithIds.put(R.id.accountEt, 2);
        sViewsWithIds.put(R.id.delIv, 3);
        sViewsWithIds.put(R.id.pwdEt, 4);
        sViewsWithIds.put(R.id.pwdVisIv, 5);
        sViewsWithIds.put(R.id.codeLoginTv, 6);
        sViewsWithIds.put(R.id.fgtTv, 7);
        sViewsWithIds.put(R.id.chooseIv, 8);
        sViewsWithIds.put(R.id.xieyiTv, 9);
        sViewsWithIds.put(R.id.zcTv, 10);
        sViewsWithIds.put(R.id.loginTv, 11);
        sViewsWithIds.put(R.id.wechatTv, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActPwdLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 13: the root slot plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActPwdLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The first is slot 2
        // (accountEt) and the second is slot 1 (back8).
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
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
            // There are no expressions to evaluate, so a rebind only clears the flag that
            // invalidateAll set, and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
