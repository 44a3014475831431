// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not served): an item with
// sub-items that BaseQuickAdapter.expand/collapse insert into and take out of the list.
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractExpandableItem<T> {
    protected boolean mExpandable = false;
    protected List<T> mSubItems;

    public abstract int getLevel();

    public boolean isExpanded() {
        return mExpandable;
    }

    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    public List<T> getSubItems() {
        return mSubItems;
    }

    public T getSubItem(int position) {
        return mSubItems != null && position >= 0 && position < mSubItems.size() ? mSubItems.get(position) : null;
    }

    public void addSubItem(T subItem) {
        if (mSubItems == null) mSubItems = new ArrayList<>();
        mSubItems.add(subItem);
    }
}
