// Stand-in for the Bukkit 1.12 API (see README): only the members this plug-in calls.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
	private final Material type;
	private int amount;
	private final short durability;
	// As in Bukkit, the stack keeps its own meta: getItemMeta hands out a copy and setItemMeta stores one.
	private Meta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public ItemMeta getItemMeta() {
		// Never null here; Bukkit gives null for AIR.
		return meta == null ? new Meta() : meta.copy();
	}

	public boolean hasItemMeta() {
		return meta != null && !meta.toString().isEmpty();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta == null ? null : ((Meta) itemMeta).copy();
		return true;
	}

	public Map<Enchantment, Integer> getEnchantments() {
		return meta == null ? Collections.<Enchantment, Integer>emptyMap() : Collections.unmodifiableMap(meta.enchants);
	}

	public void addUnsafeEnchantments(Map<Enchantment, Integer> enchantments) {
		Meta changed = (Meta) getItemMeta();
		changed.enchants.putAll(enchantments);
		meta = changed;
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount, durability);
		copy.meta = meta == null ? null : meta.copy();
		return copy;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemStack && toString().equals(other.toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	@Override
	public String toString() {
		// The text format is the stub's own, and equals and hashCode compare this text.
		return type + " x" + amount + (durability != 0 ? " damage " + durability : "") + (hasItemMeta() ? meta : "");
	}

	private static class Meta implements ItemMeta {
		private String displayName;
		private List<String> lore;
		private final Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();
		private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

		public String getDisplayName() {
			return displayName;
		}

		public void setDisplayName(String name) {
			displayName = name;
		}

		public List<String> getLore() {
			return lore == null ? null : new ArrayList<String>(lore);
		}

		public void setLore(List<String> lore) {
			this.lore = lore == null ? null : new ArrayList<String>(lore);
		}

		public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
			// Ignores ignoreLevelRestriction and accepts any level; Bukkit refuses a level outside
			// the enchantment's range unless that flag is true.
			return !Objects.equals(enchants.put(ench, level), level);
		}

		public void addItemFlags(ItemFlag... itemFlags) {
			flags.addAll(Arrays.asList(itemFlags));
		}

		Meta copy() {
			Meta copy = new Meta();
			copy.displayName = displayName;
			copy.setLore(lore);
			copy.enchants.putAll(enchants);
			copy.flags.addAll(flags);
			return copy;
		}

		@Override
		public String toString() {
			return (displayName == null ? "" : " name \"" + displayName + "\"") + (lore == null ? "" : " lore " + lore)
					+ (enchants.isEmpty() ? "" : " enchants " + enchants) + (flags.isEmpty() ? "" : " flags " + flags);
		}
	}
}
