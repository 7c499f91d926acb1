package net.minecraft;

/** Stand-in for Minecraft's ItemStack. */
public class class_1799 {
    private final class_1792 item;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public class_1792 method_7909() {
        return item;
    }

    /** A stack of Air is the empty stack. */
    public boolean method_7960() {
        return method_7964().getString().equals("Air");
    }

    public class_2561 method_7964() {
        return item.method_7848();
    }
}
