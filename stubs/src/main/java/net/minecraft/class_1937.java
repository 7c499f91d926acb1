package net.minecraft;

/** Stand-in for Minecraft's World: day or night. */
public class class_1937 {
    public boolean day = true;
}
