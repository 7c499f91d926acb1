/*
 * Sends the three strings as a TriggerRecord over Galvelix.NETWORK to the given player. A player
 * that is not an EntityPlayerMP is skipped without any message.
 */
package com.galvelix.utils;

import com.galvelix.Galvelix;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

public class EventNetworkUtil {
    public static void sendEventToPlayer(EntityPlayer player, String source, String target, String action) {
        if (player instanceof EntityPlayerMP) {
            EntityPlayerMP mp = (EntityPlayerMP) player;
            Galvelix.NETWORK.sendTo(new TriggerRecord(source, target, action), mp);
        }
    }
}
