/*
 * Holds five pairs of string constants, one per activity category; each pair joins a lowercase
 * category name with an entry key that ends in a colon.
 */
package com.galvelix.util;

public class Constants {
    // Категории боевой активности
    public static final String COMBAT_CATEGORY = "combat";
    /**
     * Unlike the category names, entry keys are camelCase, and the trailing colon is part of each
     * key's value.
     */
    public static final String COMBAT_ENTRY_KEY = "mobKills:";
    
    // Категории исследования мира
    public static final String EXPLORATION_CATEGORY = "exploration";
    public static final String EXPLORATION_ENTRY_KEY = "structureFound:";
    
    // Категории торговли
    public static final String TRADING_CATEGORY = "trading";
    public static final String TRADING_ENTRY_KEY = "trade:";
    
    // Категории добычи ресурсов
    public static final String RESOURCE_GATHERING_CATEGORY = "resource_gathering";
    public static final String RESOURCE_GATHERING_ENTRY_KEY = "itemPickup:";
    
    // Категории присутствия
    public static final String PRESENCE_CATEGORY = "presence";
    public static final String PRESENCE_ENTRY_KEY = "location:";
}
