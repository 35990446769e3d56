/*
 * Binds a layout with a LinearLayout root, an inner LinearLayout, twenty-two views with ids and an
 * included layout with its own binding, and no bound variables. mapBindings fills a 25-slot array
 * and puts the include's binding in slot 2. Each rebind step is forwarded to the include:
 * invalidateAll invalidates it, hasPendingBindings asks it, setLifecycleOwner passes the owner on,
 * and executeBindings runs its pass.
 */
package com.landatec.dr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.landatec.dr.R;

public class DialogWriteZdResultBindingImpl extends DialogWriteZdResultBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the full 25-slot array. setIncludes(1, ...) records that the view at slot 1
        // holds an include tagged include_imgs_5, whose binding goes to slot 2 and is built from
        // that layout resource.
        sIncludes = new IncludedLayouts(25);
        sIncludes.setIncludes(1,
            new String[] {"include_imgs_5"},
            new int[] {2},
            new int[] {R.layout.include_imgs_5});
        // The ids start at 3 because slots 0 to 2 are taken by the root, the inner LinearLayout
        // and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nameTv, 3);
        sViewsWithIds.put(R.id.sexTv, 4);
        sViewsWithIds.put(R.id.ageTv, 5);
        sViewsWithIds.put(R.id.zdlxTv, 6);
        sViewsWithIds.put(R.id.typeTv, 7);
        sViewsWithIds.put(R.id.selectOrgLL, 8);
        sViewsWithIds.put(R.id.selectOrgTv, 9);
        sViewsWithIds.put(R.id.orgDoctorLL, 10);
        sViewsWithIds.put(R.id.orgDoctorTv, 11);
        sViewsWithIds.put(R.id.zsTv, 12);
        sViewsWithIds.put(R.id.descTv, 13);
        sViewsWithIds.put(R.id.tgjcLL, 14);
        sViewsWithIds.put(R.id.tgjcLLContainer, 15);
        sViewsWithIds.put(R.id.xbsLL, 16);
        sViewsWithIds.put(R.id.bsTv, 17);
        sViewsWithIds.put(R.id.jwsLL, 18);
        sViewsWithIds.put(R.id.jwsTv, 19);
        sViewsWithIds.put(R.id.zdjgTv, 20);
        sViewsWithIds.put(R.id.zdResultEt, 21);
        sViewsWithIds.put(R.id.procAdviceTv, 22);
        sViewsWithIds.put(R.id.procAdviceEt, 23);
        sViewsWithIds.put(R.id.submitFl, 24);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    private long mDirtyFlags = -1L;

    public DialogWriteZdResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private DialogWriteZdResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's argument order is by field name, so the slots arrive scattered:
        // ageTv takes bindings[5], bsTv takes bindings[17], and the include's binding takes
        // bindings[2].
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (com.landatec.dr.databinding.IncludeImgs5Binding) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.EditText) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 hosts the include; its tag is cleared just like the root's once mapping is
        // done.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the include marks its own flags dirty. Its rebind request goes to this
        // binding as container, so both are redone in the next pass.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so a caller waiting on
        // hasPendingBindings also waits for the include.
        return include.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that any lifecycle-aware observing in the include uses the same
        // owner as this binding.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending pass as part of this one; this is how the include's forwarded
        // rebind requests are carried out.
        executeBindingsOn(include);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
