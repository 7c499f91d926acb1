/*
 * On the server, each player who joins is sent a reset event through NetworkUtils, and that
 * player's method_5476 value is printed to standard output.
 */
package com.galvelix;

import com.galvelix.util.NetworkUtils;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_3222;

public class Galvelix implements ModInitializer {
    @Override
    public void onInitialize() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();
            NetworkUtils.sendResetEvent(player);
            System.out.println("Sent reset event to: " + player.method_5476());
        });
    }
}
