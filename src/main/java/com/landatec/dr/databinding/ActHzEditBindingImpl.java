/*
 * Binds the record-editing layout, which includes one nested layout. A single walk of the view
 * tree fills a 28-slot array. Slot 0 is the root, slot 1 is the LinearLayout that hosts the
 * include, slot 2 is the included layout's binding, and slots 3 to 27 are the ID-tagged views.
 * Every lifecycle call (invalidateAll, hasPendingBindings, setLifecycleOwner, executeBindings) is
 * forwarded to the included binding, so the parent and child go dirty, report pending work and
 * rebind together.
 */
package com.landatec.dr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.landatec.dr.R;

public class ActHzEditBindingImpl extends ActHzEditBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 28 to match the array passed to mapBindings.
        sIncludes = new IncludedLayouts(28);
        // Declares that the view in slot 1 contains the include_imgs_5 layout and that its binding
        // goes into slot 2. This is why bindings[2] is cast to IncludeImgs5Binding instead of a
        // View.
        sIncludes.setIncludes(1,
            new String[] {"include_imgs_5"},
            new int[] {2},
            new int[] {R.layout.include_imgs_5});
        // IDs start at 3 because slots 0 to 2 are taken by the root, the include's host and the
        // included binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back8, 3);
        sViewsWithIds.put(R.id.titleTv, 4);
        sViewsWithIds.put(R.id.imgCv, 5);
        sViewsWithIds.put(R.id.nameTv, 6);
        sViewsWithIds.put(R.id.sexTv, 7);
        sViewsWithIds.put(R.id.ageTv, 8);
        sViewsWithIds.put(R.id.zsTv, 9);
        sViewsWithIds.put(R.id.descTv, 10);
        sViewsWithIds.put(R.id.tgjcLL, 11);
        sViewsWithIds.put(R.id.tgjcLLContainer, 12);
        sViewsWithIds.put(R.id.xbsLL, 13);
        sViewsWithIds.put(R.id.bsTv, 14);
        sViewsWithIds.put(R.id.jwsLL, 15);
        sViewsWithIds.put(R.id.jwsTv, 16);
        sViewsWithIds.put(R.id.zdjgTv, 17);
        sViewsWithIds.put(R.id.zdResultEt, 18);
        sViewsWithIds.put(R.id.procAdviceTv, 19);
        sViewsWithIds.put(R.id.procAdviceEt, 20);
        sViewsWithIds.put(R.id.openProc1FL, 21);
        sViewsWithIds.put(R.id.openProc1Iv, 22);
        sViewsWithIds.put(R.id.openProc2FL, 23);
        sViewsWithIds.put(R.id.openProc2Iv, 24);
        sViewsWithIds.put(R.id.openProc3FL, 25);
        sViewsWithIds.put(R.id.openProc3Iv, 26);
        sViewsWithIds.put(R.id.saveResultTv, 27);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The host LinearLayout of the include. It has no ID entry and is held here only so its layout
     * tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    private long mDirtyFlags = -1L;

    public ActHzEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 covers slots 0 to 27. The last ID, saveResultTv, takes slot 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private ActHzEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, where the other layouts pass 0, yet onFieldChange
        // still returns false for every field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (com.landatec.dr.databinding.IncludeImgs5Binding) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.EditText) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.EditText) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both the root and the include host have their layout tags cleared, because both were
        // walked as bound views.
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
        // include is already assigned by the parent constructor, so it is non-null when the
        // constructor calls this method. The child is invalidated before the parent's rebind is
        // requested.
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
        // Reports pending work when either this binding's flag is set or the included binding
        // still has unrun bindings.
        return include.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the include, so both bindings observe one lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flag reset, so the included binding does its own pending work within the
        // same pass as the parent.
        executeBindingsOn(include);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
