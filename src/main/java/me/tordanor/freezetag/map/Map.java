/*
 * Holds one playable map: its folder name, its parsed map.xml and, once a match gives it one, its
 * world. load reads the spawn elements of the XML into a list, from which callers take the main
 * spawn or a random one. Each spawn location is built against the current match's world, so
 * setWorld must be called before load.
 */
package me.tordanor.freezetag.map;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.tordanor.freezetag.utils.LocationUtils;
import me.tordanor.freezetag.xml.XMLDocument;
import me.tordanor.freezetag.xml.XMLUtils;

import org.bukkit.World;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Map
{

	String name;
	XMLDocument doc;

	World world;

	List<Spawn> spawns = new ArrayList<Spawn>();


	public Map(String name, XMLDocument doc)
	{
		this.name = name;
		this.doc = doc;
	}

	public void load()
	{
		loadXML();
	}

	public void setWorld(World world)
	{
		this.world = world;
	}

	/**
	 * Reads only element children named spawn; any such element carrying a main attribute,
	 * whatever its value, is flagged main.
	 */
	public void loadXML()
	{
		Node n = XMLUtils.getFirstNodeByName(doc.getDoc(), "spawns");


		if (n == null || n.getNodeType() != Node.ELEMENT_NODE)
		{
			return;
		}
		NodeList ns = n.getChildNodes();

		for (int c = 0; c < ns.getLength(); c++)
		{
			Node nc = ns.item(c);


			if (nc.getNodeType() == Node.ELEMENT_NODE)
			{
				Element e = (Element)nc;

				boolean main = false;


				if (e.hasAttribute("main"))
				{
					main = true;
				}

				if (e.getTagName().equals("spawn"))
				{
					String string = e.getTextContent();

					Spawn spawn = new Spawn(LocationUtils.parseLocationFromString(string), main);

					spawns.add(spawn);
				}
			}
		}
	}

	public String getName()
	{
		return name;
	}

	public World getWorld()
	{
		return world;
	}

	public List<Spawn> getSpawns()
	{
		return spawns;
	}

	public Spawn getMainSpawn()
	{
		for (Spawn spawn : spawns)
		{
			if (spawn.isMain())
			{
				return spawn;
			}
		}

		// With no spawn flagged main, the first parsed spawn is used; with no spawns at all,
		// get(0) throws IndexOutOfBoundsException.
		return spawns.get(0);
	}

	public Spawn getRandomSpawn()
	{
		Random random = new Random();

		return spawns.get(random.nextInt(spawns.size()));
	}
}
