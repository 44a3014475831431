package com.elrelia.mobile.asimov.be.ed.vsp;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

/**
 * This class will override the default EventNode conversion, e.g. some attributes may not be present in an element;
 * missing attributes are read as 0 and the element name is used as the node type.
 */
class EventNodeConverter implements Converter {

	/**
	 * An absent attribute reads as 0. A present but non-numeric one throws NumberFormatException.
	 */
	private int readAttribute(HierarchicalStreamReader reader, String name) {
		return (reader.getAttribute(name) != null) ? Integer.parseInt(reader.getAttribute(name)) : 0;
	}

	@Override
	public boolean canConvert(@SuppressWarnings("rawtypes") Class cls) {
		return EventNode.class.equals(cls);
	}

	/**
	 * Nothing is written, so marshalling an EventNode yields an empty element.
	 */
	@Override
	public void marshal(Object value, HierarchicalStreamWriter writer, MarshallingContext context) {
		// writing is not supported
	}

	@Override
	public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
		EventNode node = new EventNode();

		// the default integer is 0.
		node.X = readAttribute(reader, "X");
		node.Y = readAttribute(reader, "Y");
		node.event = readAttribute(reader, "event");
		node.group = readAttribute(reader, "group");
		node.redThreshold = readAttribute(reader, "redThreshold");
		node.wdt = readAttribute(reader, "wdt");
		// The element name becomes the type, e.g. <startX> gives "startX", which MTN_CheckNode
		// compares against.
		node.type = reader.getNodeName();

		while (reader.hasMoreChildren()) {
			reader.moveDown();

			// do similar processing with the children ...
			EventNode child = (EventNode) context.convertAnother(node, EventNode.class);
			node.children.add(child);

			// Each moveDown must be matched by moveUp, or the reader loses its place in the tree.
			reader.moveUp(); // return to the attributes ...
		}
		return node;
	}

}
