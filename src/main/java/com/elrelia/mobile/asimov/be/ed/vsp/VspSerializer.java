/*
 * Parses VSP profile XML, from a Reader or a String, into a Vsp object. Each call builds a fresh
 * XStream through createXStream, so no parser state is shared between calls.
 */
package com.elrelia.mobile.asimov.be.ed.vsp;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.XStreamException;

import java.io.Reader;

public class VspSerializer {
    public Vsp readFromXML(Reader reader) throws XStreamException {
        XStream xstream = createXStream();
        return (Vsp) xstream.fromXML(reader);
    }

    public Vsp readFromXML(String xml) throws XStreamException {
        XStream xstream = createXStream();
        return (Vsp) xstream.fromXML(xml);
    }

    private XStream createXStream() {
        XStream xstream = new XStream();
        XStream.setupDefaultSecurity(xstream);
        // Default security rejects unlisted types; the ** wildcard admits every class in this
        // package and its subpackages.
        xstream.allowTypesByWildcard(new String[]{Vsp.class.getPackage().getName() + ".**"});
        xstream.autodetectAnnotations(true);

        xstream.alias("vsp", Vsp.class);

        // These five element names all map to EventNode.
        xstream.alias("startX", EventNode.class);
        xstream.alias("endX", EventNode.class);
        xstream.alias("startY", EventNode.class);
        xstream.alias("endY", EventNode.class);
        xstream.alias("eventTree", EventNode.class);

        xstream.registerConverter(new EventNodeConverter());

        return xstream;
    }
}
