/*
 * Generic collection helpers built on small callback interfaces: filtering, weighting for a
 * minimum or maximum, mapping, a symmetric difference, and a sorted merge diff that splits two
 * collections into items to add, remove and update. Each helper returns a new list or wrapper and
 * leaves its inputs unchanged, except that the merge diff sorts its own copies.
 */
package com.elrelia.mobile.asimov.utilities;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GRCollections {
	public static <T> List<T> filter(Collection<T> collection, Predicate<T> predicate) {
		List<T> filteredCollection = new ArrayList<>();
		for (T element : collection) {
			if (predicate.apply(element)) {
				filteredCollection.add(element);
			}
		}
		return filteredCollection;
	}

	/**
	 * The strict comparison keeps the first of several equal-weight elements; an empty collection
	 * returns Double.MAX_VALUE paired with null.
	 */
	public static <T> Pair<Double, T> findMin(Collection<T> collection, WeightFunc<T> weightFunc) {
		double minimum = Double.MAX_VALUE;
		T minElement = null;
		for (T element : collection) {
			double weight = weightFunc.weigh(element);
			if (weight < minimum) {
				minimum = weight;
				minElement = element;
			}
		}
		return new Pair<Double, T>(minimum, minElement);
	}

	public static <T> Pair<Double, T> findMax(Collection<T> collection, WeightFunc<T> weightFunc) {
		// Starts at the most negative finite double so any finite weight replaces it; an empty
		// collection returns that value paired with null.
		double maximum = -Double.MAX_VALUE;
		T maxElement = null;
		for (T element : collection) {
			double weight = weightFunc.weigh(element);
			if (weight > maximum) {
				maximum = weight;
				maxElement = element;
			}
		}
		return new Pair<Double, T>(maximum, maxElement);
	}

	public static <T> List<T> findMultiplesMin(Collection<T> collection, final WeightFunc<T> weightFunc, final Predicate<T> predicate) {
		List<T> multiplesMins = new ArrayList<>();
		double minValue = Double.MAX_VALUE;
		for (T item : collection) {
			double value = weightFunc.weigh(item);
			if (value < minValue)
				minValue = value;
		}

		// The result comes from this loop: each item the predicate accepts, in iteration order.
		for (T item : collection) {
			if (predicate.apply(item))
				multiplesMins.add(item);
		}

		return multiplesMins;
	}

	/**
	 * Result holder for the merge diff; the getters return the live lists, not copies.
	 */
	public static class DiffWrapper<T> {
		private List<T> addList;
		private List<T> removeList;
		private List<T> updateList;

		public DiffWrapper() {
			addList = new ArrayList<>();
			removeList = new ArrayList<>();
			updateList = new ArrayList<>();
		}

		public void addItemToAddList(T item) {
			this.addList.add(item);
		}

		public void addItemToRemoveList(T item) {
			this.removeList.add(item);
		}

		public void addItemToUpdateList(T item) {
			this.updateList.add(item);
		}

		public List<T> getAddList() {
			return addList;
		}

		public List<T> getRemoveList() {
			return removeList;
		}

		public List<T> getUpdateList() {
			return updateList;
		}
	}

	public static <T> DiffWrapper<T> performDeepDiffWithResultWrapper(Collection<T> sourceCollection, Collection<T> comparingWithCollection, Comparator<T> sourceColComparator,
																  SpecificCompare<T> specificCompare) {
		DiffWrapper<T> diffWrapper = new DiffWrapper<>();
		// Sorting both copies with the same comparator lets one forward pass pair matching items
		// from the two sides.
		List<T> sourceCol = new ArrayList<>(sourceCollection);
		List<T> destCol = new ArrayList<>(comparingWithCollection);

		Collections.sort(sourceCol, sourceColComparator);
		Collections.sort(destCol, sourceColComparator);

		int sourceLen = sourceCol.size();
		int destLen = destCol.size();
		int i = 0, j = 0;

		while (i < sourceLen && j < destLen) {
			// The callback inspects the two current positions: add means source item i has no
			// partner yet, and removal means destination item j has none; otherwise the pair is
			// treated as the same item and recorded as an update only when equals reports a
			// change.
			boolean ifLogicForAdd = specificCompare.getIfLogicForAdd(sourceCol, destCol, i, j);
			if (ifLogicForAdd) {
				diffWrapper.addItemToAddList(sourceCol.get(i));
				i++;
				continue;
			}
			boolean ifLogicForRemoval = specificCompare.getIfLogicForRemoval(sourceCol, destCol, i, j);
			if(ifLogicForRemoval){
				diffWrapper.addItemToRemoveList(destCol.get(j));
				j++;
			}
			else{
				T updateElement = sourceCol.get(i);
				T destElement = destCol.get(j);
				if(!updateElement.equals(destElement)){
					diffWrapper.addItemToUpdateList(updateElement);
				}
				i++;
				j++;
			}
		}
		// Whichever list is left over after the pass holds unmatched items: remaining source items
		// become adds and remaining destination items become removals.
		if (sourceCol.size() >= i+1) {
			for (; i < sourceCol.size(); i++) {
				diffWrapper.addItemToAddList(sourceCol.get(i));
			}
		}

		if (destCol.size() >= j+1) {
			for (; j < destCol.size(); j++) {
				diffWrapper.addItemToRemoveList(destCol.get(j));
			}
		}
		return diffWrapper;
	}

	/**
	 * Returns the symmetric difference via contains, so items rely on equals; items only in second
	 * come first, then items only in first, and duplicates are kept. Null input yields an empty
	 * list.
	 */
	public static <T> List<T> diff(Collection<T> first, Collection<T> second){
		if(first == null || second == null)
			return new ArrayList<>();
		List<T> diffList = new ArrayList<>();
		//check if we have item in "second" collection but doesn't have in "first"
		for(T f : second){
			if(!first.contains(f))
				diffList.add(f);
		}
		// check if we have item in "first" collection but we don't have in "second"
		for(T s : first){
			if(!second.contains(s))
				diffList.add(s);
		}
		return diffList;
	}

	public static <S, D> List<D> transform(Collection<S> src, Function<S, D> transform) {
		// Keeps source order, with one output per input.
		List<D> transformedCol = new ArrayList<>(src.size());
		for (S srcItem : src) {
			D transformedItem = transform.apply(srcItem);
			transformedCol.add(transformedItem);
		}
		return transformedCol;
	}

	public interface WeightFunc<T> {
		double weigh(T t);
	}

	public interface Predicate<T> {
		boolean apply(T t);
	}

	public interface SpecificCompare<T> {
		boolean getIfLogicForAdd(List<T> source, List<T> destination, int i, int j);

		boolean getIfLogicForRemoval(List<T> source, List<T> destination, int i, int j);
	}

	public interface Function<T, R> {
		public R apply(T t);
	}
}
