package com.miviren.arrowcam;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ArrowListener {
    /**
     * Detect when an arrow joins the world and queue a new {@link VerifyArrowTask} for the end of the tick
     */
    @SubscribeEvent
    public void onEntityJoinWorld(EntityJoinWorldEvent event) {
        // The checks are deferred to the queued task, so they read the arrow's state as it is when
        // the task runs, not at the moment it joins.
        if (event.getEntity() instanceof EntityArrow)
            ArrowCamMod.instance.processAtTickEnd(new VerifyArrowTask((EntityArrow) event.getEntity()));
    }

    /**
     * Prevent player from interacting with the EntityCamera
     */
    @SubscribeEvent
    public void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (event.getTarget() instanceof EntityCamera)
            event.setCanceled(true);
    }
    
    /**
     * Verify if an arrow can start a {@link ArrowCamMod#startArrowCam}
     */
    public static class VerifyArrowTask implements Runnable {

        public EntityArrow arrow;
        
        public VerifyArrowTask(EntityArrow entity) {
            this.arrow = entity;
        }
        
        @Override
        public void run() {

            // The player is looked up at run time, not when the task is built.
            EntityPlayer player = FMLClientHandler.instance().getClient().field_71439_g;
            
            // Only a live, airborne arrow shot by the sneaking local player within 5 blocks (squared distance 25)
            if (arrow.field_70250_c != null && !arrow.field_70128_L && !ArrowCamMod.instance.isArrowInGround(arrow)) {
                // If any condition fails, the arrow is dropped silently; this task never queues
                // itself again.
                if (arrow.field_70250_c.equals(player) && player.func_70093_af()) {
                    if (arrow.func_70068_e(player) <= 25.0D) {
                        ArrowCamMod.instance.startArrowCam(arrow);
                    }
                }
            }
        }
    }
    
    
}
