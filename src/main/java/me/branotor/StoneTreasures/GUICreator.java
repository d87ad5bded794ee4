/*
 * Builds the chest and anvil menus through which a player edits the StoneTreasures config: a main
 * menu, options, allowed worlds, the five treasure tiers, each tier's settings, its treasure list
 * and its allowed blocks, and an item attribute editor. Each public menu method creates a new
 * inventory, puts named icons in fixed slots, reads current values from the plugin's config where
 * it shows them, and opens the inventory for the given player; none of them writes to the config.
 * Tier methods take the tier as a lower-case string such as "rare" and build config paths from it
 * as "<tier>-treasure....". editTreasuresGUI also turns each configured treasure into a preview
 * item, resolving random enchantments through the tables that addEnchants fills. nameEdit records
 * the item being renamed in a static map that every instance shares.
 */
package me.branotor.StoneTreasures;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

/**
 * Holds the plugin handle and the enchantment tables used by the menu builders; the tables are
 * instance fields, so each instance fills its own through addEnchants.
 */
public class GUICreator implements Listener{
	/**
	 * Fetches the loaded MainTreasures instance through getPlugin; every menu reads its settings
	 * through this handle's getConfig().
	 */
	Plugin plugin = MainTreasures.getPlugin(MainTreasures.class);
	/**
	 * Highest level for each enchantment, filled by addEnchants; a "NAME:random" entry draws a
	 * level from 1 up to this value, and a bare "random" entry uses the value as is.
	 */
	HashMap<Enchantment,Integer> Enchants = new HashMap<Enchantment,Integer>();
	/**
	 * Enchantment names in a fixed order, so a random index from 0 to size-1 picks one entry; the
	 * picked name is turned back into an Enchantment with Enchantment.getByName.
	 */
	List<String> enchantList = new ArrayList<String>();
	/**
	 * Enchantments collected for the treasure currently being built in editTreasuresGUI, then
	 * applied to that treasure's stack.
	 */
	HashMap<Enchantment,Integer> enchantInt = new HashMap<Enchantment,Integer>();
	/**
	 * The item each player renames in nameEdit, until the anvil's result gives it the new name.
	 */
	public static HashMap<Player,ItemStack> nameEditItems = new HashMap<Player,ItemStack>();

	// main config editor
	public void generalInventory(Player player) {
		// The 27-slot menu is three rows of nine; its three buttons sit in the middle row at slots
		// 10, 13 and 16, and the other slots stay empty.
		String InventoryName = ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "StoneTreasures";
		Inventory inv = plugin.getServer().createInventory(null, 27, InventoryName);
		
		ItemStack options = new ItemStack(Material.REDSTONE_COMPARATOR, 1);
		ItemMeta optionsMeta = options.getItemMeta();
		optionsMeta.setDisplayName(ChatColor.RED + "Options");
		options.setItemMeta(optionsMeta);
		
		ItemStack close = new ItemStack(Material.WOOD_DOOR, 1);
		ItemMeta closeMeta = close.getItemMeta();
		closeMeta.setDisplayName(ChatColor.DARK_RED + "Close GUI");
		close.setItemMeta(closeMeta);
		
		ItemStack guiEditorOpen = new ItemStack(Material.COMPASS, 1);
		ItemMeta guiMeta = guiEditorOpen.getItemMeta();
		guiMeta.setDisplayName(ChatColor.GOLD + "Edit treasures");
		guiEditorOpen.setItemMeta(guiMeta);
		
		inv.setItem(10, options);
		
		inv.setItem(13, guiEditorOpen);
		
		inv.setItem(16, close);
		
		player.openInventory(inv);	
	}

