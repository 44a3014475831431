/*
 * Concrete data binding for the debug activity layout. Its static table gives each of the sixteen
 * button ids a slot from 1 to 16, and slot 0 holds the root ScrollView. mapBindings fills a
 * 17-element array from the view tree, and the private constructor passes those slots to the
 * parent in the parent's parameter order. The layout declares no variables or observable fields,
 * so the dirty flag only records that a rebind is pending, and executeBindings does nothing but
 * clear it.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrelia.mobile.asimov.R;

public class DebugActivityLayoutBindingImpl extends DebugActivityLayoutBinding {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot; slot order follows this table, not the order of the
        // fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.closeGpsReception, 1);
        sViewsWithIds.put(R.id.openGpsReception, 2);
        sViewsWithIds.put(R.id.closeGPSProvider, 3);
        sViewsWithIds.put(R.id.openGPSProvider, 4);
        sViewsWithIds.put(R.id.chargerDisconnect, 5);
        sViewsWithIds.put(R.id.chargerConnect, 6);
        sViewsWithIds.put(R.id.setNoMotion, 7);
        sViewsWithIds.put(R.id.setMotion, 8);
        sViewsWithIds.put(R.id.setCriticalBatteryOn, 9);
        sViewsWithIds.put(R.id.setCriticalBatteryOff, 10);
        sViewsWithIds.put(R.id.endTripDueToSuspect, 11);
        sViewsWithIds.put(R.id.endTripDueToAppKill, 12);
        sViewsWithIds.put(R.id.enableVehicleAssociation, 13);
        sViewsWithIds.put(R.id.resetFTUE, 14);
        sViewsWithIds.put(R.id.doSuspectTripEnd, 15);
        sViewsWithIds.put(R.id.doNoGpsReception, 16);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public DebugActivityLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the root plus the sixteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DebugActivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered here to match the parent's alphabetical parameters:
        // chargerConnect comes first but sits in slot 6, and closeGpsReception, in slot 1, comes
        // fourth.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view, then marks everything dirty so that a first
        // rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with a single bit; any non-zero value
                // makes hasPendingBindings report true until executeBindings clears it.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
