/*
 * A DOM lookup helper for parsed XML documents.
 */
package me.tordanor.freezetag.xml;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class XMLUtils
{

	/**
	 * The first element of that name in document order, or null when there is none.
	 */
	public static Node getFirstNodeByName(Document doc, String name)
	{
		return doc.getElementsByTagName(name).item(0);
	}
}