	// options GUI
	public void optionsInventory(Player player) {
		String InventoryName = ChatColor.RED + "Options";
		// Both toggle icons are rebuilt from the config each time this menu opens, so reopening it
		// shows the current values of options.survival-only and options.drop-to-inventory.
		Inventory inv = plugin.getServer().createInventory(null, 45, InventoryName);
		
		ItemStack close = new ItemStack(Material.WOOD_DOOR, 1);
		ItemMeta closeMeta = close.getItemMeta();
		closeMeta.setDisplayName(ChatColor.DARK_RED + "Go back");
		close.setItemMeta(closeMeta);
		
		ItemStack allowedWorlds = new ItemStack(Material.DIAMOND_PICKAXE, 1);
		ItemMeta worldsMeta = allowedWorlds.getItemMeta();
		worldsMeta.setDisplayName(ChatColor.GRAY + "Allowed Worlds");
		List<String> worldsLore = new ArrayList<String>();
		worldsLore.add(ChatColor.DARK_AQUA + "Edit the list of worlds players");
		worldsLore.add(ChatColor.DARK_AQUA + "have to be in to get a treasure");
		worldsMeta.setLore(worldsLore);
		worldsMeta.addEnchant(Enchantment.DURABILITY, 1, true);
		worldsMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		allowedWorlds.setItemMeta(worldsMeta);
		
		// getBoolean gives false for a missing key, so an absent option shows as DISABLED. Data
		// value 13 goes with ENABLED and 14 with DISABLED, the same pairing every toggle in this
		// class uses.
		if (plugin.getConfig().getBoolean("options.survival-only")){
			ItemStack survivalOption = new ItemStack(Material.CONCRETE, 1, (short) 13);
			ItemMeta survivalMeta = survivalOption.getItemMeta();
			survivalMeta.setDisplayName(ChatColor.GRAY + "Survival Only");
			List<String> lore = new ArrayList<String>();
			lore.add(ChatColor.GREEN + "ENABLED");
			survivalMeta.setLore(lore);
			survivalOption.setItemMeta(survivalMeta);
			
			inv.setItem(10, survivalOption);
		}
		
		else {
			ItemStack survivalOption = new ItemStack(Material.CONCRETE, 1, (short) 14);
			ItemMeta survivalMeta = survivalOption.getItemMeta();
			survivalMeta.setDisplayName(ChatColor.GRAY + "Survival Only");
			List<String> lore = new ArrayList<String>();
			lore.add(ChatColor.RED + "DISABLED");
			survivalMeta.setLore(lore);
			survivalOption.setItemMeta(survivalMeta);
			
			inv.setItem(10, survivalOption);
		}
		
		if (plugin.getConfig().getBoolean("options.drop-to-inventory")){
			ItemStack toInventoryOption = new ItemStack(Material.CONCRETE, 1, (short) 13);
			ItemMeta toInventoryMeta = toInventoryOption.getItemMeta();
			toInventoryMeta.setDisplayName(ChatColor.GRAY + "Drop items to inventory");
			List<String> lore = new ArrayList<String>();
			lore.add(ChatColor.GREEN + "ENABLED");
			toInventoryMeta.setLore(lore);
			toInventoryOption.setItemMeta(toInventoryMeta);
			
			inv.setItem(12, toInventoryOption);
		}
		
		else{
			ItemStack toInventoryOption = new ItemStack(Material.CONCRETE, 1, (short) 14);
			ItemMeta toInventoryMeta = toInventoryOption.getItemMeta();
			toInventoryMeta.setDisplayName(ChatColor.GRAY + "Drop items to inventory");
			List<String> lore = new ArrayList<String>();
			lore.add(ChatColor.RED + "DISABLED");
			toInventoryMeta.setLore(lore);
			toInventoryOption.setItemMeta(toInventoryMeta);
			
			inv.setItem(12, toInventoryOption);
		}
		
		ItemStack reload = new ItemStack(Material.REDSTONE_TORCH_ON, 1);
		ItemMeta reloadMeta = reload.getItemMeta();
		reloadMeta.setDisplayName(ChatColor.GRAY + "Reload");
		List<String> lore = new ArrayList<String>();
		lore.add(ChatColor.DARK_AQUA + "Reload the StoneTreasures config");
		reloadMeta.setLore(lore);
		reload.setItemMeta(reloadMeta);

		// The pane's display name is a single space, so hovering it shows no readable name. Each
		// 45-slot menu here fills row four, slots 27 to 35, with this pane, which separates the
		// content above from the buttons in the bottom row.
		ItemStack redGlass = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
		ItemMeta glassMeta = redGlass.getItemMeta();
		glassMeta.setDisplayName(" ");
		redGlass.setItemMeta(glassMeta);
		
		for(int x = 27; x < 36; x++){
			inv.setItem(x, redGlass);
		}
		
		// The four controls take slots 10, 12, 14 and 16 in row two; the back door sits at 40, the
		// middle of the bottom row.
		inv.setItem(14, allowedWorlds);
		
		inv.setItem(16, reload);
		
		inv.setItem(40, close);
		
		player.openInventory(inv);
	}
	
	// allowed worlds GUI list
	public void allowedWorldsGui(Player player) {
		String InventoryName = ChatColor.BLUE + "" + ChatColor.BOLD + "Allowed Worlds";
		// World entries fill from slot 0 in config order, the glass row is 27 to 35, and the three
		// buttons sit at 37, 40 and 43.
		Inventory inv = plugin.getServer().createInventory(null, 45, InventoryName);
		
		ItemStack close = new ItemStack(Material.WOOD_DOOR, 1);
		ItemMeta closeMeta = close.getItemMeta();
		closeMeta.setDisplayName(ChatColor.RED + "Go back");
		close.setItemMeta(closeMeta);
		
		ItemStack save = new ItemStack(Material.PAPER, 1);
		ItemMeta saveMeta = save.getItemMeta();
		saveMeta.setDisplayName(ChatColor.GREEN + "Add current world");
		
		List<String> saveLore = new ArrayList<String>();
		saveLore.add(ChatColor.GRAY + "Add the world you are");
		saveLore.add(ChatColor.GRAY + "to the config");
		
		saveMeta.setLore(saveLore);
		save.setItemMeta(saveMeta);
		
		ItemStack saveClose = new ItemStack(Material.CHEST, 1);
		ItemMeta saveCloseMeta = saveClose.getItemMeta();
		saveCloseMeta.setDisplayName(ChatColor.GREEN + "Save");
		
		List<String> saveCloseLore = new ArrayList<String>();
		saveCloseLore.add(ChatColor.GRAY + "Save the list of world ");
		saveCloseLore.add(ChatColor.GRAY + "to the config");
		
		saveCloseMeta.setLore(saveCloseLore);
		saveClose.setItemMeta(saveCloseMeta);
		
		// getStringList gives an empty list when options.allowed-worlds is absent, and then no
		// world icons are placed.
		List<String> worldList = plugin.getConfig().getStringList("options.allowed-worlds");
		int size = worldList.size();
		
		for(int x = 0; x < size; x++){
			ItemStack allowedWorld = new ItemStack(Material.COMMAND);
			ItemMeta worldMeta = allowedWorld.getItemMeta();
			// The raw world name from the config becomes the display name, with no colour added.
			worldMeta.setDisplayName(worldList.get(x));
			allowedWorld.setItemMeta(worldMeta);
			
			// Entry x goes to slot x, so the first 27 names fill the three rows above the glass.
			inv.setItem(x, allowedWorld);
		}
		
		ItemStack redGlass = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
		ItemMeta glassMeta = redGlass.getItemMeta();
		glassMeta.setDisplayName(" ");
		redGlass.setItemMeta(glassMeta);
		
		for(int x = 27; x < 36; x++){
			inv.setItem(x, redGlass);
		}
		
		inv.setItem(37, close);
		inv.setItem(40, save);
		inv.setItem(43, saveClose);
		
		player.openInventory(inv);
	}
	
