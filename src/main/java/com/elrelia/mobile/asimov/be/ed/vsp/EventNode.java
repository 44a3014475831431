/*
 * Represents one node of the VSP event tree: event ID, group, type, red threshold, time limit and
 * X/Y values, with child nodes in a list. findNode and findParent walk that list recursively to
 * locate a node, or the node holding it, by event ID.
 */
package com.elrelia.mobile.asimov.be.ed.vsp;

import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

public class EventNode {

	private static final int GREEN_EVENT_GROUP = 0;

	@XStreamImplicit
	List<EventNode> children = new ArrayList<EventNode>();

	@XStreamAsAttribute
	int event;

	@XStreamAsAttribute
	int group;

	String type;
	@XStreamAsAttribute
	int redThreshold;

	@XStreamAsAttribute
	int wdt;

	@XStreamAsAttribute
	int X;

	@XStreamAsAttribute
	int Y;

	public EventNode() {
	}

	/**
	 * Depth-first pre-order search: this node is tested first, then each subtree in list order, so
	 * with duplicate IDs the first match wins; null when absent.
	 */
	public EventNode findNode(int lEvent)
	{
		if (this.event == lEvent) {
			return (this);
		}
		for (EventNode node : children) {
			EventNode lnode = node.findNode(lEvent);
			if (lnode != null) return (lnode);
		}
		return (null);
	}

	/**
	 * Only children's IDs are compared, so the node where the search starts is never matched
	 * itself and yields null for its own ID.
	 */
	public EventNode findParent(int lEvent) {
		if (children == null) return (null);
		if (children.isEmpty()) return (null);
		for (EventNode node : children) {
			EventNode lnode;
			if (node.event == lEvent) lnode = this;
			else lnode = node.findParent(lEvent);
			if (lnode != null) return (lnode);
		}
		return (null);
	}

	public List<EventNode> getChildren() {
		return children;
	}

	public int getEventID() {
		return event;
	}

	public int getGroup() {
		return group;
	}

	public int getRedThreshold() {
		return redThreshold;
	}

	public int getTimeLimit() {
		return wdt;
	}

	public String getType() {
		return type;
	}

	public int getX() {
		return X;
	}

	public int getY() {
		return Y;
	}

	/**
	 * An int group left unset also reads 0, so it counts as green.
	 */
	public boolean isGreenEvent() {
		return group == GREEN_EVENT_GROUP;
	}

	public boolean isLeaf() {
		return (children == null || children.size() == 0);
	}

}
