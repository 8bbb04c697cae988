/*
 * Parses an XML file into a DOM Document once, in the constructor. Read and parse errors become an
 * unchecked IllegalArgumentException that names the file.
 */
package me.tordanor.freezetag.xml;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * An XML file, such as a map's map.xml, parsed when it is made.
 */
public class XMLDocument
{

	Document doc;

	public XMLDocument(File file)
	{
		try
		{
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
		}
		catch (ParserConfigurationException | SAXException | IOException e)
		{
			throw new IllegalArgumentException("Cannot read " + file, e);
		}
	}

	public Document getDoc()
	{
		return doc;
	}
}
