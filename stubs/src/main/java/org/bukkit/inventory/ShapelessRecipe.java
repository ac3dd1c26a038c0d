// Stand-in for the Bukkit API (1.6.2): a recipe whose ingredients lie anywhere.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class ShapelessRecipe implements Recipe {
    private final ItemStack result;
    private final List<ItemStack> ingredients = new ArrayList<ItemStack>();

    public ShapelessRecipe(ItemStack result) {
        this.result = new ItemStack(result);
    }

    /**
     * No limit here, unlike Bukkit, which throws past nine ingredients.
     */
    public ShapelessRecipe addIngredient(Material ingredient) {
        ingredients.add(new ItemStack(ingredient, 1));
        return this;
    }

    public List<ItemStack> getIngredientList() { return ingredients; }
    public ItemStack getResult() { return result.clone(); }
}
