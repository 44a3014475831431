/*
 * The contract for drawing tree nodes in a RecyclerView. Subclasses give the row layout through
 * getLayoutId, wrap inflated rows with provideViewHolder, and fill a holder for each TreeNode in
 * bindView.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.treeView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * view + view-holder  用于绑定树节点
 *
 * @param <VH> 实现ViewHolder抽象类的子类
 */

public abstract class TreeViewBinder<VH extends RecyclerView.ViewHolder> {

    public abstract void bindView(VH holder, int position, TreeNode node);

    public abstract VH provideViewHolder(View itemView);

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Searches only inside this holder's itemView, not the whole screen.
         */
        protected <T extends View> T findViewById(int id) {
            return itemView.findViewById(id);
        }
    }

    public abstract int getLayoutId();
}
