// Stand-in for the Bukkit 1.12 API (see README): only the members this plug-in calls.
package org.bukkit;

public enum Material {
	AIR, STONE, GRASS, DIRT, COBBLESTONE, GOLD_ORE, IRON_ORE, COAL_ORE, LAPIS_ORE, DIAMOND_ORE, REDSTONE_ORE, EMERALD_ORE,
	CHEST, COMMAND, CONCRETE, STAINED_GLASS_PANE, DOUBLE_PLANT, REDSTONE_TORCH_ON, WOOD_DOOR, SIGN, APPLE, GOLDEN_APPLE,
	COAL, IRON_INGOT, GOLD_INGOT, DIAMOND, EMERALD, DIAMOND_SWORD, DIAMOND_PICKAXE, PAPER, SLIME_BALL, COMPASS, INK_SACK,
	ENDER_PEARL, EYE_OF_ENDER, NAME_TAG, ENCHANTED_BOOK, REDSTONE_COMPARATOR;

	/**
	 * Returns null for any Bukkit material missing from this shortened list.
	 */
	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
