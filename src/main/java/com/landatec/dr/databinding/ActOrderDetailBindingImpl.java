/*
 * Builds the concrete order detail binding from a 32-slot array. A static table maps 29 view ids
 * to slots 3 through 31, mapBindings fills the array from the inflated tree, and the private
 * constructor passes the slots to the abstract parent. Slot 0 is the root LinearLayout, slot 1 a
 * LinearLayout that hosts the include, and slot 2 the IncludeImgs5Binding. Dirty state lives in
 * mDirtyFlags, guarded by synchronized(this): invalidateAll and onChangeInclude set bits,
 * hasPendingBindings reads them along with the include's state, and executeBindings clears them
 * and then runs the include's pending work.
 */
package com.landatec.dr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.landatec.dr.BR;
import com.landatec.dr.R;

public class ActOrderDetailBindingImpl extends ActOrderDetailBinding {

    /**
     * Describes the one included layout; sized to the same 32 slots as the binding array.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(32);
        // The view in slot 1 holds the include; the entry tagged include_imgs_5 is placed in slot
        // 2 and comes from R.layout.include_imgs_5.
        sIncludes.setIncludes(1, 
            new String[] {"include_imgs_5"},
            new int[] {2},
            new int[] {R.layout.include_imgs_5});
        // Maps view ids to slot indices. Each index here must line up with the cast at that index
        // in the private constructor, or a field receives a view of the wrong type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back8, 3);
        sViewsWithIds.put(R.id.rootRl, 4);
        sViewsWithIds.put(R.id.imgCv, 5);
        sViewsWithIds.put(R.id.nameTv, 6);
        sViewsWithIds.put(R.id.sexTv, 7);
        sViewsWithIds.put(R.id.ageTv, 8);
        sViewsWithIds.put(R.id.statusTv, 9);
        sViewsWithIds.put(R.id.dateTv, 10);
        sViewsWithIds.put(R.id.moneyTv, 11);
        sViewsWithIds.put(R.id.zdlxTv, 12);
        sViewsWithIds.put(R.id.typeTv, 13);
        sViewsWithIds.put(R.id.szjgLL, 14);
        sViewsWithIds.put(R.id.jgTv, 15);
        sViewsWithIds.put(R.id.jgLL, 16);
        sViewsWithIds.put(R.id.jgDoctorTv, 17);
        sViewsWithIds.put(R.id.zsTv, 18);
        sViewsWithIds.put(R.id.descTv, 19);
        sViewsWithIds.put(R.id.xbsLL, 20);
        sViewsWithIds.put(R.id.bsTv, 21);
        sViewsWithIds.put(R.id.jwsLL, 22);
        sViewsWithIds.put(R.id.jwsTv, 23);
        sViewsWithIds.put(R.id.tgjcLL, 24);
        sViewsWithIds.put(R.id.tgjcLLContainer, 25);
        sViewsWithIds.put(R.id.waitConfirmLL, 26);
        sViewsWithIds.put(R.id.rejectTv, 27);
        sViewsWithIds.put(R.id.confirmTv, 28);
        sViewsWithIds.put(R.id.cancelOrderLL, 29);
        sViewsWithIds.put(R.id.cancelOrderTv, 30);
        sViewsWithIds.put(R.id.jzResultTv, 31);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ActOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the slot count: slots 0 and 1 for the two LinearLayouts without ids, 2 for the
        // include, and 3 to 31 for the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single case, field 0, that onFieldChange handles for the
        // include.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (com.landatec.dr.databinding.IncludeImgs5Binding) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the view tag that mapBindings relied on to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so a later bind on the same view returns this
        // instance instead of building a new one.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags and schedules the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x2, the bit the flag mapping labels
                // null; the include is invalidated separately below.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so both have pending work on the next pass.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that every writer uses.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings runs it.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the include observes the same lifecycle owner as this binding.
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
    private boolean onChangeInclude(com.landatec.dr.databinding.IncludeImgs5Binding Include, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; a change to one property returns
        // false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears in one locked step, so flags set after this point stay pending for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings as part of this pass; no view of this layout is
        // written here.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
        flag mapping end*/
}
