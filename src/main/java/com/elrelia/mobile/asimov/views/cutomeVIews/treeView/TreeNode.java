package com.elrelia.mobile.asimov.views.cutomeVIews.treeView;

import com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One organisational unit of the tree: its unit, its children, its depth (the root is level 1)
 * and whether its children are shown.
 */
public class TreeNode {
    private final OuHierarchyInfo content;
    private final boolean isLeaf;
    private final int level;
    private final List<TreeNode> children = new ArrayList<>();
    private boolean isExpand;

    public TreeNode(OuHierarchyInfo content, boolean isLeaf, int level) {
        this.content = content;
        this.isLeaf = isLeaf;
        this.level = level;
    }

    public String getName() {
        return content.getOuName();
    }

    public int getId() {
        return content.getOuId();
    }

    public int getLevel() {
        return level;
    }

    public boolean isLeaf() {
        return isLeaf;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void expand() {
        isExpand = true;
    }

    public void collapse() {
        isExpand = false;
    }

    /**
     * The ids of this unit and of every unit below it, this one first.
     */
    public ArrayList<Integer> flattenIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(getId());
        for (TreeNode child : children) {
            ids.addAll(child.flattenIds());
        }
        return ids;
    }
}
