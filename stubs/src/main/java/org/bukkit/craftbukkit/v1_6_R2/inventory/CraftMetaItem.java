// Stand-in for CraftBukkit (1.6.2): an item's display name and lore, and a firework's bursts.
package org.bukkit.craftbukkit.v1_6_R2.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftMetaItem implements ItemMeta {
    private String displayName;
    private List<String> lore;

    /** New meta for an item of this type. */
    public static ItemMeta forType(Material type) { return type == Material.FIREWORK ? new CraftMetaFirework() : new CraftMetaItem(); }

    public static boolean isEmpty(ItemMeta meta) { return meta == null || ((CraftMetaItem) meta).isEmpty(); }

    public static boolean equal(ItemMeta a, ItemMeta b) { return isEmpty(a) ? isEmpty(b) : a.equals(b); }

    boolean isEmpty() { return displayName == null && lore == null; }

    public void setDisplayName(String name) { displayName = name; }
    public List<String> getLore() { return lore == null ? null : new ArrayList<String>(lore); }
    public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<String>(lore); }

    public CraftMetaItem clone() {
        try {
            CraftMetaItem meta = (CraftMetaItem) super.clone();
            meta.setLore(lore);
            return meta;
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Only the display name and lore are compared in this stub; CraftBukkit's item meta also
        // carries enchantments and a repair cost, which are not stored here.
        if (!(o instanceof CraftMetaItem) || o.getClass() != getClass()) return false;
        CraftMetaItem meta = (CraftMetaItem) o;
        return (displayName == null ? meta.displayName == null : displayName.equals(meta.displayName)) && (lore == null ? meta.lore == null : lore.equals(meta.lore));
    }

    @Override
    public int hashCode() { return (displayName == null ? 0 : displayName.hashCode()) ^ (lore == null ? 0 : lore.hashCode()); }

    @Override
    public String toString() { return (displayName == null ? "" : " \"" + displayName + "\"") + (lore == null ? "" : " lore " + lore); }

    static final class CraftMetaFirework extends CraftMetaItem implements FireworkMeta {
        /**
         * This stub keeps only the bursts, unlike CraftBukkit's firework meta, which also stores a
         * flight power.
         */
        private List<FireworkEffect> effects = new ArrayList<FireworkEffect>();

        public void addEffect(FireworkEffect effect) { effects.add(effect); }
        public List<FireworkEffect> getEffects() { return new ArrayList<FireworkEffect>(effects); }

        @Override
        boolean isEmpty() { return super.isEmpty() && effects.isEmpty(); }

        @Override
        public CraftMetaFirework clone() {
            CraftMetaFirework meta = (CraftMetaFirework) super.clone();
            meta.effects = new ArrayList<FireworkEffect>(effects);
            return meta;
        }

        @Override
        public boolean equals(Object o) { return super.equals(o) && effects.equals(((CraftMetaFirework) o).effects); }
    }
}
