/*
 * Fills the top popup binding's view fields from the inflated layout and applies fixed close and
 * check icons to its two buttons. The constructor maps the views into an indexed array, clears
 * their tags and calls invalidateAll, which sets dirty bit 0 and requests a rebind.
 * executeBindings then reads and clears the flags under the object lock. It sets the icons only
 * when bit 0 was set, so each invalidation applies them once.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrelia.mobile.asimov.R;

public class TopPopUpLayoutBindingImpl extends TopPopUpLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to bindings-array slots 3 to 7. Slots 0 to 2, the root and both buttons,
        // are not listed here and have their tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.topText, 5);
        sViewsWithIds.put(R.id.bottomText, 6);
        sViewsWithIds.put(R.id.buttonsContainer, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TopPopUpLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 8 slots, which the private constructor
        // then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TopPopUpLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass parameters: bindings[1] becomes noButton and
        // bindings[2] becomes yesButton.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noButton.setTag(null);
        this.yesButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the lock that executeBindings holds while reading and resetting the flags, so an
        // invalidation cannot be lost between the read and the reset.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no observed field change needs a rebind; the
        // constructor registers 0 local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll, dirtyFlags is 0x1, and 0x1 & 0x1 is nonzero, so the icons are set.
        // A later pass with no new invalidation sees 0 and skips them.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each button gets both a left and a start drawable, each from its own
            // AppCompatResources.getDrawable call.
            TextViewBindingAdapter.setDrawableLeft(
                this.noButton,
                AppCompatResources.getDrawable(noButton.getContext(), R.drawable.ic_close_white)
            );
            TextViewBindingAdapter.setDrawableStart(
                this.noButton,
                AppCompatResources.getDrawable(noButton.getContext(), R.drawable.ic_close_white)
            );

            TextViewBindingAdapter.setDrawableLeft(
                this.yesButton,
                androidx.appcompat.content.res.AppCompatResources.getDrawable(yesButton.getContext(), R.drawable.ic_check_white)
            );
            TextViewBindingAdapter.setDrawableStart(
                this.yesButton,
                androidx.appcompat.content.res.AppCompatResources.getDrawable(yesButton.getContext(), R.drawable.ic_check_white)
            );
        }
    }
    // bit 0 set means the static drawables still have to be applied
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
