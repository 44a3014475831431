/*
 * Implements the html_content_loader binding by mapping the inflated tree into a three-slot array.
 * Slot 0 holds the root LinearLayout, slot 1 the navbar binding created for the include, and slot
 * 2 the WebView. Pending work is tracked in the mDirtyFlags bit field, which invalidation, change
 * callbacks and executeBindings read or write under the instance lock. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings also pass through to the navbar
 * binding, so the two stay in step.
 */
package com.elrelia.mobile.asimov.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elrelia.mobile.asimov.R;

public class HtmlContentLoaderBindingImpl extends HtmlContentLoaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Records that view 0, the root, contains one include of the navbar layout, whose binding goes
    // into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"html_loader_navbar"},
        new int[] {1},
        new int[] {R.layout.html_loader_navbar});
    sViewsWithIds = new SparseIntArray();
    // Puts the WebView, found by ID, into slot 2.
    sViewsWithIds.put(R.id.webview, 2);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public HtmlContentLoaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the slot count, covering indices 0 to 2 as filled from sIncludes and sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private HtmlContentLoaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observer slot 0 for toolbarContainer, which onFieldChange
    // switches on.
    super(bindingComponent, root, 1
      , (HtmlLoaderNavbarBinding) bindings[1]
      , (WebView) bindings[2]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the navbar binding as a child, so changes it reports arrive at onFieldChange as
    // local field 0.
    setContainedBinding(this.toolbarContainer);
    setRootTag(root);
    // The field initializer has already set mDirtyFlags to all ones. This call replaces that with
    // 0x2 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 1. Bit 0 is raised separately, when the navbar binding reports a change.
        mDirtyFlags = 0x2L;
    }
    toolbarContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the navbar binding counts as pending here, even when this object's own flags
    // are 0.
    if (toolbarContainer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarContainer((HtmlLoaderNavbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarContainer(HtmlLoaderNavbarBinding ToolbarContainer, int fieldId) {
    switch (fieldId) {
      // any field of the included binding
      case 0: {
        synchronized(this) {
                // Sets bit 0 to record that the included binding changed. Returning true tells
                // ViewDataBinding a rebind is needed.
                mDirtyFlags |= 0x1L;
            }
            return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears every bit under the lock before the pass, so any change arriving during the pass
      // sets fresh flags.
      mDirtyFlags = 0;
    }
    // The cleared bits are never inspected; the pass always runs the navbar's pending bindings.
    executeBindingsOn(toolbarContainer);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbarContainer
      flag 1 (0x2L): null
    flag mapping end*/
}
