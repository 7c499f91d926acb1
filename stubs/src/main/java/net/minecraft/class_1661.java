package net.minecraft;

/** Stand-in for Minecraft's PlayerInventory. */
public class class_1661 implements class_1263 {
    private final class_1657 player;

    public class_1661(class_1657 player) {
        this.player = player;
    }

    public class_1799 dropSelectedItem(boolean entireStack) {
        return player.method_6047();
    }
}
