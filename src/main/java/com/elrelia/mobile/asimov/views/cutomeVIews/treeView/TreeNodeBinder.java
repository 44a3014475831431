/*
 * Binds a TreeNode into an ou_tree_row_item row. A chevron shows the node's state: it turns 90
 * degrees when the node is expanded and is hidden for leaves or nodes with no children. The node's
 * name fills the text view. The nested ViewHolder looks up the arrow and name views once, and
 * bindView reuses them for every node bound to that holder.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.treeView;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelia.mobile.asimov.R;

public class TreeNodeBinder extends TreeViewBinder<TreeNodeBinder.ViewHolder> {

    @Override
    @SuppressLint("ResourceAsColor")
    public void bindView(TreeNodeBinder.ViewHolder holder, int position, TreeNode node) {
        holder.ivArrow.setRotation(0);
        holder.ivArrow.setImageResource(R.drawable.chevron_right);
        // Example: an expanded node gets 90, so the right-pointing chevron points down; a
        // collapsed node gets 0.
        int rotateDegree = node.isExpand() ? 90 : 0;

        holder.ivArrow.setRotation(rotateDegree);
        // Using INVISIBLE instead of GONE keeps the arrow's space in the row layout. A non-leaf
        // node whose children are null or empty also hides the arrow.
        holder.ivArrow.setVisibility(node.isLeaf() ? View.INVISIBLE
                : (null == node.getChildren() || node.getChildren().size() < 1) ? View.INVISIBLE : View.VISIBLE);

        holder.tvName.setText(node.getName());
    }

    @Override
    public TreeNodeBinder.ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ou_tree_row_item;
    }

    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public class ViewHolder extends TreeViewBinder.ViewHolder {
        private ImageView ivArrow;
        private TextView tvName;

        /**
         * Looks up the arrow and name views once when the holder is created.
         */
        public ViewHolder(View rootView) {
            super(rootView);
            this.ivArrow = rootView.findViewById(R.id.imgArrow);
            this.tvName = rootView.findViewById(R.id.tvName);

        }

        public ImageView getIvArrow() {
            return ivArrow;
        }

        public TextView getTvName() {
            return tvName;
        }
    }
}
