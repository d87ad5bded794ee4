// Stand-in Minecraft server (see README): what the plug-in needs of one, printing what players see.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads the plug-in named by plugin.yml, then carries out one player action a line: join NAME, perm NODE,
 * world NAME, gamemode MODE, /COMMAND ARGS, click SLOT, put SLOT MATERIAL [AMOUNT], rename TEXT,
 * break MATERIAL, pickup. Commands typed before anyone joins come from the console.
 */
public class StandInServer implements Server, PluginManager, BukkitScheduler, ConsoleCommandSender {
	final PrintStream out;
	private final File worldContainer;
	private final Map<String, StandInPlayer> players = new LinkedHashMap<String, StandInPlayer>();
	private final Map<String, StandInWorld> worlds = new HashMap<String, StandInWorld>();
	private final Map<String, String> commands = new HashMap<String, String>();
	private final Map<EventPriority, List<SimpleEntry<Listener, Method>>> handlers =
			new EnumMap<EventPriority, List<SimpleEntry<Listener, Method>>>(EventPriority.class);
	private final Map<Runnable, Long> tasks = new LinkedHashMap<Runnable, Long>();
	private final JavaPlugin plugin;
	private StandInPlayer actor;
	private long tick;

	public StandInServer(File worldContainer, PrintStream out) throws ReflectiveOperationException {
		this.worldContainer = worldContainer;
		this.out = out;
		Bukkit.setServer(this);
		Map<?, ?> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		for (Map.Entry<?, ?> command : ((Map<?, ?>) description.get("commands")).entrySet()) {
			String name = command.getKey().toString();
			commands.put(name, name);
			Object aliases = command.getValue() == null ? null : ((Map<?, ?>) command.getValue()).get("aliases");
			for (Object alias : aliases instanceof List ? (List<?>) aliases : Arrays.asList(aliases)) {
				if (alias != null) {
					commands.put(alias.toString(), name);
				}
			}
		}
		plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		StandInServer server = new StandInServer(new File("server"), out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.act(line.trim());
		}
	}

	/** Carries out one action, runs the scheduler one tick, then shows each inventory opened meanwhile. */
	public void act(String line) {
		String action = line.split(" ")[0];
		try {
			perform(action, line.substring(action.length()).trim());
		} catch (RuntimeException e) {
			out.println("error: " + e);
		}
		tick();
		for (StandInPlayer player : players.values()) {
			player.showOpenInventory();
		}
	}

