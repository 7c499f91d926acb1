package net.minecraft;

/** Stand-in for Minecraft's Inventory. */
public interface class_1263 {
    default void onOpen(class_1657 player) {
    }
}
