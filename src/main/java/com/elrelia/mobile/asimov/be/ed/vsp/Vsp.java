/*
 * Root of a loaded VSP: name and id attributes, the event tree, and settings defaulting to a new
 * AsimovSettings.
 */
package com.elrelia.mobile.asimov.be.ed.vsp;

import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class Vsp {

	EventNode eventTree;

	@XStreamAsAttribute
	String name;

	@XStreamAsAttribute
	int id;

	AsimovSettings asimovSettings = new AsimovSettings();

	public AsimovSettings getAsimovSettings() {
		return this.asimovSettings;
	}

	public EventNode getEventTree() {
		return eventTree;
	}
}