	private void perform(String action, String rest) {
		if (action.startsWith("/")) {
			dispatchCommand(actor == null ? this : actor, (action.substring(1) + " " + rest).trim());
		} else if (action.equals("join")) {
			actor = players.get(rest);
			if (actor == null) {
				actor = new StandInPlayer(out, rest, world("world"));
				players.put(rest, actor);
			}
		} else if (action.equals("perm")) {
			actor.permissions.add(rest);
		} else if (action.equals("world")) {
			actor.world = world(rest);
		} else if (action.equals("gamemode")) {
			actor.gameMode = GameMode.valueOf(rest.toUpperCase());
		} else if (action.equals("click")) {
			click(Integer.parseInt(rest), null);
		} else if (action.equals("put")) {
			String[] words = rest.split(" ");
			click(Integer.parseInt(words[0]), new ItemStack(Material.valueOf(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 1));
		} else if (action.equals("rename")) {
			if (actor.open == null || actor.open.getType() != InventoryType.ANVIL) {
				throw new IllegalStateException("no anvil is open");
			}
			ItemStack result = actor.open.getItem(0).clone();
			ItemMeta meta = result.getItemMeta();
			meta.setDisplayName(rest);
			result.setItemMeta(meta);
			actor.open.setItem(2, result);
			out.println("anvil result: " + result);
		} else if (action.equals("break")) {
			final Material type = Material.valueOf(rest);
			final Location location = actor.getLocation().add(1, 0, 0);
			// The block is neither removed nor made to drop anything, whatever the handlers
			// decide.
			callEvent(new BlockBreakEvent(new Block() {
				public Material getType() {
					return type;
				}

				public Location getLocation() {
					return location.clone();
				}
			}, actor));
		} else if (action.equals("pickup")) {
			// Every item in the player's world is offered at once, with no range or pickup delay.
			for (StandInItem item : new ArrayList<StandInItem>(actor.world.items)) {
				EntityPickupItemEvent event = new EntityPickupItemEvent(actor, item, 0);
				callEvent(event);
				out.println(actor.getName() + (event.isCancelled() ? " may not pick up " : " picks up ") + item.getItemStack());
				if (!event.isCancelled()) {
					actor.world.items.remove(item);
					actor.getInventory().addItem(item.getItemStack());
				}
			}
		} else if (!action.isEmpty()) {
			out.println("unknown action: " + action);
		}
	}

	/** A click on a slot of the open inventory, empty-handed or laying down a stack. */
	private void click(int slot, ItemStack laid) {
		Inventory open = actor.open;
		InventoryClickEvent event = new InventoryClickEvent(actor, open, slot);
		callEvent(event);
		if (event.isCancelled()) {
			out.println("click " + slot + " cancelled");
		} else if (laid != null) {
			open.setItem(slot, laid);
			out.println("slot " + slot + " takes " + laid);
		} else if (open.getItem(slot) != null) {
			actor.getInventory().addItem(open.getItem(slot));
			open.setItem(slot, null);
		}
	}

	private StandInWorld world(String name) {
		if (!worlds.containsKey(name)) {
			worlds.put(name, new StandInWorld(out, name));
		}
		return worlds.get(name);
	}

	private void tick() {
		tick++;
		for (Runnable task : new ArrayList<Runnable>(tasks.keySet())) {
			if (tasks.get(task) <= tick) {
				tasks.remove(task);
				try {
					task.run();
				} catch (RuntimeException e) {
					out.println("error in a task: " + e);
				}
			}
		}
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<StandInPlayer>(players.values());
	}

	/**
	 * Any size is taken here, while a real server rejects one that is not a multiple of 9.
	 */
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new StandInInventory(out, InventoryType.CHEST, size, title);
	}

	public Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
		return new StandInInventory(out, type, type.getDefaultSize(), title);
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public File getWorldContainer() {
		return worldContainer;
	}

	public ConsoleCommandSender getConsoleSender() {
		return this;
	}

	/** Serves the plug-in's commands and aliases; a command run as the console is printed too. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		if (sender == this) {
			out.println("console runs: " + commandLine);
		}
		String[] words = commandLine.split(" ");
		String name = commands.get(words[0].toLowerCase());
		if (name == null) {
			return false;
		}
		// No permission declared for the command is checked, and a false return from onCommand
		// prints no usage message as it would on a real server.
		plugin.onCommand(sender, new Command(name) {
		}, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are searched, so a private handler method that a real server would
		// register is missed here.
		for (Method method : listener.getClass().getMethods()) {
			EventHandler handler = method.getAnnotation(EventHandler.class);
			if (handler != null) {
				method.setAccessible(true);
				if (!handlers.containsKey(handler.priority())) {
					handlers.put(handler.priority(), new ArrayList<SimpleEntry<Listener, Method>>());
				}
				handlers.get(handler.priority()).add(new SimpleEntry<Listener, Method>(listener, method));
			}
		}
	}

	/** Calls every handler of the event, LOWEST priority first; a failing handler is reported, as a server logs it. */
	public void callEvent(Event event) {
		// The ignoreCancelled flag is not read, so handlers that ask to skip cancelled events
		// still receive them.
		for (List<SimpleEntry<Listener, Method>> list : handlers.values()) {
			for (SimpleEntry<Listener, Method> handler : list) {
				if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
					try {
						handler.getValue().invoke(handler.getKey(), event);
					} catch (ReflectiveOperationException e) {
						out.println("error in " + handler.getKey().getClass().getSimpleName() + ": " + e.getCause());
					}
				}
			}
		}
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		// Scheduling the same Runnable again replaces its earlier run, the returned id is a count
		// that can repeat, and a tick here is one action line rather than a twentieth of a second.
		tasks.put(task, tick + delay);
		return tasks.size();
	}

	public void sendMessage(String message) {
		out.println("[CONSOLE] " + message);
	}

	public String getName() {
		return "CONSOLE";
	}

	public boolean hasPermission(String name) {
		return true;
	}
}
