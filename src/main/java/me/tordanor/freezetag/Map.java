/*
 * Holds one arena: its name, its XML description, the world it is loaded into and the spawns read
 * from that XML. Spawn locations are placed in the current match's map world, so this map must
 * belong to the current match and have its world set before load runs, as Match arranges.
 */
package me.tordanor.freezetag;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.tordanor.freezetag.xml.XMLDocument;
import me.tordanor.freezetag.xml.XMLUtils;

import org.bukkit.World;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Map {

	String name;
	XMLDocument doc;
	World world;

	List<Spawn> spawns = new ArrayList<>();

	public Map(String name, XMLDocument doc) {
		this.name = name;
		this.doc = doc;
	}

	public void load() {
		loadXML();
	}

	public void setWorld(World world) {
		this.world = world;
	}

	// Reads the spawns from the map's XML document
	public void loadXML() {
		Node n = XMLUtils.getFirstNodeByName(doc.getDoc(), "spawns");

		// Only the first element named spawns is read; each child spawn element becomes a Spawn,
		// marked main if it has a main attribute, whatever its value.
		if (n != null && n.getNodeType() == Node.ELEMENT_NODE) {
			NodeList ns = n.getChildNodes();
			for (int c = 0; c < ns.getLength(); c++) {
				Node nc = ns.item(c);
				if (nc.getNodeType() == Node.ELEMENT_NODE) {
					Element e = (Element) nc;

					boolean main = false;
					if (e.hasAttribute("main")) {
						main = true;
					}
					if (e.getTagName().equals("spawn")) {
						String string = e.getTextContent();
						Spawn spawn = new Spawn(
								LocationUtils.parseLocationFromString(string),
								main);
						spawns.add(spawn);
					}
				}
			}
		}
	}

	public String getName() {
		return name;
	}

	public World getWorld() {
		return world;
	}

	public List<Spawn> getSpawns() {
		return spawns;
	}

	public Spawn getMainSpawn() {
		for (Spawn spawn : spawns) {
			if (spawn.isMain()) {
				return spawn;
			}
		}

		// If no Main Spawn is found return the first in list
		return spawns.get(0);
	}

	/**
	 * nextInt throws IllegalArgumentException when there are no spawns.
	 */
	public Spawn getRandomSpawn() {
		Random random = new Random();
		return spawns.get(random.nextInt(spawns.size()));
	}

}
