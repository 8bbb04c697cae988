/*
 * Keeps a shared pool of named item stacks and hands out one at random. populateSpecials must run
 * before getRandomItem, which would otherwise call nextInt(0) on the empty pool and throw
 * IllegalArgumentException.
 */
package me.tordanor.freezetag.specials;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SpecialItem
{

	static List<ItemStack> specials = new ArrayList<ItemStack>();

	public static void populateSpecials()
	{
		// Each call appends another entry, so calling this twice doubles this item's share of the
		// pool.
		specials.add(createItemStack(Material.POTION, 1, "Swiftness Brew", (short) 16386));
	}

	public static ItemStack getRandomItem()
	{
		Random random = new Random();

		int i = random.nextInt(specials.size());

		return specials.get(i);
	}

	public static ItemStack createItemStack(Material material, int amount,
			String name, List<String> lore, short damage)
	{
		ItemStack item = new ItemStack(material, amount);

		// The meta is edited and then written back with setItemMeta, since Bukkit hands out a copy
		// and changes to it do not reach the stack until then.
		ItemMeta meta = item.getItemMeta();

		meta.setDisplayName(name);

		meta.setLore(lore);

		item.setDurability(damage);

		item.setItemMeta(meta);

		return item;
	}

	public static ItemStack createItemStack(Material material, int amount, String name, short damage)
	{
		ItemStack item = new ItemStack(material, amount);

		ItemMeta meta = item.getItemMeta();

		meta.setDisplayName(name);

		item.setDurability(damage);

		item.setItemMeta(meta);

		return item;
	}
}
