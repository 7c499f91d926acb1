package net.minecraft;

/** Stand-in for Minecraft's ItemEntity: an item lying in the world with a pickup delay. */
public class class_1542 extends class_1297 {
    private int field_7202;

    public class_1542(class_1937 world, int pickupDelay) {
        super(world);
        this.field_7202 = pickupDelay;
    }

    public void onPlayerCollision(class_1657 player) {
    }
}
