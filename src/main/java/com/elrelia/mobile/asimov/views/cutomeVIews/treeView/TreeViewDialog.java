/*
 * Builds a full-screen dialog that shows an organisational-unit hierarchy as an expandable,
 * searchable tree and reports the chosen unit to a listener. showOuTreeDialog turns the response
 * into a one-root TreeNode list through recursive parsing that sorts siblings by lower-cased name,
 * then initView wires the adapter and the search box. Clicking a node stores it in the static
 * selectedNode, enables Apply and copies its name into the search box. Typing filters instead: it
 * sets the binder keyword, expands every branch, refreshes the adapter, clears the selection and
 * disables Apply. The two static fields are shared by every dialog this class opens.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.treeView;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse;
import com.elrelia.mobile.asimov.views.cutomeVIews.RealEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TreeViewDialog {
    /**
     * Raised only while a node click is being handled, so the search watcher can tell a
     * programmatic setText from user typing and skip filtering.
     */
    private static boolean nodeClickActionInProgress = false;
    /**
     * Read by the Apply handler; set by a node click and reset to null whenever the search text
     * changes.
     */
    private static TreeNode selectedNode = null;

    static boolean isNodeClickActionInProgress() {
        return nodeClickActionInProgress;
    }

    static void setNodeClickActionInProgress(boolean nodeClickActionInProgress) {
        TreeViewDialog.nodeClickActionInProgress = nodeClickActionInProgress;
    }

    static void setSelectedNode(TreeNode selectedNode) {
        TreeViewDialog.selectedNode = selectedNode;
    }

    /**
     * Depth-first: each branch's children are expanded before the branch itself, and recursion
     * stops at a null or empty child list; leaves are left as they are.
     */
    private static synchronized void expandTreeNode(List<TreeNode> data) {
        if (data == null || data.size() < 1) {
            return;
        }
        for (TreeNode n : data) {
            if (!n.isLeaf()) {
                expandTreeNode(n.getChildren());
                n.expand();
            }
        }
    }

    /**
     * Takes a raw List and passes it on unchecked, so any element that is not a TreeNode fails
     * with ClassCastException in the loop above.
     */
    static void expandTree(List data) {
        expandTreeNode(data);
    }

    private static void initView(Context context, RealEditText searchView, RecyclerView treeViewer, TextView applyButton, List<TreeNode> data) {
        // Initialize Adapter
        treeViewer.setLayoutManager(new LinearLayoutManager(context));
        // Kept in a local so the search watcher below can update the same binder's keyword.
        TreeNodeBinder binder = new TreeNodeBinder();
        TreeViewAdapter adapter = new TreeViewAdapter(data, binder);

        adapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {

            @Override
            public boolean onClick(TreeNode node, RecyclerView.ViewHolder holder) {
                // Set before setText below so the search watcher returns early instead of clearing
                // the selection and disabling Apply again.
                TreeViewDialog.setNodeClickActionInProgress(true);
                TreeViewDialog.setSelectedNode(node);
                applyButton.setEnabled(true);
                searchView.setText(node.getName());
                if (!node.isLeaf()) {
                    //Update and toggle the node.
                    if (adapter.isCanExpand(node)) {
                        // The target state is the opposite of the current one, so the arrow turns
                        // toward where the node is going.
                        onToggle(!node.isExpand(), holder);
                    }
                } else {
                    Toast.makeText(context, "click " + node.getName(), Toast.LENGTH_SHORT).show();
                }
                TreeViewDialog.setNodeClickActionInProgress(false);
                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {
                TreeNodeBinder.ViewHolder dirViewHolder = (TreeNodeBinder.ViewHolder) holder;
                final View ivArrow = dirViewHolder.getIvArrow();
                // rotationBy is relative: expanding adds 90 degrees and collapsing subtracts 90,
                // so an expand followed by a collapse puts the arrow back at its start.
                int rotateDegree = isExpand ? 90 : -90;
                ivArrow.animate().rotationBy(rotateDegree).start();
            }
        });
        treeViewer.setAdapter(adapter);
        searchView.addOnTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TreeViewDialog.isNodeClickActionInProgress()) {
                    return;
                }
                String value = s.toString();
                binder.setKeyword(value);
                // Every branch is opened so matches deep in the hierarchy are visible after
                // filtering.
                TreeViewDialog.expandTree(data);
                adapter.refresh(data, value);
                // Any edit by the user invalidates the previous pick, so Apply stays disabled
                // until another node is clicked.
                TreeViewDialog.setSelectedNode(null);
                applyButton.setEnabled(false);
            }
        });
    }

    private static TreeNode parseOuHierarchyNode(OuHierarchyResponse hierarchyResponse, int level) {
        //OuNodes doesn't have subOus
        TreeNode node = new TreeNode(hierarchyResponse.getOuInfo(), hierarchyResponse.getSubOus() == null || hierarchyResponse.getSubOus().isEmpty(), level);
        if (hierarchyResponse.getSubOus() != null && !hierarchyResponse.getSubOus().isEmpty()) {
            for (OuHierarchyResponse subOuHierarchyResponse : hierarchyResponse.getSubOus()) {
                TreeNode subNode = parseOuHierarchyNode(subOuHierarchyResponse, level + 1);
                java.util.Collections.sort(subNode.getChildren(), new Comparator<TreeNode>() {
                    @Override
                    public int compare(TreeNode o1, TreeNode o2) {
                        return o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
                    }
                });
                node.getChildren().add(subNode);
            }
            // Siblings are ordered case-insensitively: "beta" comes before "Gamma", although a
            // plain compareTo would put "Gamma" first because 'G' sorts before 'b'.
            java.util.Collections.sort(node.getChildren(), new Comparator<TreeNode>() {
                @Override
                public int compare(TreeNode o1, TreeNode o2) {
                    return o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
                }
            });
        }
        return node;
    }

    private static List<TreeNode> parseOuHierarchyResponse(OuHierarchyResponse hierarchyResponse) {
        List<TreeNode> list = new ArrayList<TreeNode>();
        // The root gets level 1, its children level 2, and so on down the tree.
        list.add(parseOuHierarchyNode(hierarchyResponse, 1));
        return list;
    }

    public static AlertDialog showOuTreeDialog(Context context, OuHierarchyResponse hierarchyNode, OuTreeDialogListener listener) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.view_ou_tree_dialog, null);
        TextView applyButton = dialogView.findViewById(R.id.applyButton);
        // Stays disabled until a node is clicked, since the Apply handler reads selectedNode.
        applyButton.setEnabled(false);
        RealEditText ouTreeTextView = dialogView.findViewById(R.id.ouSearch);
        ouTreeTextView.setHint(R.string.unit_name);
        ouTreeTextView.setCursorColor(R.color.ou_tree_selected_ou);
        RecyclerView treeViewer = dialogView.findViewById(R.id.recyclerView);
        List<TreeNode> data = parseOuHierarchyResponse(hierarchyNode);
        initView(context, ouTreeTextView, treeViewer, applyButton, data);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(true);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        //Grab the window of the dialog, and change its size
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = alertDialog.getWindow();
        // Done after show(), copying the window's current attributes so that only the width and
        // height change.
        lp.copyFrom(window.getAttributes());
        //This makes the dialog take up the full width and height
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        applyButton.setOnClickListener(v -> {
            // Apply is enabled only right after a click stores selectedNode, and it is disabled
            // whenever typing clears it.
            ArrayList<Integer> idList = selectedNode.flattenIds();
            listener.ouTreeDialogOuSelected(selectedNode.getName(), selectedNode.getId(), idList);
            alertDialog.dismiss();
        });

        TextView cancelButton = dialogView.findViewById(R.id.cancelButton);
        // Cancel closes the dialog without calling the listener.
        cancelButton.setOnClickListener(v -> alertDialog.dismiss());
        return alertDialog;
    }

    public interface OuTreeDialogListener {
        /**
         * Receives the chosen node's name, its id and the list built by its flattenIds.
         */
        void ouTreeDialogOuSelected(String ouName, int id, ArrayList<Integer> idList);
    }
}
