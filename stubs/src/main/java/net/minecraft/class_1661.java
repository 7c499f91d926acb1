package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's PlayerInventory: 36 slots, each holding one picked-up stack. */
public class class_1661 implements class_1263 {
    private final class_1657 player;
    private final List<class_1799> slots = new ArrayList<>();

    public class_1661(class_1657 player) {
        this.player = player;
    }

    /** Takes the stack into a free slot, or leaves it when all 36 are taken. */
    public boolean method_7394(class_1799 stack) {
        return slots.size() < 36 && slots.add(stack);
    }

    public class_1799 dropSelectedItem(boolean entireStack) {
        return player.method_6047();
    }
}
