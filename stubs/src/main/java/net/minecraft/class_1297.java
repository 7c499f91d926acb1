package net.minecraft;

/** Stand-in for Minecraft's Entity: an entity in a world. */
public class class_1297 {
    protected final class_1937 world;

    public class_1297(class_1937 world) {
        this.world = world;
    }
}
