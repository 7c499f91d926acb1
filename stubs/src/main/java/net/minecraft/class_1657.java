package net.minecraft;

import com.mojang.datafixers.util.Either;

/** Stand-in for Minecraft's PlayerEntity. */
public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);

    public class_1657(class_1937 world) {
        super(world);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1542 dropItem(class_1799 stack, boolean retainOwnership) {
        // Ignores both arguments; Minecraft spawns the given stack.
        return new class_1542(world, 40);
    }

    public void applyDamage(class_1282 source, float amount) {
        // No armor reduction.
        health -= amount;
    }

    /** A bed can be slept in at night only. */
    public Either<class_1658, class_3902> trySleep(class_2338 pos) {
        return world.day ? Either.left(class_1658.NOT_POSSIBLE_NOW) : Either.right(class_3902.INSTANCE);
    }

    public void attack(class_1297 target) {
    }

    /** Stand-in for Minecraft's SleepFailureReason. */
    public enum class_1658 {
        NOT_POSSIBLE_NOW
    }
}