	// general treasure editor
	public void treasuresGui(Player player) {
		String InventoryName = ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Treasure Types";
		// The five tier icons sit in the top row at even slots 0 to 8, the glass fills row two (9
		// to 17), and the back and attribute-mode buttons sit at 22 and 24 in row three.
		Inventory inv = plugin.getServer().createInventory(null, 27, InventoryName);
		
		ItemStack close = new ItemStack(Material.WOOD_DOOR, 1);
		ItemMeta closeMeta = close.getItemMeta();
		closeMeta.setDisplayName(ChatColor.DARK_RED + "Go back");
		close.setItemMeta(closeMeta);
		
		ItemStack common = new ItemStack(Material.INK_SACK, 1);
		ItemMeta commonMeta = common.getItemMeta();
		commonMeta.setDisplayName(ChatColor.GRAY + "Common");
		common.setItemMeta(commonMeta);
		
		ItemStack commonSettings = new ItemStack(Material.REDSTONE_COMPARATOR);
		ItemMeta settingsMeta = commonSettings.getItemMeta();
		settingsMeta.setDisplayName(ChatColor.GRAY + "Common Settings");
		commonSettings.setItemMeta(settingsMeta);

		ItemStack uncommon = new ItemStack(Material.ENDER_PEARL, 1);
		ItemMeta uncommonMeta = uncommon.getItemMeta();
		uncommonMeta.setDisplayName(ChatColor.DARK_GRAY + "Uncommon");
		uncommon.setItemMeta(uncommonMeta);
		
		ItemStack uncommonSettings = new ItemStack(Material.REDSTONE_COMPARATOR);
		ItemMeta uncommonSettingsMeta = uncommonSettings.getItemMeta();
		uncommonSettingsMeta.setDisplayName(ChatColor.DARK_GRAY + "Uncommon Settings");
		uncommonSettings.setItemMeta(uncommonSettingsMeta);
		
		ItemStack rare = new ItemStack(Material.SLIME_BALL, 1);
		ItemMeta rareMeta = rare.getItemMeta();
		rareMeta.setDisplayName(ChatColor.YELLOW + "Rare");
		rare.setItemMeta(rareMeta);
		
		ItemStack rareSettings = new ItemStack(Material.REDSTONE_COMPARATOR);
		ItemMeta rareSettingsMeta = rareSettings.getItemMeta();
		rareSettingsMeta.setDisplayName(ChatColor.YELLOW + "Rare Settings");
		rareSettings.setItemMeta(rareSettingsMeta);
		
		ItemStack epic = new ItemStack(Material.DIAMOND, 1);
		ItemMeta epicMeta = epic.getItemMeta();
		epicMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Epic");
		epic.setItemMeta(epicMeta);
		
		ItemStack epicSettings = new ItemStack(Material.REDSTONE_COMPARATOR);
		ItemMeta epicSettingsMeta = epicSettings.getItemMeta();
		epicSettingsMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Epic Settings");
		epicSettings.setItemMeta(epicSettingsMeta);
		
		ItemStack legendary = new ItemStack(Material.DIAMOND_SWORD, 1);
		ItemMeta legendaryMeta = legendary.getItemMeta();
		legendaryMeta.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + "LEGENDARY");
		// The DAMAGE_ALL enchantment gives the legendary icon the enchantment glow; HIDE_ENCHANTS
		// keeps it out of the tooltip.
		legendaryMeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
		legendaryMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		legendary.setItemMeta(legendaryMeta);
		
