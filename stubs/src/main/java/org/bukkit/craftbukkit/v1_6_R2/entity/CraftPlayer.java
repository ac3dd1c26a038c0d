// Stand-in for CraftBukkit (1.6.2): a player; its messages print as [NAME] text. A plugin's own EntityPlayer is one no client plays.
package org.bukkit.craftbukkit.v1_6_R2.entity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import net.minecraft.server.v1_6_R2.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_6_R2.CraftServer;
import org.bukkit.craftbukkit.v1_6_R2.inventory.CraftInventoryPlayer;
import org.bukkit.craftbukkit.v1_6_R2.inventory.CraftInventoryView;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer extends CraftLivingEntity implements Player {
    private final String name;
    private String displayName;
    private boolean sneaking, flying, allowFlight, blocking;
    private GameMode gameMode = GameMode.SURVIVAL;
    private final CraftInventoryPlayer inventory = new CraftInventoryPlayer();
    private CraftInventoryView view;

    public CraftPlayer(CraftServer server, EntityPlayer entity, String name) {
        super(server, EntityType.PLAYER, entity.world.getWorld().getSpawnLocation());
        this.handle = entity;
        this.name = name;
        this.displayName = name;
    }

    @Override
    public EntityPlayer getHandle() { return (EntityPlayer) handle; }

    public String getName() { return name; }
    public String getDisplayName() { return displayName; }
    public boolean isOnline() { return server.getPlayerExact(name) == this; }

    public void sendMessage(String message) {
        if (isOnline()) server.say("[" + name + "] " + message);
    }

    public boolean isOp() { return server.isOp(name); }
    public void setOp(boolean value) { server.setOp(name, value); }

    /** No permission is declared in plugin.yml, so each is granted to ops only. */
    public boolean hasPermission(String permission) { return isOp(); }

    public boolean isSneaking() { return sneaking; }
    public void setSneaking(boolean sneak) { sneaking = sneak; }
    public boolean isFlying() { return flying; }

    public void setFlying(boolean value) {
        if (value && !allowFlight) throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
        flying = value;
    }

    public boolean getAllowFlight() { return allowFlight; }

    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
        if (!flight) flying = false;
    }

    public boolean isBlocking() { return blocking; }
    public void setBlocking(boolean blocking) { this.blocking = blocking; }
    public GameMode getGameMode() { return gameMode; }
    public PlayerInventory getInventory() { return inventory; }
    public ItemStack getItemInHand() { return inventory.getItemInHand(); }
    public void setItemInHand(ItemStack item) { inventory.setItemInHand(item); }
    public InventoryView getOpenInventory() { return view; }

    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        // No InventoryOpenEvent is called here, unlike CraftBukkit, where a listener can cancel
        // the opening.
        view = new CraftInventoryView(this, inventory);
        sendMessage("(opens " + inventory.getTitle() + ")");
        return view;
    }

    public void closeInventory() {
        if (view == null) return;
        server.getPluginManager().callEvent(new InventoryCloseEvent(view));
        sendMessage("(closes " + view.getTitle() + ")");
        view = null;
    }

    /** Chat: the event, then the message to each recipient left. */
    public void chat(String message) {
        // A message starting with a slash is chatted like any other here; in CraftBukkit chat runs
        // it as a command instead.
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(true, this, message, new LinkedHashSet<Player>(java.util.Arrays.asList(server.getOnlinePlayers())));
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) return;
        String line = String.format(event.getFormat(), displayName, event.getMessage());
        server.getLogger().info(line);
        for (Player player : event.getRecipients()) player.sendMessage(line);
    }

    public boolean performCommand(String command) { return server.dispatchCommand(this, command); }

    /** What the client is shown in place of the real block. */
    public void sendBlockChange(Location location, Material material, byte data) {
        if (location.getBlock().getType() != material || location.getBlock().getData() != data) {
            sendMessage("(sees " + material + ":" + data + " at " + location.getBlockX() + " " + location.getBlockY() + " " + location.getBlockZ() + ")");
        }
    }

    /**
     * Does nothing here; CraftBukkit resends the player's inventory to the client.
     */
    public void updateInventory() {
    }

    @Override
    protected boolean hasPhysics() { return false; }

    /** A player drops all that it carries. */
    @Override
    protected List<ItemStack> drops() {
        List<ItemStack> drops = new ArrayList<ItemStack>();
        for (ItemStack item : inventory.getContents()) {
            if (item != null) drops.add(item);
        }
        for (ItemStack item : inventory.getArmorContents()) {
            if (item != null) drops.add(item);
        }
        inventory.clear();
        inventory.setArmorContents(new ItemStack[4]);
        return drops;
    }

    /** Back at the default world's spawn, or where a listener sends it. */
    public void respawn() {
        PlayerRespawnEvent event = new PlayerRespawnEvent(this, server.getWorlds().get(0).getSpawnLocation());
        revive();
        server.getPluginManager().callEvent(event);
        moveTo(event.getRespawnLocation());
        getWorld().addEntity(this);
        server.say("* " + name + " respawns at " + getLocation());
    }

    @Override
    public String describe() { return name; }

    @Override
    public String toString() { return "CraftPlayer{name=" + name + "}"; }
}
