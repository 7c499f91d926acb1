package net.minecraft;

/** Stand-in for Minecraft's MinecraftClient: its world, its chat, and its thread's task queue. */
public class class_310 {
    private static final class_310 instance = new class_310();
    public class_1937 field_1687;
    public final class_329 field_1705 = new class_329();

    public static class_310 method_1551() {
        return instance;
    }

    /** The stand-in game has one thread, so a task runs at once. */
    public void execute(Runnable task) {
        task.run();
    }
}
