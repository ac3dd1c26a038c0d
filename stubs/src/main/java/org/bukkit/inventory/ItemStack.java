// Stand-in for the Bukkit API (1.6.2): a stack of items with durability, enchantments and meta.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_6_R2.inventory.CraftMetaItem;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private short durability;
    /**
     * Enchantments are kept apart from the meta here, unlike Bukkit, which stores them in the item
     * meta, so getItemMeta does not carry them.
     */
    private Map<Enchantment, Integer> enchantments = new LinkedHashMap<Enchantment, Integer>();
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.amount = amount;
        this.durability = durability;
    }

    public ItemStack(ItemStack stack) {
        this(stack.type, stack.amount, stack.durability);
        enchantments.putAll(stack.enchantments);
        if (stack.meta != null) meta = stack.meta.clone();
    }

    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public short getDurability() { return durability; }
    public int getMaxStackSize() { return type.getMaxStackSize(); }
    public Map<Enchantment, Integer> getEnchantments() { return new LinkedHashMap<Enchantment, Integer>(enchantments); }

    public int getEnchantmentLevel(Enchantment ench) {
        Integer level = enchantments.get(ench);
        return level == null ? 0 : level;
    }

    public void addUnsafeEnchantment(Enchantment ench, int level) { enchantments.put(ench, level); }
    public ItemMeta getItemMeta() { return meta == null ? CraftMetaItem.forType(type) : meta.clone(); }
    public boolean hasItemMeta() { return !CraftMetaItem.isEmpty(meta); }

    /**
     * Always returns true, unlike Bukkit, which returns false when the meta does not suit the item
     * type.
     */
    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = CraftMetaItem.isEmpty(itemMeta) ? null : itemMeta.clone();
        return true;
    }

    /** Same type, durability, enchantments and meta; the amounts may differ. */
    public boolean isSimilar(ItemStack stack) {
        return stack != null && stack.type == type && stack.durability == durability && stack.enchantments.equals(enchantments)
                && CraftMetaItem.equal(meta, stack.meta);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemStack && ((ItemStack) o).amount == amount && isSimilar((ItemStack) o);
    }

    @Override
    public int hashCode() { return type.hashCode() * 31 + amount * 7 + durability; }

    @Override
    public ItemStack clone() { return new ItemStack(this); }

    /** Bukkit's form: the type and amount, then the meta (enchantments, name, lore) when the stack has one. */
    @Override
    public String toString() {
        String text = "ItemStack{" + type.name() + " x " + amount;
        if (!enchantments.isEmpty() || hasItemMeta()) text += ", meta{enchants=" + enchantments + (meta == null ? "" : meta) + "}";
        return text + "}";
    }
}
