/*
 * Spatial index over latitude/longitude points. Items go into a root node with a fixed bucket
 * size, and range queries gather matches into a new list. clear drops every item at once by
 * building a fresh root with the same bucket size.
 */
package com.elrelia.mobile.asimov.fe.views.mapComponents.shareWire.lib;

import java.util.ArrayList;
import java.util.List;

class QuadTree<T extends QuadTreePoint> {
	private final int                       bucketSize;
	private       QuadTreeNode<T>           root;

	QuadTree(int bucketSize) {
		this.bucketSize = bucketSize;
		this.root = createRootNode(bucketSize);
	}

	private QuadTreeNode<T> createRootNode(int bucketSize) {
		// The root covers the whole globe: latitudes 90 to -90 and longitudes -180 to 180.
		return new QuadTreeNode<>(90.0, -180.0, -90.0, 180.0, bucketSize);
	}

	void clear() {
		root = createRootNode(bucketSize);
	}

	void insert(T item) {
		root.insert(item);
	}

	/**
	 * Returns an empty list, not null, when nothing falls in the rectangle.
	 */
	List<T> queryRange(double north, double east, double south, double west) {
		ArrayList<T> found = new ArrayList<>();
		root.queryRange(new QuadTreeRect(north, east, south, west), found);
		return found;
	}
}
