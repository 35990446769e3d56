/*
 * Concrete binding for the layout behind HomeBottomFragment1Binding, whose root is a LinearLayout.
 * Construction maps the view tree into a 13-slot array through sViewsWithIds and hands the twelve
 * views with ids to the superclass. It then tags the root with this binding and schedules one
 * binding pass. The layout has no variables, so that pass only clears mDirtyFlags.
 */
package com.landatec.dr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.landatec.dr.R;

public class HomeBottomFragment1BindingImpl extends HomeBottomFragment1Binding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run in layout order, from phoneCIV at 1 to nothingLL at 12. Slot 0 is the
        // root, which is why mapBindings gets 13.
        sViewsWithIds.put(R.id.phoneCIV, 1);
        sViewsWithIds.put(R.id.nameTv, 2);
        sViewsWithIds.put(R.id.addressTv, 3);
        sViewsWithIds.put(R.id.scanIv, 4);
        sViewsWithIds.put(R.id.roomIv, 5);
        sViewsWithIds.put(R.id.leftIv, 6);
        sViewsWithIds.put(R.id.monthTv, 7);
        sViewsWithIds.put(R.id.rightIv, 8);
        sViewsWithIds.put(R.id.dayViewPage, 9);
        sViewsWithIds.put(R.id.refreshLL, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.nothingLL, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public HomeBottomFragment1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private HomeBottomFragment1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass wants alphabetical order, so the slots arrive out of sequence. addressTv,
        // the first parameter, is slot 3, and dayViewPage is slot 9.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so the binding can be retrieved from that view later.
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
        // Ignores every variable id and value and reports true. Nothing is stored, since this
        // binding has no variable fields.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no values to push to views, so the pass only resets the dirty state.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
