/*
 * Concrete binding for the bottom toolbar: construction walks the inflated tree, gathers the root
 * LinearLayout and eight id-tagged views into a nine-slot array, and hands the views to the base
 * class. No variables or observables are bound, so the dirty-flag cycle only marks and clears a
 * pending pass: invalidateAll sets the flag and requests a rebind, executeBindings resets it, and
 * hasPendingBindings reports whether that reset is still due.
 */
package com.elrelia.mobile.asimov.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elrelia.mobile.drive.R;

public class BottomToolBarABindingImpl extends BottomToolBarABinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 holds the root, which has no
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dashboardBtn, 1);
        sViewsWithIds.put(R.id.tripHistoryBtn, 2);
        sViewsWithIds.put(R.id.scoreBoardBtn, 3);
        sViewsWithIds.put(R.id.liveFleetBtn, 4);
        sViewsWithIds.put(R.id.notificationBtn, 5);
        sViewsWithIds.put(R.id.bellImage, 6);
        sViewsWithIds.put(R.id.notificationBadge, 7);
        sViewsWithIds.put(R.id.settingsBtn, 8);
    }
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * a single bit.
     */
    private long mDirtyFlags = -1L;

    public BottomToolBarABindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BottomToolBarABindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor's parameters, e.g. bellImage comes
        // from slot 6 and dashboardBtn from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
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
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every variable id as set, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
