/*
 * insert returns whether the point landed in this subtree. A leaf keeps its points, while a node
 * that has split keeps none and forwards each point to its quarters. queryRange visits only nodes
 * whose bounds meet the range and collects the matching points into the caller's list.
 */
package com.elrelia.mobile.asimov.fe.views.mapComponents.shareWire.lib;

import java.util.ArrayList;
import java.util.List;

/**
 * A node holds up to bucketSize points, or more when they all share one location. When it is full
 * it splits into four quarters and passes its points down to them.
 */
class QuadTreeNode<T extends QuadTreePoint> {
	private final QuadTreeRect bounds;
	private final int bucketSize;
	private final List<T> points = new ArrayList<>();
	private QuadTreeNode<T> northWest;
	private QuadTreeNode<T> northEast;
	private QuadTreeNode<T> southWest;
	private QuadTreeNode<T> southEast;

	QuadTreeNode(double north, double west, double south, double east, int bucketSize) {
		this.bounds = new QuadTreeRect(north, west, south, east);
		this.bucketSize = bucketSize;
	}

	boolean insert(T point) {
		// A point outside is refused, so the || chain in insertIntoChildren moves on to the next
		// quarter.
		if (!bounds.contains(point.getLatitude(), point.getLongitude())) {
			return false;
		}
		if (northWest == null) {
			// A full bucket whose points are all at the same spot keeps growing instead of
			// splitting, since equal points would land in one quarter again and keep splitting.
			if (points.size() < bucketSize || allAt(point.getLatitude(), point.getLongitude())) {
				points.add(point);
				return true;
			}
			split();
		}
		return insertIntoChildren(point);
	}

	void queryRange(QuadTreeRect range, List<T> found) {
		if (!bounds.intersects(range)) {
			return;
		}
		for (T point : points) {
			if (range.contains(point.getLatitude(), point.getLongitude())) {
				found.add(point);
			}
		}
		if (northWest != null) {
			northWest.queryRange(range, found);
			northEast.queryRange(range, found);
			southWest.queryRange(range, found);
			southEast.queryRange(range, found);
		}
	}

	private void split() {
		double midLatitude = (bounds.north + bounds.south) / 2;
		double midLongitude = (bounds.west + bounds.east) / 2;
		// Quarters share their middle lines, so a point lying on one goes to the first quarter, in
		// the order NW, NE, SW, SE, that contains it; the exact centre goes to northWest.
		northWest = new QuadTreeNode<>(bounds.north, bounds.west, midLatitude, midLongitude, bucketSize);
		northEast = new QuadTreeNode<>(bounds.north, midLongitude, midLatitude, bounds.east, bucketSize);
		southWest = new QuadTreeNode<>(midLatitude, bounds.west, bounds.south, midLongitude, bucketSize);
		southEast = new QuadTreeNode<>(midLatitude, midLongitude, bounds.south, bounds.east, bucketSize);
		for (T point : points) {
			insertIntoChildren(point);
		}
		// Once split, the node's points live in its children, so queryRange finds each point only
		// once.
		points.clear();
	}

	private boolean allAt(double latitude, double longitude) {
		for (T p : points) {
			if (p.getLatitude() != latitude || p.getLongitude() != longitude) {
				return false;
			}
		}
		return true;
	}

	private boolean insertIntoChildren(T point) {
		return northWest.insert(point) || northEast.insert(point)
				|| southWest.insert(point) || southEast.insert(point);
	}
}
