/*
 * Looks up seventeen views of a LinearLayout-rooted layout by id and passes them to
 * ActRoomBinding, binding no data. mapBindings fills an 18-slot array with the root at slot 0. The
 * private constructor casts each slot into the superclass parameter order, clears and sets the
 * root tag, and calls invalidateAll. The flag methods share mDirtyFlags under the instance lock,
 * and a rebind just clears it.
 */
package com.landatec.dr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.landatec.dr.R;

public class ActRoomBindingImpl extends ActRoomBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps ids to slots 1 to 17 and leaves slot 0 for the root. A slot must match the index
        // cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backIv, 1);
        sViewsWithIds.put(R.id.titleTv, 2);
        sViewsWithIds.put(R.id.timerTv, 3);
        sViewsWithIds.put(R.id.queueIv, 4);
        sViewsWithIds.put(R.id.remoteVideoView, 5);
        sViewsWithIds.put(R.id.localVideoView, 6);
        sViewsWithIds.put(R.id.smartLL, 7);
        sViewsWithIds.put(R.id.toBigIv, 8);
        sViewsWithIds.put(R.id.smartRv, 9);
        sViewsWithIds.put(R.id.contentLL, 10);
        sViewsWithIds.put(R.id.toSmallIv, 11);
        sViewsWithIds.put(R.id.contentRv, 12);
        sViewsWithIds.put(R.id.closeIv, 13);
        sViewsWithIds.put(R.id.openJYTv, 14);
        sViewsWithIds.put(R.id.openJCTv, 15);
        sViewsWithIds.put(R.id.openCFTv, 16);
        sViewsWithIds.put(R.id.writeResultTv, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1 keeps every bit dirty until invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 = root slot + seventeen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order. They run slot 1 (backIv), slot 13
        // (closeIv), slot 10 (contentLL), slot 12 (contentRv), and so on to slot 17
        // (writeResultTv).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done, then setRootTag attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the library to run the pending bindings later, which ends in executeBindings.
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
        // No variable is stored, so every call returns true and changes nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, clearing the flag is the entire rebind, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is tracked.
        return false;
    }
}
