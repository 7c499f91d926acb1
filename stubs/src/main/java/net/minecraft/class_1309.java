package net.minecraft;

/** Stand-in for Minecraft's LivingEntity: a health value and a main hand. */
public class class_1309 extends class_1297 {
    public float health = 20;
    public class_1799 mainHandStack = new class_1799(new class_1792("Air"));

    public class_1309(class_1937 world) {
        super(world);
    }

    public void heal(float amount) {
        health += amount;
    }

    public void consumeItem() {
    }

    /** Shows an item being picked up; the stand-in shows nothing. */
    public void method_6103(class_1297 item, int count) {
    }

    public class_1799 method_6047() {
        return mainHandStack;
    }
}
