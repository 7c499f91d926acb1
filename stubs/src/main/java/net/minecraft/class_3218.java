package net.minecraft;

/** Stand-in for Minecraft's ServerWorld: one light level everywhere. */
public class class_3218 extends class_1937 {
    public int light = 10;

    public int method_22339(class_2338 pos) {
        return light;
    }
}
