/*
 * Concrete data binding for dashboard_app_bar_main with no variables or expressions. The
 * constructor maps ids to slots in a four-element array, stores the views through the superclass
 * and requests a first rebind. Later work is just the dirty-flag state: invalidateAll sets it,
 * hasPendingBindings reads it, executeBindings clears it, and all three touch it inside a lock on
 * this.
 */
package com.elrelia.mobile.asimov.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.elrelia.mobile.asimov.R;

public class DashboardAppBarMainBindingImpl extends DashboardAppBarMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is left to the root, which the
        // constructor reads as the AppBarLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.searchBtn, 3);
    }

    /**
     * Starts with all bits set, so the binding counts as pending before invalidateAll has run.
     */
    private long mDirtyFlags = -1L;

    public DashboardAppBarMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 passed to mapBindings is the array size: the root plus the three ids in
        // sViewsWithIds; adding an id means raising this count and the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DashboardAppBarMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[3]
            , (Toolbar) bindings[1]
            , (AppBarLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // Clears the tag the inflated root carried; setRootTag then ties this binding to the root
        // view instead.
        this.toolbarRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, since the layout has no variables that would need their
                // own bits.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and the same result comes back for any id.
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
            // With no expressions to evaluate, executing the bindings only clears the dirty state,
            // so hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
