// Stand-in for the Bukkit API (stubs/): the materials the plug-in and the stand-in server name.
package org.bukkit;

public enum Material {
    AIR, STONE, COAL_ORE, IRON_ORE, GOLD_ORE, LAPIS_ORE, REDSTONE_ORE, DIAMOND_ORE, EMERALD_ORE,
    EMERALD_BLOCK, REDSTONE_BLOCK, WOODEN_PICKAXE
}
