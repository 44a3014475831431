/*
 * Checks ClusterManager.getClusters over a QuadTree of points. Points in one grid cell become a
 * single cluster at their mean position, but only when there are at least minClusterSize of them.
 * Otherwise each point comes back as its own one-item cluster. Points outside the area passed to
 * getClusters are left out. The helper inserts every point into a fresh tree and sorts the result
 * largest cluster first, so the tests can index clusters by size.
 */
package com.elrelia.mobile.asimov.fe.views.mapComponents.shareWire.lib;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ClusterManagerTest {

    private static class Point implements ClusterItem {
        final double lat;
        final double lng;

        Point(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        @Override public double getLatitude() { return lat; }
        @Override public double getLongitude() { return lng; }
        @Override public String getTitle() { return null; }
        @Override public String getSnippet() { return null; }
    }

    private static List<Cluster<Point>> cluster(List<Point> points, int minClusterSize) {
        QuadTree<Point> tree = new QuadTree<>(2);
        for (Point p : points) tree.insert(p);
        List<Cluster<Point>> clusters = ClusterManager.getClusters(tree, 33, 33, 31, 36,
                ClusterManager.cellSizeInDegrees(10), minClusterSize);
        // Negating the size sorts in descending order, so index 0 holds the largest cluster.
        clusters.sort(Comparator.comparingInt(c -> -c.getItems().size()));
        return clusters;
    }

    @Test
    public void itemsOfOneCellFormAClusterAtTheirMeanOnlyFromTheMinimumSize() {
        List<Point> points = new ArrayList<>();
        points.add(new Point(32.001, 34.001));
        points.add(new Point(32.002, 34.003));
        points.add(new Point(32.003, 34.002));
        points.add(new Point(32.5, 35.5));
        List<Cluster<Point>> clusters = cluster(points, 3);
        assertEquals(2, clusters.size());
        assertEquals(3, clusters.get(0).getItems().size());
        // Mean latitude: (32.001 + 32.002 + 32.003) / 3 = 32.002; longitude: (34.001 + 34.003 +
        // 34.002) / 3 = 34.002.
        assertEquals(32.002, clusters.get(0).getLatitude(), 1e-9);
        assertEquals(34.002, clusters.get(0).getLongitude(), 1e-9);
        // The point at 32.5, 35.5 falls in another cell and, alone there, comes back as a one-item
        // cluster.
        assertEquals(1, clusters.get(1).getItems().size());

        // Removing one point leaves two in the shared cell, below the minimum of 3, so all three
        // points come back singly.
        points.remove(2);
        List<Cluster<Point>> singles = cluster(points, 3);
        assertEquals(3, singles.size());
        for (Cluster<Point> c : singles) assertEquals(1, c.getItems().size());
    }

    @Test
    public void quadTreeFindsEveryItemOnceAfterSplittingAndLeavesOutTheRest() {
        List<Point> points = new ArrayList<>();
        for (int i = 0; i < 50; i++) points.add(new Point(32 + i * 0.01, 34 + i * 0.01));
        points.add(new Point(-40, -70));
        // With a minimum of 1000 no group qualifies. Each of the 50 in-area points comes back
        // once, and the point at -40, -70 lies outside the area, giving 50.
        List<Cluster<Point>> clusters = cluster(points, 1000);
        assertEquals(50, clusters.size());
    }

    @Test
    public void vehiclesParkedAtTheSameSpotFormOneClusterThere() {
        List<Point> points = new ArrayList<>();
        // Five points at the same position; their mean is that position itself.
        for (int i = 0; i < 5; i++) points.add(new Point(32.1, 34.1));
        points.add(new Point(32.5, 35.5));
        List<Cluster<Point>> clusters = cluster(points, 3);
        assertEquals(2, clusters.size());
        assertEquals(5, clusters.get(0).getItems().size());
        assertEquals(32.1, clusters.get(0).getLatitude(), 1e-9);
        assertEquals(34.1, clusters.get(0).getLongitude(), 1e-9);
    }
}
