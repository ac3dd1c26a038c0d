// Stand-in for CraftBukkit (1.6.2): a villager, adult unless its age is below 0.
package org.bukkit.craftbukkit.v1_6_R2.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_6_R2.CraftServer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Villager;

public class CraftVillager extends CraftLivingEntity implements Villager {
    /**
     * The profession stays FARMER in this stub and has no setter, unlike CraftBukkit, where it
     * comes from the villager itself.
     */
    private Profession profession = Profession.FARMER;
    private int age;

    public CraftVillager(CraftServer server, Location location) {
        super(server, EntityType.VILLAGER, location);
    }

    public Profession getProfession() { return profession; }
    public int getAge() { return age; }
    public void setAge(int age) { this.age = age; }

    @Override
    public String describe() { return super.describe() + (age < 0 ? " baby" : "") + " " + profession; }
}
