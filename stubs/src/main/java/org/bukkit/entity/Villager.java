// Stand-in for the Bukkit API (1.6.2): a villager.
package org.bukkit.entity;

public interface Villager extends LivingEntity {
    enum Profession { FARMER }

    Profession getProfession();
    int getAge();
    void setAge(int age);
}
