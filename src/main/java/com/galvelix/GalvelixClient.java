/*
 * Gives TriggerManager the game client once a world is loaded, and turns each record packet from
 * the server into an Event. TriggerManager handles that Event on the client thread. A record
 * payload is one string of "::"-separated parts, read in order as source, target and action.
 */
package com.galvelix;

import com.galvelix.triggers.Event;
import com.galvelix.util.NetworkUtils;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class GalvelixClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(this::onClientTick);

        ClientPlayNetworking.registerGlobalReceiver(NetworkUtils.RECORD_PACKET_ID, (client, handler, buf, responseSender) -> {
            // Needs at least three parts or the indexing throws, and parts past the third are
            // ignored, so "player::any::drop" becomes source player, target any, action drop.
            String[] data = buf.method_19772().split("::");

            String source = data[0];
            String target = data[1];
            String action = data[2];
            client.execute(() ->
               TriggerManager.getInstance().handleEvent(new Event(source, target, action))
            );
        });

        ClientPlayNetworking.registerGlobalReceiver(NetworkUtils.RESET_PACKET_ID, (client, handler, buf, responseSender) -> {

        });
    }

    private void onClientTick(class_310 client) {
        if (client.field_1687 == null) {
            return; // Not in a world yet
        }

        // The client is set only once, and if this is the first getInstance call, it also builds
        // the manager and its starting triggers.
        if (TriggerManager.getInstance().getClient() == null) {
            TriggerManager.getInstance().setClient(client);
        }
    }
}
