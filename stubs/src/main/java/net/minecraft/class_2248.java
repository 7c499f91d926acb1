package net.minecraft;

/** Stand-in for Minecraft's Block. */
public class class_2248 extends class_4970 {
    public void onBreak(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
    }
}
