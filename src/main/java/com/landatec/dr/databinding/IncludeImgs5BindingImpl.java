/*
 * Data binding for a layout made of a root LinearLayout, four row LinearLayouts and ten
 * ImageViews, all found by id. The constructor maps the view tree once into a 15-slot array, gives
 * the typed views to the base class, tags the root and marks itself dirty. The layout has no
 * variables and no observable fields, so a bind only clears one dirty bit.
 */
package com.landatec.dr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.landatec.dr.R;

public class IncludeImgs5BindingImpl extends IncludeImgs5Binding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the ids take slots 1 to 14 and the count passed to mapBindings is 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row0, 1);
        sViewsWithIds.put(R.id.img1Iv, 2);
        sViewsWithIds.put(R.id.img2Iv, 3);
        sViewsWithIds.put(R.id.img3Iv, 4);
        sViewsWithIds.put(R.id.row1, 5);
        sViewsWithIds.put(R.id.img4Iv, 6);
        sViewsWithIds.put(R.id.img5Iv, 7);
        sViewsWithIds.put(R.id.img6Iv, 8);
        sViewsWithIds.put(R.id.row2, 9);
        sViewsWithIds.put(R.id.img7Iv, 10);
        sViewsWithIds.put(R.id.img8Iv, 11);
        sViewsWithIds.put(R.id.img9Iv, 12);
        sViewsWithIds.put(R.id.row3, 13);
        sViewsWithIds.put(R.id.img10Iv, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set. invalidateAll in the constructor narrows it to the one bit this
     * binding uses, and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public IncludeImgs5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private IncludeImgs5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: img10Iv (slot
        // 14) comes first, then the other nine images and the four rows. Reordering them binds the
        // wrong view to a field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag that data binding reads on the root to recognise the layout. setRootTag
        // then stores this binding on the view, so the binding can be looked up from that view.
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
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
