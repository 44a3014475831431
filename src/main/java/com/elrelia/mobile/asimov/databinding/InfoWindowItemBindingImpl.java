/*
 * Binds the info-window layout for data binding, giving the base class typed references to
 * fourteen id'd views plus the root, with no variables to bind. The constructor maps the view tree
 * once through sViewsWithIds and then calls invalidateAll, which sets mDirtyFlags and asks for a
 * rebind. executeBindings later only clears those flags, so hasPendingBindings turns false after
 * the first pass without any view being changed. Every read and write of mDirtyFlags happens under
 * the instance lock.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrelia.mobile.asimov.R;

public class InfoWindowItemBindingImpl extends InfoWindowItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // fourteen ids fill slots 1 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.infoWindowDataContainer, 1);
        sViewsWithIds.put(R.id.nameRow, 2);
        sViewsWithIds.put(R.id.driverName, 3);
        sViewsWithIds.put(R.id.arrowImg, 4);
        sViewsWithIds.put(R.id.vehicleRow, 5);
        sViewsWithIds.put(R.id.entityTypeLabel, 6);
        sViewsWithIds.put(R.id.vehicleName, 7);
        sViewsWithIds.put(R.id.parkedSinceRow, 8);
        sViewsWithIds.put(R.id.parkedSinceLabel, 9);
        sViewsWithIds.put(R.id.parkedSince, 10);
        sViewsWithIds.put(R.id.liveFleetPopUpOuNameContainer, 11);
        sViewsWithIds.put(R.id.ouName, 12);
        sViewsWithIds.put(R.id.liveFleetPopUpAddressContainer, 13);
        sViewsWithIds.put(R.id.address, 14);
    }

    public InfoWindowItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 15 is the fourteen mapped ids plus the root in slot 0, so every slot
        // number in sViewsWithIds must stay below 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private InfoWindowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Clears the tag on infoWindowContainer before setRootTag stores this binding on root, so
        // the binding can later be fetched from the view.
        this.infoWindowContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is the only flag this class ever sets.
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
            // Clearing the flags is the whole binding pass; no view values are written.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 1 right
     * after the superclass constructor returns.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
