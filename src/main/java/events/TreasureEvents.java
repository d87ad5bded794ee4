/*
 * Listens for block breaks and, when the block appears in a configured treasure tier, rolls a
 * random number against each tier's percent chance to pick a tier, then picks one numbered
 * treasure entry of that tier from the plugin config. Item treasures are built with name, lore and
 * enchantments, announced, then either put into the finder's inventory or dropped one tick later.
 * Command treasures are run from the console. Dropped items are recorded in soulBound, which
 * onSoulPickup reads to cancel pickups by any other player. addEnchants must fill Enchants and
 * enchantList before giveTreasure resolves a "random" enchantment, which is why the break handler
 * calls it first.
 */
package events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import me.branotor.StoneTreasures.MainTreasures;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class TreasureEvents implements Listener {


		/**
		 * Plugin whose config is read again on each use, so config edits apply on the next break
		 * without anything being cached here.
		 */
		Plugin plugin = MainTreasures.getPlugin(MainTreasures.class);
		/**
		 * Scratch map for the enchantments of the item being built; it is a shared field, so it is
		 * cleared before each treasure so earlier enchantments don't carry over.
		 */
		HashMap<Enchantment, Integer> enchantInt = new HashMap<Enchantment, Integer>();
		/**
		 * Maps dropped treasures to the only player allowed to pick them up.
		 */
		HashMap<Item, Player> soulBound = new HashMap<Item, Player>();
		/**
		 * Highest level per enchantment, used as the level for a bare "random" entry and as the
		 * upper bound for "NAME:random".
		 */
		HashMap<Enchantment, Integer> Enchants = new HashMap<Enchantment, Integer>();
		/**
		 * The same 30 enchantment names as the keys of Enchants, kept as a list so one can be
		 * chosen by random index.
		 */
		List<String> enchantList = new ArrayList<String>();
		/**
		 * Tier block lists, overwritten from config on each break that passes the world,
		 * permission and game mode checks.
		 */
		List<String> commonBlocks;
		List<String> uncommonBlocks;
		List<String> rareBlocks;
		List<String> epicBlocks;
		List<String> legendaryBlocks;
		
		/**
		 * Returns the live map itself, so callers see and change the same bindings that
		 * onSoulPickup reads.
		 */
		public HashMap<Item, Player> getSoulBound(){
			return soulBound;
		}
		
		/**
		 * Closes the open inventory view of every online player.
		 */
		public void onConfigReload(){
			for(Player players : Bukkit.getOnlinePlayers()){
				players.closeInventory();
			}
		}
		

		/**
		 * Runs at HIGHEST priority so lower-priority handlers have already had the chance to
		 * cancel the break, which the check below honours.
		 */
		@EventHandler(priority = EventPriority.HIGHEST)
		public void onStoneBreak(BlockBreakEvent e) {
			// Refills the enchantment tables on every break, even cancelled ones; put overwrites
			// equal keys and enchantList is cleared first, so both stay at 30 entries.
			addEnchants();
			if (e.isCancelled()) {
				return;
			}
			
			//Player interaction
			Block block = e.getBlock();
			Player player = e.getPlayer();
			// Material enum name such as STONE, which is the form the allowed-blocks lists must
			// use to match.
			String blocktype = block.getType().toString();
			World world = player.getWorld();
			
			//Check for allowed worlds

			List<String> allowedWorlds = plugin.getConfig().getStringList("options.allowed-worlds");
			// A world missing from options.allowed-worlds gets no treasure, so an empty list gives
			// no treasure in any world.
			if (!allowedWorlds.contains(world.getName())) {
				return;
			}
			
			//Check player permissions
			if (!player.hasPermission("stonetreasures.use")) {
				return;
			}
			
			// With survival-only set, breaks in creative, adventure or spectator mode are ignored.
			if (plugin.getConfig().getBoolean("options.survival-only")) {
				if (player.getGameMode() != GameMode.SURVIVAL) {
					return;
				}
			}
			
			//Get rarity blocks
			commonBlocks = plugin.getConfig().getStringList("common-treasure.allowed-blocks");
			uncommonBlocks = plugin.getConfig().getStringList("uncommon-treasure.allowed-blocks");
			rareBlocks = plugin.getConfig().getStringList("rare-treasure.allowed-blocks");
			epicBlocks = plugin.getConfig().getStringList("epic-treasure.allowed-blocks");
			legendaryBlocks = plugin.getConfig().getStringList("legendary-treasure.allowed-blocks");
			
			//Random percent for drop rate
			double random = Math.random();
						
			//Rates for drop rate
			double commonChance = plugin.getConfig().getDouble("common-treasure.percent-chance") / 100;
			// Config percents become fractions to compare with the roll in [0, 1): percent-chance
			// 5 gives 0.05.
			double uncommonChance = plugin.getConfig().getDouble("uncommon-treasure.percent-chance") / 100;
			double rareChance = plugin.getConfig().getDouble("rare-treasure.percent-chance") / 100;
			double epicChance = plugin.getConfig().getDouble("epic-treasure.percent-chance") / 100;
			double legendChance = plugin.getConfig().getDouble("legendary-treasure.percent-chance") / 100;

			// Separate generator, passed to giveTreasure to pick the treasure entry and random
			// enchantments.
			Random ran = new Random();
			
			//Permission percentage multiplier
			int size = plugin.getConfig().getConfigurationSection("multiplier-permissions").getKeys(false).size();
			if (size != 0) {
				for (int y = 0; y < size; y++) {
					int tracker = y + 1;
					String permission = plugin.getConfig().getString("multiplier-permissions." + tracker + ".permission");
					if (player.hasPermission(permission)) {
						double multiplier = plugin.getConfig().getDouble("multiplier-permissions." + tracker + ".multiplier");
						
						// Negative multipliers are skipped.
						if (multiplier < 0.0) {
							continue;
						}
						
						// Dividing the roll makes every tier easier to hit: roll 0.3 with
						// multiplier 2 becomes 0.15, which passes a 20% tier (0.2) but not a 10%
						// tier (0.1). Each matching permission divides again, so multipliers stack
						// multiplicatively.
						random /= multiplier;
					}
				}
			}
			
			// Blocks named in no tier list end the handler here without treasure.
			if ((legendaryBlocks.contains(blocktype)) || (epicBlocks.contains(blocktype)) || (rareBlocks.contains(blocktype))
					|| (uncommonBlocks.contains(blocktype)) || (commonBlocks.contains(blocktype))) {

				//Set the treasure
				String activeTreasure = "empty";
				
				// Checks run from common to legendary and each hit overwrites the last, so the
				// rarest listed tier whose chance beats the roll wins. Example: roll 0.04 on a
				// block in the common (10%) and rare (5%) lists gives rare. With no hit, "empty"
				// stays.
				if (commonBlocks.contains(blocktype) && random < commonChance) {
					activeTreasure = "common";
				}
				if (uncommonBlocks.contains(blocktype) && random < uncommonChance) {
					activeTreasure = "uncommon";
				}
				if (rareBlocks.contains(blocktype) && random < rareChance) {
					activeTreasure = "rare";
				}
				if (epicBlocks.contains(blocktype) && random < epicChance) {
					activeTreasure = "epic";
				}
				if (legendaryBlocks.contains(blocktype) && random < legendChance) {
					activeTreasure = "legendary";
				}
				
				// giveTreasure checks the tier permission and that tier's block list again before
				// giving anything.
				giveTreasure(player, ran, world, block, activeTreasure);
			}
		}
		
		@EventHandler
		public void onSoulPickup(EntityPickupItemEvent e) {
			// Only player pickups are checked; this handler does not block other entities from
			// picking up bound items.
			if(!(e.getEntity() instanceof Player)) {
				return;
			}
			
			Player player = (Player) e.getEntity();
			Item item = e.getItem();
			
			// Each dropped item is bound on its own, so equal stacks of two finders stay apart.
			Player allowed = soulBound.get(item);
			if(allowed == null) {
				return;
			}
			
			// Only the bound player may pick the stack up, known by UUID across reconnects. The
			// binding is dropped on that pickup.
			if(!player.getUniqueId().equals(allowed.getUniqueId())) {
				e.setCancelled(true);
				return;
			}
			
			soulBound.remove(item);
		}
		
		/**
		 * Grants one treasure of tier current, returning without effect on "empty", on a missing
		 * stonetreasures.<tier> permission such as stonetreasures.rare, or when the block is
		 * absent from that tier's list. Otherwise it picks a numbered entry and branches on its
		 * type.
		 */
		public void giveTreasure(Player player, Random ran, World world, Block block, String current) {
			
			//Nothing was rolled
			if (current.equals("empty")) {
				return;
			}
			
			//Permission check
			if (!player.hasPermission("stonetreasures." + current)) {
				return;
			}

			//Block check
			List<String> allowedblocks = plugin.getConfig().getStringList(current + "-treasure.allowed-blocks");
			if(allowedblocks.isEmpty()) {
				return;
			}
			
			if(!allowedblocks.contains(block.getType().toString())) {
				return;
			}
			
			//Rewards
			int itemsum = plugin.getConfig().getConfigurationSection(current + "-treasure.treasures").getKeys(false).size();
			// A tier without treasure entries gives nothing; this also keeps nextInt from
			// receiving zero, which would throw.
			if(itemsum == 0) {
				return;
			}
			// Entries are keyed from 1: with three entries nextInt(3) yields 0 to 2, so Index is
			// 1, 2 or 3.
			int Index = ran.nextInt(itemsum)+1;
			String treasureType = plugin.getConfig().getString(current + "-treasure.treasures." + Index + ".type");
			
			if(treasureType.equalsIgnoreCase("item")) {
				
			// An unknown material name yields null, which falls back to APPLE below; a missing
			// amount reads as 0 and becomes 1.
			Material Treasure = Material.getMaterial(plugin.getConfig().getString(current + "-treasure.treasures." + Index + ".item"));
			int Amount = plugin.getConfig().getInt(current + "-treasure.treasures." + Index + ".amount");
			int Damage = plugin.getConfig().getInt(current + "-treasure.treasures." + Index + ".damage-value");
			
			if(Amount == 0) {
				Amount = 1;
			}
			
			if(Treasure == null) {
				Treasure = Material.APPLE;
			}
			// Builds a readable name for %item%: DIAMOND_SWORD becomes "Diamond Sword " with each
			// word followed by a space, while STONE becomes "Stone".
			String TreasureName = Treasure.toString();
			TreasureName = TreasureName.toLowerCase();

				//Title case conversion
				if(TreasureName.contains("_")) {
					String[] words = TreasureName.split("_");
					StringBuilder str = new StringBuilder();
					char first;
					char upperFirst;
					for (int g = 0; g < words.length; g++) {
						first = words[g].charAt(0);
						upperFirst = Character.toUpperCase(first);
						// replaceFirst swaps the first occurrence of the initial letter, which is
						// always the letter at index 0.
						words[g] = words[g].replaceFirst(Character.toString(first), Character.toString(upperFirst));
						str.append(words[g] + " ");
						TreasureName = str.toString();
					}
				}
				else {
					char first = TreasureName.charAt(0);
					char upperFirst = Character.toUpperCase(first);
					TreasureName = TreasureName.replaceFirst(Character.toString(first), Character.toString(upperFirst));
				}
			
			// damage-value is passed as the stack's short data value, 0 when unset.
			ItemStack item = new ItemStack(Treasure, Amount, (short)Damage);

			String Name = plugin.getConfig().getString(current + "-treasure.treasures." + Index + ".name");
			
			ItemMeta Meta = item.getItemMeta();
			// Name stays null when unset; later placeholder code then falls back to TreasureName.
			if(Name != null){
				// "&" colour codes become Minecraft colour codes, so "&6Gold" shows in gold.
				Name = ChatColor.translateAlternateColorCodes('&', Name);
				Meta.setDisplayName(Name);
			}
			
			List<String> Lore = plugin.getConfig().getStringList(current + "-treasure.treasures." + Index + ".lore");
			List<String> ColoredLore = new ArrayList<String>();
			if(Lore != null){
				for(String s : Lore){
					ColoredLore.add(ChatColor.translateAlternateColorCodes('&', s));
				}
				Meta.setLore(ColoredLore);
			}
			
			item.setItemMeta(Meta);

			enchantInt.clear();
				
			// Entries take the forms "NAME:LEVEL", "NAME:random", "random:LEVEL" or a bare
			// "random"; names are Bukkit Enchantment names like DAMAGE_ALL, resolved with
			// getByName.
			List<String> enchants = plugin.getConfig().getStringList(current + "-treasure.treasures." + Index + ".enchants");
			if(enchants != null){
				for (String single : enchants) {
					String[] ss = single.split(":");
					if (ss.length == 1) {
						// A bare "random" picks one of the 30 names and gives it its level from
						// Enchants, e.g. DURABILITY at 5.
						if (ss[0].equals("random")) {
							int rn = ran.nextInt(enchantList.size());
							int level = Enchants.get(Enchantment.getByName(enchantList.get(rn)));
							enchantInt.put(Enchantment.getByName(enchantList.get(rn)), level);
						} else {
							// A bare name without a level only sends an error to the finder; the
							// treasure is still given without that enchantment.
							player.sendMessage(ChatColor.RED + "" + "Error: " + "The Enchantment specified doesn't have a level! Please add one in the config! "
									+ " (" + current + ", treasure " + Index + ")");
						}
					} else {
						if (ss[0].equals("random")) {
							int rn = ran.nextInt(enchantList.size());
							enchantInt.put(Enchantment.getByName(enchantList.get(rn)), Integer.parseInt(ss[1]));
						} else if (ss[1].equals("random")) {
							// "NAME:random" draws a level from 1 to the cap: DAMAGE_ALL with cap 5
							// gives nextInt(5)+1, so 1 to 5.
							int level = Enchants.get(Enchantment.getByName(ss[0]));
							int rn = ran.nextInt(level) + 1;
							enchantInt.put(Enchantment.getByName(ss[0]), rn);
						} else {
							enchantInt.put(Enchantment.getByName(ss[0]), Integer.parseInt(ss[1]));
						}
					}
				}
				// Unsafe adding skips level caps and item-type checks, so any listed enchantment
				// is applied to any material.
				item.addUnsafeEnchantments(enchantInt);
			}
				// Sound and broadcast run before giveItem, so they fire at once even when the drop
				// waits a tick.
				playSound(current, player);
				broadCast(current, player, Index, TreasureName, Name);
				giveItem(player, item, current, Index, Name, TreasureName, block, Amount);
			} else if(treasureType.equalsIgnoreCase("command")) {
				// Command entries run the configured command as the console after %player% becomes
				// the finder's name; %item% in the tier message becomes the word "command".
				String command = plugin.getConfig().getString(current + "-treasure.treasures." + Index + ".command");
				String Name = plugin.getConfig().getString(current + "-treasure.treasures." + Index + ".name");
				String TreasureName = "command";
				String Message = plugin.getConfig().getString(current + "-treasure.message");
				
				if(command.contains("%player%")) {
					command = command.replace("%player%", player.getName());
				}

				if(Name != null){
					Name = ChatColor.translateAlternateColorCodes('&', Name);
				}
				
				if(Message != null){
					
					if(Message.contains("%item%")){
						Message = Message.replaceAll("%item%", TreasureName);
					}
					
					// %broadcastname% is filled here only when the message also contains %name%
					// and the entry has a name.
					if(Message.contains("%name%")){
						if(Name != null){
							Message = Message.replaceAll("%name%", Name);
							Message = Message.replaceAll("%broadcastname%", Name);
						}
						else{
							Message = Message.replaceAll("%name%", TreasureName);
						}
												}
					
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', Message));
				}
				
				plugin.getServer().dispatchCommand(plugin.getServer().getConsoleSender(), command);
				playSound(current, player);
				broadCast(current, player, Index, TreasureName, Name);
			} else {
				// Any type other than item or command gives nothing and tells the finder the tier
				// and entry number at fault.
				player.sendMessage(ChatColor.RED + "Error: the type specified can only be 'command' or 'item', not " + treasureType);
				player.sendMessage(ChatColor.RED + "Error at: " + ChatColor.DARK_RED + current + ", treasure " + Index);
			}
		}
		
		/**
		 * Plays the tier's sound to the finder only, at their location, with the configured volume
		 * and pitch 1; the sound name must match a Sound constant.
		 */
		public void playSound(String current, Player player){
			if(plugin.getConfig().getBoolean(current + "-treasure.playsound.enabled")){
				Sound sound = Sound.valueOf(plugin.getConfig().getString(current + "-treasure.playsound.sound"));
				int SoundVolume = plugin.getConfig().getInt(current + "-treasure.playsound.volume");
				
				if(sound != null){
				player.playSound(player.getLocation(), sound, SoundVolume, 1);
				}
			}
		}
		
		/**
		 * Sends the tier's broadcast to every online player except the finder; %player% uses the
		 * display name and %broadcastname% comes from the entry's broadcast-name.
		 */
		public void broadCast(String current, Player player, int Index, String TreasureName, String Name){
			if(plugin.getConfig().getBoolean(current + "-treasure.broadcast.enabled")){
				String Broadcast = plugin.getConfig().getString(current + "-treasure.broadcast.message");
				String BroadCastName = plugin.getConfig().getString(current + "-treasure.treasures." + Index + ".broadcast-name");
				
				if (Broadcast != null) {
					if (Broadcast.contains("%player%")) {
						Broadcast = Broadcast.replaceAll("%player%", player.getDisplayName());
					}
					
					if(Broadcast.contains("%item%")){
						Broadcast = Broadcast.replaceAll("%item%", TreasureName);
					}
					
					if(Broadcast.contains("%name%")){
						if(Name != null){
							Broadcast = Broadcast.replaceAll("%name%", Name);
						}
						else{
							Broadcast = Broadcast.replaceAll("%name%", TreasureName);
						}
												}
					
					if (Broadcast.contains("%broadcastname%")) {
						if (BroadCastName != null) {
							Broadcast = Broadcast.replaceAll("%broadcastname%", BroadCastName);
						}
					}
					
					for (Player online : Bukkit.getOnlinePlayers()) {
						if (!online.equals(player)) {
							online.sendMessage(ChatColor.translateAlternateColorCodes('&', Broadcast));
						}
					}
				}
			}
		}
		
		/**
		 * Delivers the item one of three ways: into the inventory when drop-to-inventory is on and
		 * a slot is empty, dropped above the player when it is on but no slot is empty, or dropped
		 * at the broken block when it is off. Each dropped item is bound to the finder in
		 * soulBound.
		 */
		public void giveItem(Player player, ItemStack item, String current, int Index, String Name, String TreasureName, Block block, int Amount){
			World world = player.getWorld();
			if(plugin.getConfig().getBoolean("options.drop-to-inventory")){
				
				// firstEmpty returns -1 when no slot is empty, so a full inventory takes the drop
				// branch even if the item could merge into a partial stack.
				if(player.getInventory().firstEmpty() != -1){
					player.getInventory().addItem(item);
					String BroadCastName = plugin.getConfig().getString(current + "-treasure.treasures." + Index + ".broadcast-name");
					// Only this branch sends the message at once; the drop branches send theirs
					// from the delayed task.
					String Message = plugin.getConfig().getString(current + "-treasure.message");
					
					if (Message != null) {
						
						if(Message.contains("%item%")){
							Message = Message.replaceAll("%item%", TreasureName);
						}
						
						if (Message.contains("%amount%")) {
							Message = Message.replaceAll("%amount%", Integer.toString(Amount));
						}
						
						if(Message.contains("%name%")){
							if(Name != null){
								Message = Message.replaceAll("%name%", Name);
							}
							else{
								Message = Message.replaceAll("%name%", TreasureName);
							}
													}
						
						
						if (Message.contains("%broadcastname%")) {
							if(BroadCastName != null){
								Message = Message.replaceAll("%broadcastname%", BroadCastName);
							}
						}
						
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', Message));
					}
				}
				else{
					// Runs on the main thread one tick later, after this break event has been
					// handled.
					plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
						public void run(){		
							// Dropped 1.8 blocks above the player's feet with no pickup delay so
							// the finder can collect it at once; this branch sends drop-message
							// rather than message.
							Item dropItem = world.dropItem(player.getLocation().clone().add(0, 1.8, 0), item);
							dropItem.setPickupDelay(0);
							// The dropped entity is the key, so onSoulPickup lets only this player
							// take it.
							soulBound.put(dropItem, player);
							
							String BroadCastName = plugin.getConfig().getString(current + "-treasure.treasures." + Index + ".broadcast-name");
							String DropMessage = plugin.getConfig().getString(current + "-treasure.drop-message");
							
							if (DropMessage != null) {
								
								if(DropMessage.contains("%item%")){
									DropMessage = DropMessage.replaceAll("%item%", TreasureName);
								}
								
								if (DropMessage.contains("%amount%")) {
									DropMessage = DropMessage.replaceAll("%amount%", Integer.toString(Amount));
								}
								
								if(DropMessage.contains("%name%")){
									if(Name != null){
										DropMessage = DropMessage.replaceAll("%name%", Name);
									}
									else{
										DropMessage = DropMessage.replaceAll("%name%", TreasureName);
									}
															}
								
								if (DropMessage.contains("%broadcastname%")) {
									if(BroadCastName != null){
										DropMessage = DropMessage.replaceAll("%broadcastname%", BroadCastName);
									}
								}
								
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', DropMessage));
							}
						}
					}, 1);
				}
			}
			else{
				plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
					public void run(){
						
						// Dropped at the broken block's location, keeping the default pickup
						// delay, unlike the full-inventory drop.
						Item dropItem = world.dropItem(block.getLocation(), item);
						soulBound.put(dropItem, player);
						
						String BroadCastName = plugin.getConfig().getString(current + "-treasure.treasures." + Index + ".broadcast-name");
						String Message = plugin.getConfig().getString(current + "-treasure.message");
						
						if (Message != null) {
							
							if(Message.contains("%item%")){
								Message = Message.replaceAll("%item%", TreasureName);
							}
							
							if (Message.contains("%amount%")) {
								Message = Message.replaceAll("%amount%", Integer.toString(Amount));
							}
							
							if(Message.contains("%name%")){
								if(Name != null){
									Message = Message.replaceAll("%name%", Name);
								}
								else{
									Message = Message.replaceAll("%name%", TreasureName);
								}
														}
							
							if (Message.contains("%broadcastname%")) {
								if(BroadCastName != null){
									Message = Message.replaceAll("%broadcastname%", BroadCastName);
								}
							}
							
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', Message));
						}
					
				}
			}, 1);
		}
		}
		
		/**
		 * Fills the cap table and the name list used for random enchantments; the levels set here
		 * are the only caps giveTreasure uses for random levels.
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
			
			// Cleared before refilling because this runs on every break; without it the list would
			// grow with duplicate names.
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
