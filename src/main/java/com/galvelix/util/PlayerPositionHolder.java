package com.galvelix.util;

import net.minecraft.class_2338;

/**
 * Простой доступ к последней позиции игрока.
 */
public class PlayerPositionHolder {
    /**
     * Because the field is volatile, a position written on one thread is seen by readers on
     * others.
     */
    public static volatile class_2338 lastPlayerPos = class_2338.field_10980;
}