		ItemStack legendarySettings = new ItemStack(Material.REDSTONE_COMPARATOR);
		ItemMeta legendarySettingsMeta = legendarySettings.getItemMeta();
		legendarySettingsMeta.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + "Legendary Settings");
		legendarySettings.setItemMeta(legendarySettingsMeta);
		
		ItemStack attributes = new ItemStack(Material.ENCHANTED_BOOK);
		ItemMeta attriMeta = attributes.getItemMeta();
		attriMeta.setDisplayName(ChatColor.DARK_PURPLE + "Attribute Mode");
		List<String> attriLore = new ArrayList<String>();
		attriLore.add(ChatColor.GRAY + "Click to edit the name, lore,");
		attriLore.add(ChatColor.GRAY + "enchants and more of a specific item");
		attriMeta.setLore(attriLore);
		attributes.setItemMeta(attriMeta);
		
		ItemStack redGlass = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
		ItemMeta glassMeta = redGlass.getItemMeta();
		glassMeta.setDisplayName(" ");
		redGlass.setItemMeta(glassMeta);
		
		for(int x = 9; x < 18; x++){
			inv.setItem(x, redGlass);
		}

		inv.setItem(0, common );
		inv.setItem(2, uncommon);
		inv.setItem(4, rare);
		inv.setItem(6, epic);
		inv.setItem(8, legendary);
		
		inv.setItem(22, close);
		
		inv.setItem(24, attributes);
		
		player.openInventory(inv);
	}
	
	//editor for each treasure type
	public void editTreasuresGUI(Player player, String current) {
		// Fills Enchants and enchantList before any "random" entry is read.
		addEnchants();
		
		// An unknown tier keeps this generic title, and each of the five known tiers gets its own
		// title and colour. The same tier string also names the config section read below, so it
		// must match an existing "<tier>-treasure" key.
		String InventoryName = ChatColor.DARK_GRAY + "" + ChatColor.BOLD + " Treasures";
		
		if (current.equals("common")){
			InventoryName = ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "Common Treasures";
		}
		
		else if (current.equals("uncommon")){
			InventoryName = ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "Uncommon Treasures";
		}
		
		else if (current.equals("rare")){
			InventoryName = ChatColor.YELLOW + "" + ChatColor.BOLD + "Rare Treasures";
		}
		
		else if (current.equals("epic")){
			InventoryName = ChatColor.LIGHT_PURPLE + "" + ChatColor.BOLD + "Epic Treasures";
		}
			
		else if (current.equals("legendary")){
			InventoryName = ChatColor.RED + "" + ChatColor.BOLD + "Legendary Treasures";
		}
		
		// 54 slots: treasures fill rows one to four (slots 0 to 35), glass fills row five (36 to
		// 44), and cancel, save and save-and-quit sit at 46, 49 and 52 in row six.
		Inventory inv = plugin.getServer().createInventory(null, 54, InventoryName);
		
		ItemStack close = new ItemStack(Material.WOOD_DOOR, 1);
		ItemMeta closeMeta = close.getItemMeta();
		closeMeta.setDisplayName(ChatColor.DARK_RED + "Cancel/Go back");
		close.setItemMeta(closeMeta);
		
		ItemStack save = new ItemStack(Material.PAPER, 1);
		ItemMeta saveMeta = save.getItemMeta();
		saveMeta.setDisplayName(ChatColor.GREEN + "Save");
		
		List<String> saveLore = new ArrayList<String>();
		saveLore.add(ChatColor.GRAY + "Save without leaving");
		
		saveMeta.setLore(saveLore);
		save.setItemMeta(saveMeta);
		
		ItemStack saveClose = new ItemStack(Material.CHEST, 1);
		ItemMeta saveCloseMeta = saveClose.getItemMeta();
		saveCloseMeta.setDisplayName(ChatColor.GREEN + "Save and Quit");
		
		List<String> saveCloseLore = new ArrayList<String>();
		saveCloseLore.add(ChatColor.GRAY + "Save and go back");
		saveCloseLore.add(ChatColor.GRAY + "to the treasure types");
		
		saveCloseMeta.setLore(saveCloseLore);
		saveClose.setItemMeta(saveCloseMeta);
		
		ItemStack redGlass = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
		ItemMeta glassMeta = redGlass.getItemMeta();
		glassMeta.setDisplayName(" ");
		redGlass.setItemMeta(glassMeta);
		
		for(int x = 36; x < 45; x++){
			inv.setItem(x, redGlass);
		}
		
		inv.setItem(46, close);
		
		inv.setItem(49, save);
		
		inv.setItem(52, saveClose);
		
		// The inventory opens before the treasure loop; the loop then sets slots on this same
		// Inventory, which the open view shows, so an early return still leaves the player in the
		// menu with the treasures placed so far.
		player.openInventory(inv);
		
		// Needs the section "<current>-treasure.treasures" to exist. Its keys are read as the
		// numbers 1..n with no gaps. Example: 3 keys give treasureSum 4, so x runs 1, 2, 3 into
		// slots 0, 1, 2.
		int treasureSum = plugin.getConfig().getConfigurationSection(current + "-treasure.treasures").getKeys(false).size();
		treasureSum++;
		
		// Each key x is read as "<tier>-treasure.treasures.x" and its type decides the icon:
		// "item" builds the configured item, "command" a paper note, and any other value stops the
		// loop. The type check ignores case, and every treasure needs a type.
		for(int x = 1; x < treasureSum; x++) {
			if(plugin.getConfig().getString(current + "-treasure.treasures." + x + ".type").equalsIgnoreCase("item")){
				// An unknown material name gives null from getMaterial, and the treasure falls
				// back to AIR.
				Material mat = Material.getMaterial(plugin.getConfig().getString(current + "-treasure.treasures." + x + ".item"));
				if (mat == null){mat = Material.AIR;}
				// getInt gives 0 for a missing key, so an unset amount is raised to 1, while an
				// unset damage-value stays 0. Example: amount unset and damage-value 3 give a
				// stack of 1 with damage 3.
				int amount = plugin.getConfig().getInt(current + "-treasure.treasures." + x + ".amount");
				if (amount == 0) {amount = 1;}
				int damage = plugin.getConfig().getInt(current + "-treasure.treasures." + x + ".damage-value");
				ItemStack item = new ItemStack(mat, amount, (short) damage);
				ItemMeta Meta = item.getItemMeta();
				
				// Names and lore are stored with '&' colour codes; translateAlternateColorCodes
				// turns codes such as "&6" into real colour codes. A missing name leaves the
				// item's default name.
				String name = plugin.getConfig().getString(current + "-treasure.treasures." + x + ".name");
				if (name != null) {
				
					name = ChatColor.translateAlternateColorCodes('&', name);
					Meta.setDisplayName(name);
				}
				// Each lore line gets the same colour translation, and the finished list replaces
				// the item's lore.
				List<String> Lore = plugin.getConfig().getStringList(current + "-treasure.treasures." + x + ".lore");
				List<String> ColoredLore = new ArrayList<String>();
				if (Lore != null) {
					for(String s : Lore) {
						ColoredLore.add(ChatColor.translateAlternateColorCodes('&', s));
					}
				if (Meta != null) {
					Meta.setLore(ColoredLore);
					}
				}
				
				// The meta is written back before enchanting, so the name and lore are already on
				// the stack when addUnsafeEnchantments adds to it.
				item.setItemMeta(Meta);
				
				// Cleared for every treasure, so the enchantments gathered for the previous item
				// never carry over to this one.
				enchantInt.clear();

				// Each entry is "NAME:level", "NAME:random", "random:level" or a bare "random";
				// NAME is passed to Enchantment.getByName, and only the first two parts after
				// splitting on ':' are read.
				List<String> enchants = plugin.getConfig().getStringList(current + "-treasure.treasures." + x + ".enchants");
				if (enchants != null){
					for (String single: enchants) {
						String[] ss = single.split(":");
	
						Random ran = new Random();
						
						// A single part is accepted only as "random", which picks one of the 30
						// names at its highest level from Enchants. Example: if the index lands on
						// "SILK_TOUCH", Enchants gives 1, so SILK_TOUCH 1 is added. Any other
						// single word sends the player an error naming the tier and treasure, and
						// that entry is skipped.
						if (ss.length == 1){
							if (ss[0].equals("random")){
								int rn = ran.nextInt(enchantList.size());
								int level = Enchants.get(Enchantment.getByName(enchantList.get(rn)));
								enchantInt.put(Enchantment.getByName(enchantList.get(rn)), level);
							}
							else{player.sendMessage(ChatColor.RED + "Error: The Enchantment specified doesn't have a level! Please add one in the config! " + " ("+ current + ", treasure " + x + ")");}
						}
						else{
							// "random:level" keeps the given level for a random enchantment.
							// Example: "random:7" might give DURABILITY 7.
							if (ss[0].equals("random")){
								int rn = ran.nextInt(enchantList.size());
								enchantInt.put(Enchantment.getByName(enchantList.get(rn)), Integer.parseInt(ss[1]));
							}
							else if (ss[1].equals("random")){
								int level = Enchants.get(Enchantment.getByName(ss[0]));
								int rn = ran.nextInt(level)+1;
								enchantInt.put(Enchantment.getByName(ss[0]), rn);
							}
							else{
								// A fixed level must parse as an integer; Integer.parseInt throws
								// NumberFormatException on text such as "five". Because enchantInt
								// is a map, a later entry for the same enchantment replaces an
								// earlier one.
								enchantInt.put(Enchantment.getByName(ss[0]), Integer.parseInt(ss[1]));
							}
						}
					}
					
					// addUnsafeEnchantments applies every collected enchantment regardless of item
					// type or level limits, so "random:7" keeps level 7 and any enchantment can
					// land on any material.
					item.addUnsafeEnchantments(enchantInt);
				}
				
				// Treasure key x goes to slot x-1, so keys 1 to 36 fill the four rows above the
				// glass row.
				inv.setItem(x-1, item);
			} 
			else if(plugin.getConfig().getString(current + "-treasure.treasures." + x + ".type").equalsIgnoreCase("command")) {
				// A command treasure has no item of its own, so it is shown as paper whose single
				// lore line holds the configured command text in gray.
				ItemStack item = new ItemStack(Material.PAPER);
				ItemMeta itemMeta = item.getItemMeta();
				
				itemMeta.setDisplayName(ChatColor.DARK_GRAY + "Command:");
				
				List<String> Lore = new ArrayList<String>();
				
				Lore.add(ChatColor.GRAY + plugin.getConfig().getString(current + "-treasure.treasures." + x + ".command"));
				
				itemMeta.setLore(Lore);
				
				item.setItemMeta(itemMeta);
				
				inv.setItem(x-1, item);
				}
			else{
				// The player is told the bad type along with the tier and treasure number, and the
				// method returns, so no treasure after this one is placed.
				player.sendMessage(ChatColor.RED + "Error: the type specified can only be 'command' or 'item', not " + plugin.getConfig().getString(current + "-treasure.treasures." + x + ".type"));
				player.sendMessage(ChatColor.RED + "Error at: " + ChatColor.DARK_RED + current +", treasure " + x); 
				return;
			}
		}
	}
	
	// specific treasure editor
	public void treasureOptions(Player player, String current) {
		// Titles follow the same tier rule as the other tier menus; an unknown tier keeps the
		// generic " Treasure" title.
		String InventoryName = ChatColor.DARK_GRAY + "" + ChatColor.BOLD + " Treasure";
		
		if (current.equals("common")){
			InventoryName = ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "Common Treasure";
		}
		
		else if (current.equals("uncommon")){
			InventoryName = ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "Uncommon Treasure";
		}
		
		else if (current.equals("rare")){
			InventoryName = ChatColor.YELLOW + "" + ChatColor.BOLD + "Rare Treasure";
		}
		
		else if (current.equals("epic")){
			InventoryName = ChatColor.LIGHT_PURPLE + "" + ChatColor.BOLD + "Epic Treasure";
		}
			
		else if (current.equals("legendary")){
			InventoryName = ChatColor.RED + "" + ChatColor.BOLD + "Legendary Treasure";
		}
		
		Inventory inv = plugin.getServer().createInventory(null, 45, InventoryName);
		
		// The meta comes from this plain stack and is later set on the stack chosen by the config
		// check, so the name and lore built here survive the replacement.
		ItemStack broadcast = new ItemStack(Material.CONCRETE, 1);
		ItemMeta broadcastMeta = broadcast.getItemMeta();
		broadcastMeta.setDisplayName(ChatColor.GREEN + "Broadcast");
		List<String> broadcastLore = new ArrayList<String>();
		broadcastLore.add(ChatColor.GRAY + "Enable or disable broadcast");
		broadcastLore.add(ChatColor.GRAY + "for " + current + " treasures");
		// Reads "<tier>-treasure.broadcast.enabled"; a missing key counts as false and shows
		// DISABLED.
		if (plugin.getConfig().getBoolean(current + "-treasure.broadcast.enabled")){
			broadcast = new ItemStack(Material.CONCRETE, 1, (short) 13);
			broadcastLore.add(ChatColor.GREEN + "ENABLED");
		}
		else{
			broadcast = new ItemStack(Material.CONCRETE, 1, (short) 14);
			broadcastLore.add(ChatColor.RED + "DISABLED");
		}
		broadcastMeta.setLore(broadcastLore);
		broadcast.setItemMeta(broadcastMeta);
		
		ItemStack sound = new ItemStack(Material.CONCRETE, 1);
		ItemMeta soundMeta = sound.getItemMeta();
		soundMeta.setDisplayName(ChatColor.GREEN + "Sound");
		List<String> soundLore = new ArrayList<String>();
		soundLore.add(ChatColor.GRAY + "Enable or disable sound");
		soundLore.add(ChatColor.GRAY + "for " + current + " treasures");
		// Same toggle pattern for "<tier>-treasure.playsound.enabled".
		if (plugin.getConfig().getBoolean(current + "-treasure.playsound.enabled")){
			sound = new ItemStack(Material.CONCRETE, 1, (short) 13);
			soundLore.add(ChatColor.GREEN + "ENABLED");
		}
		else{
			sound = new ItemStack(Material.CONCRETE, 1, (short) 14);
			soundLore.add(ChatColor.RED + "DISABLED");
		}
		soundMeta.setLore(soundLore);
		sound.setItemMeta(soundMeta);
		
		// As with the toggles, itemMeta comes from this first stack and is applied to the tier
		// icon picked below; an unknown tier keeps CONCRETE. The icons match the tier icons in
		// treasuresGui.
		ItemStack item = new ItemStack(Material.CONCRETE, 1);
		ItemMeta itemMeta = item.getItemMeta();
		
		if (current.equals("common")){
			item = new ItemStack(Material.INK_SACK);
		}
		
		else if (current.equals("uncommon")){
			item = new ItemStack(Material.ENDER_PEARL);
		}
		
		else if (current.equals("rare")){
			item = new ItemStack(Material.SLIME_BALL);
		}
		
		else if (current.equals("epic")){
			item = new ItemStack(Material.DIAMOND);
		}
			
		else if (current.equals("legendary")){
			item = new ItemStack(Material.DIAMOND_SWORD);
			// Only the legendary icon gets a hidden DURABILITY enchantment.
			itemMeta.addEnchant(Enchantment.DURABILITY, 1, true);
			itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		}
		
		itemMeta.setDisplayName(ChatColor.YELLOW + "Edit Treasures");
		List<String> itemLore = new ArrayList<String>();
		itemLore.add(ChatColor.GRAY + "Edit the treasures players ");
		itemLore.add(ChatColor.GRAY + "can get whenever they recieve a ");
		itemLore.add(ChatColor.GRAY + current + " treasure ");
		itemMeta.setLore(itemLore);
		item.setItemMeta(itemMeta);
		
		// getDouble gives 0.0 for a missing percent-chance. Double.toString gives text such as
		// "2.5", shown as "Currently: 2.5%".
		double percentChance = plugin.getConfig().getDouble(current + "-treasure.percent-chance");
		ItemStack chance = new ItemStack(Material.DOUBLE_PLANT, 1);
		ItemMeta chanceMeta = chance.getItemMeta();
		chanceMeta.setDisplayName(ChatColor.GOLD + "Chance");
		List<String> chanceLore = new ArrayList<String>();
		chanceLore.add(ChatColor.GRAY + "The chance players have");
		chanceLore.add(ChatColor.GRAY + "to get a " + current + " treasures");
		chanceLore.add(ChatColor.GRAY + "when mining");
		chanceLore.add(ChatColor.GRAY + "Currently: " + ChatColor.GOLD + Double.toString(percentChance) + ChatColor.GRAY + "%");
		chanceMeta.setLore(chanceLore);
		chance.setItemMeta(chanceMeta);
	
		ItemStack blocks = new ItemStack(Material.GRASS, 1);
		ItemMeta blocksMeta = blocks.getItemMeta();
		blocksMeta.setDisplayName(ChatColor.GOLD + "Edit allowed blocks");
		List<String> blocksLore = new ArrayList<String>();
		blocksLore.add(ChatColor.GRAY + "Edit the list of blocks");
		blocksLore.add(ChatColor.GRAY + "that can result in " + current + " treasures");
		blocksLore.add(ChatColor.GRAY + "when mined.");
		blocksMeta.setLore(blocksLore);
		blocks.setItemMeta(blocksMeta);
	
		ItemStack close = new ItemStack(Material.WOOD_DOOR, 1);
		ItemMeta closeMeta = close.getItemMeta();
		closeMeta.setDisplayName(ChatColor.DARK_RED + "Go Back");
		close.setItemMeta(closeMeta);
		
		ItemStack redGlass = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
		ItemMeta glassMeta = redGlass.getItemMeta();
		glassMeta.setDisplayName(" ");
		redGlass.setItemMeta(glassMeta);
		
		for(int x = 27; x < 36; x++){
			inv.setItem(x, redGlass);
		}
		
		// The five controls take row two at slots 9, 11, 13, 15 and 17; the back door is at 40,
		// below the glass row.
		inv.setItem(9, chance);
		
		inv.setItem(11, broadcast);
		
		inv.setItem(13, sound);
	
		inv.setItem(15, item);
		
		inv.setItem(17, blocks);
		
		inv.setItem(40, close);
		
		player.openInventory(inv);			
	}

	/**
	 * Builds an 18-slot, two-row menu in which slot 4 is left empty for the item to edit. The
	 * arrow panes at 0 to 3 and 5 to 8 and the one below at 13 all point to it, with back at 11
	 * and continue at 15.
	 */
	public void generalAttributesGUI(Player player) {
		String InventoryName = ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + "Select Item";
		Inventory inv = plugin.getServer().createInventory(null, 18, InventoryName);
		
		ItemStack close = new ItemStack(Material.WOOD_DOOR, 1);
		ItemMeta closeMeta = close.getItemMeta();
		closeMeta.setDisplayName(ChatColor.DARK_RED + "Go Back");
		close.setItemMeta(closeMeta);
		
		ItemStack glassLeft = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 13);
		ItemMeta leftMeta = glassLeft.getItemMeta();
		leftMeta.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + ">>>");
		List<String> leftLore = new ArrayList<String>();
		leftLore.add(ChatColor.GRAY + "Place the item you want to edit");
		leftLore.add(ChatColor.GRAY + "in the slot to the right");
		leftMeta.setLore(leftLore);
		glassLeft.setItemMeta(leftMeta);
		
		ItemStack glassRight = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 13);
		ItemMeta rightMeta = glassRight.getItemMeta();
		rightMeta.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + "<<<");
		List<String> rightLore = new ArrayList<String>();
		rightLore.add(ChatColor.GRAY + "Place the item you want to edit");
		rightLore.add(ChatColor.GRAY + "in the slot to the left");
		rightMeta.setLore(rightLore);
		glassRight.setItemMeta(rightMeta);
		
		ItemStack goOn = new ItemStack(Material.EYE_OF_ENDER, 1);
		ItemMeta goOnMeta = goOn.getItemMeta();
		goOnMeta.setDisplayName(ChatColor.GREEN + "Continue");
		
		goOn.setItemMeta(goOnMeta);
		
		ItemStack sign = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 13);
		ItemMeta signMeta = sign.getItemMeta();
		signMeta.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + "^^^");
		List<String> signLore = new ArrayList<String>();
		signLore.add(ChatColor.GRAY + "Place the item you want to edit");
		signLore.add(ChatColor.GRAY + "in the slot above");		
		signMeta.setLore(signLore);
		
		sign.setItemMeta(signMeta);
		
		inv.setItem(0, glassLeft);
		inv.setItem(1, glassLeft);
		inv.setItem(2, glassLeft);
		inv.setItem(3, glassLeft);
		
		// Setting slot 4 to null makes it the only empty slot in the top row.
		inv.setItem(4, null);
		
		inv.setItem(5, glassRight);
		inv.setItem(6, glassRight);
		inv.setItem(7, glassRight);
		inv.setItem(8, glassRight);
		
		inv.setItem(11, close);
		
		inv.setItem(13, sign);
		
		inv.setItem(15, goOn);
		
		player.openInventory(inv);
	}
	
	//per item attributes
	public void editItemGUI(Player player, ItemStack item) {
		String InventoryName = ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + "Edit Item";
		// The five edit buttons fill row two at slots 9 to 17, and the item being edited goes to
		// slot 40, between cancel at 37 and save at 43.
		Inventory inv = plugin.getServer().createInventory(null, 45, InventoryName);
		
		ItemStack close = new ItemStack(Material.WOOD_DOOR, 1);
		ItemMeta closeMeta = close.getItemMeta();
		closeMeta.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + "Cancel");
		close.setItemMeta(closeMeta);
		
		ItemStack name = new ItemStack(Material.NAME_TAG, 1);
		ItemMeta nameMeta = name.getItemMeta();
		nameMeta.setDisplayName(ChatColor.YELLOW + "Name");
		name.setItemMeta(nameMeta);
		
		ItemStack lore = new ItemStack(Material.SIGN, 1);
		ItemMeta loreMeta = lore.getItemMeta();
		loreMeta.setDisplayName(ChatColor.BLUE + "Lore");
		lore.setItemMeta(loreMeta);
		
		ItemStack enchants = new ItemStack(Material.ENCHANTED_BOOK, 1);
		ItemMeta enchantsMeta = enchants.getItemMeta();
		enchantsMeta.setDisplayName(ChatColor.DARK_PURPLE + "Enchantments");
		enchants.setItemMeta(enchantsMeta);
		
		ItemStack damage = new ItemStack(Material.DIAMOND_SWORD, 1);
		ItemMeta damageMeta = damage.getItemMeta();
		damageMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Durability");
		damage.setItemMeta(damageMeta);
		
		ItemStack options = new ItemStack(Material.REDSTONE_COMPARATOR, 1);
		ItemMeta optionsMeta = options.getItemMeta();
		optionsMeta.setDisplayName(ChatColor.RED + "Options");
		options.setItemMeta(optionsMeta);
		
		ItemStack redGlass = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
		ItemMeta glassMeta = redGlass.getItemMeta();
		glassMeta.setDisplayName(" ");
		redGlass.setItemMeta(glassMeta);
		
		for(int x = 27; x < 36; x++){
			inv.setItem(x, redGlass);
		}
		
		ItemStack save = new ItemStack(Material.CHEST, 1);
		ItemMeta saveMeta = save.getItemMeta();
		saveMeta.setDisplayName(ChatColor.GREEN + "Save and Leave");
		List<String> saveLore = new ArrayList<String>();
		saveLore.add(ChatColor.GRAY + "Save the item and go back to the");
		saveLore.add(ChatColor.GRAY + "treasures GUI");
		saveMeta.setLore(saveLore);
		save.setItemMeta(saveMeta);
		
		inv.setItem(9, name);
		
		inv.setItem(11, lore);
		
		inv.setItem(13, enchants);
		
		inv.setItem(15, options);
		
		inv.setItem(17, damage);
		
		inv.setItem(37, close);
		
		// A null item leaves slot 40 empty.
		inv.setItem(40, item);
				
		inv.setItem(43, save);
		
		player.openInventory(inv);
	}

	public void nameEdit(Player player, ItemStack item){
		String InventoryName = ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + "Set Name";
		
		// Opens an anvil inventory rather than a chest, so the player types the new name in the
		// anvil's rename field.
		Inventory inv = plugin.getServer().createInventory(null, InventoryType.ANVIL, InventoryName);
		
		ItemStack name = new ItemStack(Material.NAME_TAG, 1);
		ItemMeta nameMeta = name.getItemMeta();
		// The name tag in the first input slot has only a white colour code as its name, so the
		// rename field starts with no visible text.
		nameMeta.setDisplayName(ChatColor.WHITE + "");
		name.setItemMeta(nameMeta);
		
		inv.setItem(0, name);
		// The item is recorded before the anvil opens, under the player as key; a second call for
		// the same player replaces the stored item.
		nameEditItems.put(player, item);
		
		player.openInventory(inv);
	}
	
	//allowed blocks for treasures
	public void treasureAllowedBlocksGUI(Player player, String current){
		// Same tier title rule with "Allowed Blocks" titles; an unknown tier keeps " Treasures".
		String InventoryName = ChatColor.DARK_GRAY + "" + ChatColor.BOLD + " Treasures";
		
		if (current.equals("common")){
			InventoryName = ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "Common Allowed Blocks";
		}
		
		else if (current.equals("uncommon")){
			InventoryName = ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "Uncommon Allowed Blocks";
		}
		
		else if (current.equals("rare")){
			InventoryName = ChatColor.YELLOW + "" + ChatColor.BOLD + "Rare Allowed Blocks";
		}
		
		else if (current.equals("epic")){
			InventoryName = ChatColor.LIGHT_PURPLE + "" + ChatColor.BOLD + "Epic Allowed Blocks";
		}
			
		else if (current.equals("legendary")){
			InventoryName = ChatColor.RED + "" + ChatColor.BOLD + "Legendary Allowed Blocks";
		}
		
		// Blocks fill from slot 0, glass fills 27 to 35, and cancel, save and save-and-quit sit at
		// 37, 40 and 43.
		Inventory inv = plugin.getServer().createInventory(null, 45, InventoryName);
		
		ItemStack close = new ItemStack(Material.WOOD_DOOR, 1);
		ItemMeta closeMeta = close.getItemMeta();
		closeMeta.setDisplayName(ChatColor.DARK_RED + "Cancel/Go back");
		close.setItemMeta(closeMeta);
		
		ItemStack save = new ItemStack(Material.PAPER, 1);
		ItemMeta saveMeta = save.getItemMeta();
		saveMeta.setDisplayName(ChatColor.GREEN + "Save");
		
		List<String> saveLore = new ArrayList<String>();
		saveLore.add(ChatColor.GRAY + "Save without leaving");
		
		saveMeta.setLore(saveLore);
		save.setItemMeta(saveMeta);
		
		ItemStack saveClose = new ItemStack(Material.CHEST, 1);
		ItemMeta saveCloseMeta = saveClose.getItemMeta();
		saveCloseMeta.setDisplayName(ChatColor.GREEN + "Save and quit");
		
		List<String> saveCloseLore = new ArrayList<String>();
		saveCloseLore.add(ChatColor.GRAY + "Save the list of blocks and ");
		saveCloseLore.add(ChatColor.GRAY + "go back to the options");
		
		saveCloseMeta.setLore(saveCloseLore);
		saveClose.setItemMeta(saveCloseMeta);
		
		// Block names come from "<tier>-treasure.allowed-blocks" in config order; an absent list
		// gives no blocks.
		List<String> blockList = plugin.getConfig().getStringList(current + "-treasure.allowed-blocks");
		int size = blockList.size();
		
		for(int x = 0; x < size; x++){
			// Each name must be a Material name that getMaterial knows, such as "STONE"; the icon
			// is a single item of that material, and entry x goes to slot x, so 27 names fill the
			// rows above the glass.
			ItemStack allowedBlock = new ItemStack(Material.getMaterial(blockList.get(x)));
			inv.setItem(x, allowedBlock);
		}
		
		ItemStack redGlass = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
		ItemMeta glassMeta = redGlass.getItemMeta();
		glassMeta.setDisplayName(" ");
		redGlass.setItemMeta(glassMeta);
		
		for(int x = 27; x < 36; x++){
			inv.setItem(x, redGlass);
		}

		inv.setItem(37, close);
		
		inv.setItem(40, save);
		
		inv.setItem(43, saveClose);
		
		player.openInventory(inv);
	}
	/**
	 * Fills Enchants with 30 enchantments and their highest levels, then rebuilds enchantList with
	 * the same 30 names. Repeated calls leave the same contents, since put replaces each key's
	 * level and the list is cleared before it is refilled.
	 */
	public void addEnchants(){
		Enchants.put(Enchantment.ARROW_DAMAGE, 5);
		Enchants.put(Enchantment.ARROW_FIRE, 2);
		Enchants.put(Enchantment.ARROW_INFINITE, 1);
		Enchants.put(Enchantment.ARROW_KNOCKBACK, 2);
		Enchants.put(Enchantment.BINDING_CURSE, 1);
		Enchants.put(Enchantment.DAMAGE_ALL, 5);
		Enchants.put(Enchantment.DAMAGE_ARTHROPODS, 5);
		Enchants.put(Enchantment.DAMAGE_UNDEAD, 5);
		Enchants.put(Enchantment.DEPTH_STRIDER, 2);
		Enchants.put(Enchantment.DIG_SPEED, 5);
		Enchants.put(Enchantment.DURABILITY, 5);
		Enchants.put(Enchantment.FIRE_ASPECT, 2);
		Enchants.put(Enchantment.FROST_WALKER, 1);
		Enchants.put(Enchantment.KNOCKBACK, 2);
		Enchants.put(Enchantment.LOOT_BONUS_BLOCKS, 3);
		Enchants.put(Enchantment.LOOT_BONUS_MOBS, 3);
		Enchants.put(Enchantment.LUCK, 3);
		Enchants.put(Enchantment.LURE, 3);
		Enchants.put(Enchantment.MENDING, 1);
		Enchants.put(Enchantment.OXYGEN, 1);
		Enchants.put(Enchantment.PROTECTION_ENVIRONMENTAL, 5);
		Enchants.put(Enchantment.PROTECTION_EXPLOSIONS, 5);
		Enchants.put(Enchantment.PROTECTION_FIRE, 5);
		Enchants.put(Enchantment.PROTECTION_FALL, 5);
		Enchants.put(Enchantment.PROTECTION_PROJECTILE, 5);
		Enchants.put(Enchantment.SILK_TOUCH, 1);
		Enchants.put(Enchantment.SWEEPING_EDGE, 3);
		Enchants.put(Enchantment.THORNS, 3);
		Enchants.put(Enchantment.VANISHING_CURSE, 1);
		Enchants.put(Enchantment.WATER_WORKER, 1);
		
		// These names must match the Enchants keys above. A name missing there would leave the
		// level lookup for a bare "random" pick empty. The list is cleared first, so it never grows.
		enchantList.clear();
		enchantList.add("ARROW_DAMAGE");
		enchantList.add("ARROW_FIRE");
		enchantList.add("ARROW_INFINITE");
		enchantList.add("ARROW_KNOCKBACK");
		enchantList.add("BINDING_CURSE");
		enchantList.add("DAMAGE_ALL");
		enchantList.add("DAMAGE_ARTHROPODS");
		enchantList.add("DAMAGE_UNDEAD");
		enchantList.add("DEPTH_STRIDER");
		enchantList.add("DIG_SPEED");
		enchantList.add("DURABILITY");
		enchantList.add("FIRE_ASPECT");
		enchantList.add("FROST_WALKER");
		enchantList.add("KNOCKBACK");
		enchantList.add("LOOT_BONUS_BLOCKS");
		enchantList.add("LOOT_BONUS_MOBS");
		enchantList.add("LUCK");
		enchantList.add("LURE");
		enchantList.add("MENDING");
		enchantList.add("OXYGEN");
		enchantList.add("PROTECTION_ENVIRONMENTAL");
		enchantList.add("PROTECTION_EXPLOSIONS");
		enchantList.add("PROTECTION_FIRE");
		enchantList.add("PROTECTION_FALL");
		enchantList.add("PROTECTION_PROJECTILE");
		enchantList.add("SILK_TOUCH");
		enchantList.add("SWEEPING_EDGE");
		enchantList.add("THORNS");
		enchantList.add("VANISHING_CURSE");
		enchantList.add("WATER_WORKER");
	}
}
