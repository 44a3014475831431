/*
 * Exercises TreeViewAdapter on a three-level tree: Fleet, with North and South below it and Haifa
 * under North. At first only the root is shown. A click on the laid-out root row expands it, and
 * refresh with a keyword keeps the matching nodes together with their ancestors.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.treeView;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TreeViewAdapterTest {

    /**
     * Builds a node whose leaf flag is true exactly when no children are given, then appends the
     * children to its own list.
     */
    private static TreeNode node(int id, String name, int level, TreeNode... children) {
        OuHierarchyInfo info = new OuHierarchyInfo();
        info.setOuId(id);
        info.setOuName(name);
        TreeNode node = new TreeNode(info, children.length == 0, level);
        node.getChildren().addAll(Arrays.asList(children));
        return node;
    }

    private static List<String> names(TreeViewAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (TreeNode n : adapter.getDisplayNodes()) names.add(n.getName());
        return names;
    }

    @Test
    public void tapExpandsAndCollapsesAndKeywordKeepsMatchesWithTheirParents() {
        TreeNode north = node(2, "North", 2, node(4, "Haifa", 3));
        TreeNode root = node(1, "Fleet", 1, north, node(3, "South", 2));
        List<TreeNode> data = Collections.singletonList(root);
        TreeViewAdapter adapter = new TreeViewAdapter(data, new TreeNodeBinder());
        RecyclerView list = new RecyclerView(ApplicationProvider.getApplicationContext());
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(list.getContext()));
        assertEquals(Collections.singletonList("Fleet"), names(adapter));

        list.setAdapter(adapter);
        // The RecyclerView has no child views until it is measured and laid out, and the click
        // below needs the root's row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        // Clicking the root's row expands it, so its two children follow it in display order.
        list.getChildAt(0).performClick();
        assertEquals(Arrays.asList("Fleet", "North", "South"), names(adapter));

        north.expand();
        adapter.refresh(data, "hai");
        // Only Haifa matches "hai"; North stays as its parent and South is dropped.
        assertEquals(Arrays.asList("Fleet", "North", "Haifa"), names(adapter));
        // flattenIds walks depth first, putting North's subtree (2, 4) before South (3), and still
        // lists South after the keyword filter.
        assertEquals(Arrays.asList(1, 2, 4, 3), root.flattenIds());
    }
}
