package net.minecraft;

/** Stand-in for Minecraft's ServerPlayerEntity. */
public class class_3222 extends class_1657 {
    private final String name;

    public class_3222(class_3218 world, String name) {
        super(world);
        this.name = name;
    }

    public void tick() {
    }

    public void swingHand(class_1268 hand) {
    }

    /**
     * Always the origin, not the player's position.
     */
    public class_2338 method_24515() {
        return class_2338.field_10980;
    }

    public class_3218 method_51469() {
        return (class_3218) world;
    }

    public class_2561 method_5476() {
        return class_2561.method_43470(name);
    }
}
