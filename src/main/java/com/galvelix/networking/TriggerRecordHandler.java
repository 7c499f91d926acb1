/*
 * Handles TriggerRecord messages. It passes a task to func_152344_a on the Minecraft instance, and
 * that task logs the three strings and gives TriggerManager an Event, the same path recordEvent
 * takes when the flag is true.
 */
package com.galvelix.networking;

import com.galvelix.TriggerManager;
import com.galvelix.triggers.Event;
import com.galvelix.utils.TriggerRecord;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class TriggerRecordHandler implements IMessageHandler<TriggerRecord, IMessage> {

    @Override
    public IMessage onMessage(TriggerRecord message, MessageContext ctx) {

        Minecraft.func_71410_x().func_152344_a(() -> {
            String source = message.getSource();
            String target = message.getTarget();
            String action = message.getAction();

            System.out.println("Received TriggerRecord on client: " + source + ", " + target + ", " + action);

            TriggerManager.getInstance().handleEvent(new Event(source, target, action));
        });
        // Returning null sends no reply message.
        return null;
    }
}
