/*
 * Forge event handlers: each arrow entering the world is wrapped in a VerifyArrowTask and handed
 * to the mod to run at tick end, and that task starts the arrow camera only for an arrow the local
 * player shot while sneaking, from close by.
 */
package com.miviren.arrowcam;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ArrowListener
{
    @SubscribeEvent
    public void onEntityJoinWorld(EntityJoinWorldEvent event)
    {
        if (event.getEntity() instanceof EntityArrow)
            ArrowCamMod.instance.processAtTickEnd(new VerifyArrowTask((EntityArrow) event.getEntity()));
    }

    @SubscribeEvent
    public void onEntityInteract(PlayerInteractEvent.EntityInteract event)
    {
        // Cancelling the event stops the player from interacting with the camera entity.
        if (event.getTarget() instanceof EntityCamera)
            event.setCanceled(true);
    }
    
    /**
     * Holds one arrow until the mod runs the task, so the checks see the arrow's state at that
     * later point.
     */
    public static class VerifyArrowTask implements Runnable
    {
        public EntityArrow arrow;

        public VerifyArrowTask(EntityArrow arrow)
        {
            this.arrow = arrow;
        }

        @Override
        public void run()
        {
            // Get Player
            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;

            // Only follow live, airborne arrows shot by the sneaking player from close by
            if (arrow.field_70250_c != null && !arrow.field_70128_L && !ArrowCamMod.instance.isArrowInGround(arrow) && arrow.field_70250_c.equals(player) && player.func_70093_af() && arrow.func_70068_e(player) <= 16.0)
                ArrowCamMod.instance.startArrowCam(arrow);
        }
    }
}
