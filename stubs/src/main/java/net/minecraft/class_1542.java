package net.minecraft;

/**
 * Stand-in for Minecraft's ItemEntity: an item lying in the world with a pickup delay. A player
 * who touches it once the delay is over takes it, if the inventory has room.
 */
public class class_1542 extends class_1297 {
    private int field_7202;
    private final class_1799 stack = new class_1799(new class_1792("Stone"));

    public class_1542(class_1937 world, int pickupDelay) {
        super(world);
        this.field_7202 = pickupDelay;
    }

    public void onPlayerCollision(class_1657 player) {
        if (field_7202 == 0 && player.method_31548().method_7394(stack)) {
            player.method_6103(this, 1);
        }
    }
}
