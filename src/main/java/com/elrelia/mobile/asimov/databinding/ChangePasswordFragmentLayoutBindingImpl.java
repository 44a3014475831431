/*
 * Concrete binding for a password-change form: construction collects the root LinearLayout and
 * eight id-tagged views (a reason label, three text input layouts with their edit texts, and a
 * save button) into a nine-slot array and passes them to the base binding class. No variables or
 * observables are bound, so invalidateAll only sets a dirty flag and requests a rebind, and
 * executeBindings only clears that flag.
 */
package com.elrelia.mobile.asimov.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elrelia.mobile.drive.R;

public class ChangePasswordFragmentLayoutBindingImpl extends ChangePasswordFragmentLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array built by mapBindings; slot 0 is the root, so the eight ids
        // take slots 1 to 8.
        sViewsWithIds.put(R.id.reasonText, 1);
        sViewsWithIds.put(R.id.currentPasswordTIL, 2);
        sViewsWithIds.put(R.id.currentPassword, 3);
        sViewsWithIds.put(R.id.firstPasswordTIL, 4);
        sViewsWithIds.put(R.id.firstPassword, 5);
        sViewsWithIds.put(R.id.secondPassworddTIL, 6);
        sViewsWithIds.put(R.id.secondPassword, 7);
        sViewsWithIds.put(R.id.saveButton, 8);
    }
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ChangePasswordFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChangePasswordFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor wants each edit text before its layout, e.g. currentPassword from
        // slot 3 then currentPasswordTIL from slot 2.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag on the root view, then setRootTag attaches this binding to root so
        // it can be found from the view later.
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
        // Returns true from construction until executeBindings runs, since invalidateAll leaves
        // the flag at 1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
