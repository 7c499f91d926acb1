package net.minecraft;

/** Stand-in for Minecraft's CraftingResultSlot. */
public class class_1734 {
    public void onTakeItem(class_1657 player, class_1799 stack) {
    }
}
