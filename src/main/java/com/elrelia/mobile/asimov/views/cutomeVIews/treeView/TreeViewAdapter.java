/*
 * Holds the caller's root list and flattens it into displayNodes, the list that RecyclerView
 * positions index into. rebuild walks the tree depth first, keeping each node that passes the
 * keyword filter and descending only into expanded ones. The expand flags live on the TreeNode
 * objects themselves, so they survive refresh when the same nodes are passed again. A click flips
 * a flag, rebuilds the list and notifies the whole data set.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.treeView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shows the visible rows of a tree: every root and, below each expanded node, its children,
 * indented by level. A tap on a node that has children expands or collapses it unless the
 * listener consumed the tap. With a keyword only the nodes whose name, or a descendant's,
 * contains it are shown.
 */
public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnTreeNodeListener {
        /**
         * Returns true when the tap is consumed and the node must not be toggled.
         */
        boolean onClick(TreeNode node, RecyclerView.ViewHolder holder);

        void onToggle(boolean isExpand, RecyclerView.ViewHolder holder);
    }

    @SuppressWarnings("rawtypes")
    private final TreeViewBinder binder;
    /**
     * Must be rebuilt before every notify, because getItemCount and binding read positions from
     * it.
     */
    private final List<TreeNode> displayNodes = new ArrayList<>();
    private List<TreeNode> roots;
    /**
     * Empty means no filtering; refresh stores it trimmed and lower-cased.
     */
    private String keyword = "";
    private OnTreeNodeListener onTreeNodeListener;

    @SuppressWarnings("rawtypes")
    public TreeViewAdapter(List<TreeNode> nodes, TreeViewBinder binder) {
        this.binder = binder;
        this.roots = nodes;
        // Filled here so the first layout already has the rows; no notify is needed before the
        // adapter is attached.
        rebuild();
    }

    public void setOnTreeNodeListener(OnTreeNodeListener onTreeNodeListener) {
        this.onTreeNodeListener = onTreeNodeListener;
    }

    public boolean isCanExpand(TreeNode node) {
        // A node marked non-leaf with an empty child list is still not expandable.
        return !node.isLeaf() && !node.getChildren().isEmpty();
    }

    public void refresh(List<TreeNode> nodes, String keyword) {
        this.roots = nodes;
        // Uses the same locale as matches so both sides compare alike, e.g. " Sales " becomes
        // "sales".
        this.keyword = keyword == null ? "" : keyword.trim().toLowerCase(Locale.getDefault());
        rebuild();
        notifyDataSetChanged();
    }

    /** The rows shown, top to bottom. */
    List<TreeNode> getDisplayNodes() {
        return displayNodes;
    }

    private void rebuild() {
        displayNodes.clear();
        addVisible(roots);
    }

    private void addVisible(List<TreeNode> nodes) {
        if (nodes == null) return;
        for (TreeNode node : nodes) {
            // A node that fails the filter is skipped together with its whole subtree.
            if (!matches(node)) continue;
            displayNodes.add(node);
            // Children directly follow their parent, giving tree order. A collapsed parent hides
            // matching descendants until it is expanded.
            if (node.isExpand()) addVisible(node.getChildren());
        }
    }

    private boolean matches(TreeNode node) {
        // The check recurses, so a parent is kept if any node at any depth below it contains the
        // keyword.
        if (keyword.isEmpty() || node.getName().toLowerCase(Locale.getDefault()).contains(keyword)) return true;
        for (TreeNode child : node.getChildren()) {
            if (matches(child)) return true;
        }
        return false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(binder.getLayoutId(), parent, false);
        return binder.provideViewHolder(itemView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TreeNode node = displayNodes.get(position);
        // Level 1 gets no indent; level 3 at density 2.0 gets (3-1)*24*2.0 = 96 px. The top, end
        // and bottom padding are kept.
        int indent = (int) ((node.getLevel() - 1) * 24 * holder.itemView.getResources().getDisplayMetrics().density);
        holder.itemView.setPaddingRelative(indent, holder.itemView.getPaddingTop(), holder.itemView.getPaddingEnd(), holder.itemView.getPaddingBottom());
        // The position is read at tap time, not captured here, so a reused holder still toggles
        // the node it currently shows.
        holder.itemView.setOnClickListener(v -> onNodeClicked(holder));
        binder.bindView(holder, position, node);
    }

    private void onNodeClicked(RecyclerView.ViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        // No position while the row is being laid out or removed, so the tap is dropped.
        if (position == RecyclerView.NO_POSITION) return;
        TreeNode node = displayNodes.get(position);
        if (onTreeNodeListener != null && onTreeNodeListener.onClick(node, holder)) return;
        if (!isCanExpand(node)) return;
        if (node.isExpand()) {
            node.collapse();
        } else {
            node.expand();
        }
        rebuild();
        // The whole data set is notified because a toggle can add or remove any number of rows.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return displayNodes.size();
    }
}
