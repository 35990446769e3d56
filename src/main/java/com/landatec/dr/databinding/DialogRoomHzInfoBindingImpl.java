/*
 * Concrete binding for dialog_room_hz_info that locates its views once, hands them to the base
 * class and keeps the nested include_imgs_5 binding in step with it. The constructor fills a
 * 21-slot array with mapBindings from two static tables, casts the slots into the parent
 * constructor, clears the tags of the two unnamed layouts, tags the root and calls invalidateAll.
 * A single long, mDirtyFlags, guarded by synchronized(this), records pending work: bit 1 for a
 * full invalidate and bit 0 for a change reported by the include. executeBindings clears those
 * bits and runs the include's pending bindings; no variables are bound.
 */
package com.landatec.dr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogRoomHzInfoBindingImpl extends DialogRoomHzInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the layout that holds the include, and the include_imgs_5 root lands in slot
        // 2, which the constructor casts to IncludeImgs5Binding; 21 is the slot count, indexes 0
        // to 20.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"include_imgs_5"},
            new int[] {2},
            new int[] {com.landatec.dr.R.layout.include_imgs_5});
        // Each id gets a fixed slot from 3 to 20, and these indexes must match the bindings[...]
        // casts below; for example ageTv is slot 5 and becomes the first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landatec.dr.R.id.nameTv, 3);
        sViewsWithIds.put(com.landatec.dr.R.id.sexTv, 4);
        sViewsWithIds.put(com.landatec.dr.R.id.ageTv, 5);
        sViewsWithIds.put(com.landatec.dr.R.id.closeIv, 6);
        sViewsWithIds.put(com.landatec.dr.R.id.zdlxTv, 7);
        sViewsWithIds.put(com.landatec.dr.R.id.typeTv, 8);
        sViewsWithIds.put(com.landatec.dr.R.id.szjgLL, 9);
        sViewsWithIds.put(com.landatec.dr.R.id.selectOrgTv, 10);
        sViewsWithIds.put(com.landatec.dr.R.id.jgDoctorLL, 11);
        sViewsWithIds.put(com.landatec.dr.R.id.orgDoctorTv, 12);
        sViewsWithIds.put(com.landatec.dr.R.id.zsTv, 13);
        sViewsWithIds.put(com.landatec.dr.R.id.descTv, 14);
        sViewsWithIds.put(com.landatec.dr.R.id.xbsLL, 15);
        sViewsWithIds.put(com.landatec.dr.R.id.bsTv, 16);
        sViewsWithIds.put(com.landatec.dr.R.id.jwsLL, 17);
        sViewsWithIds.put(com.landatec.dr.R.id.jwsTv, 18);
        sViewsWithIds.put(com.landatec.dr.R.id.tgjcLL, 19);
        sViewsWithIds.put(com.landatec.dr.R.id.tgjcLLContainer, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public DialogRoomHzInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's view tree once and returns the 21 entries indexed by the slots
        // in the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogRoomHzInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: one observed field, id 0, which onFieldChange maps to the
        // include.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (com.landatec.dr.databinding.IncludeImgs5Binding) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and the slot 1 layout carry no id, so they are held here; clearing their tags
        // removes the layout markers that mapBindings used to find them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding as the root's tag so a later bind or lookup from the view finds this
        // instance.
        setRootTag(root);
        // Starts with a full rebind request so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, so the all-ones start value or a pending bit 0 is replaced by
                // the invalidate bit 0x2.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so it has work when executeBindingsOn reaches it.
        include.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work can be pending in the include alone, so it is asked after this binding's own flags
        // are checked and the lock released.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include uses the same lifecycle owner as this binding.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.landatec.dr.databinding.IncludeImgs5Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.landatec.dr.databinding.IncludeImgs5Binding InludeImgs5, int fieldId) {
        // Only a whole-binding notification (BR._all) counts; any other field id from the include
        // returns false.
        if (fieldId == com.landatec.dr.BR._all) {
            synchronized(this) {
                    // Sets bit 0 and returns true, which tells the base class a rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so changes arriving during the pass set new
        // bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings whatever bits were read.
        executeBindingsOn(include);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; any variableId is reported as accepted without being
        // stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
