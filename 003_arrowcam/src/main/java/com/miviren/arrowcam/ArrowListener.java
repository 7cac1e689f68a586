/*
 * Listens for Forge events: each arrow entity that joins the world gets a VerifyArrowTask queued
 * on ArrowCamMod.instance to run at tick end, which may start the arrow camera on that arrow.
 * Player interactions that target an EntityCamera are cancelled.
 */
package com.miviren.arrowcam;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ArrowListener {

    @SubscribeEvent
    public void onEntityJoinWorld(EntityJoinWorldEvent event) {
        if (event.getEntity() instanceof EntityArrow) {
            // The check is deferred through processAtTickEnd rather than done inside the event, so
            // it reads the arrow's state when the task runs.
            ArrowCamMod.instance.processAtTickEnd(new VerifyArrowTask((EntityArrow) event.getEntity()));
        }
    }

    @SubscribeEvent
    public void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (event.getTarget() instanceof EntityCamera) {
            // Cancelling stops further handling of the interaction with the camera entity.
            event.setCanceled(true);
        }
    }

    public static class VerifyArrowTask implements Runnable {

        /**
         * Set by the constructor and read by run.
         */
        public EntityArrow arrow;

        public VerifyArrowTask(EntityArrow arrow) {
            this.arrow = arrow;
        }

        @Override
        public void run() {
            final EntityPlayer player = Minecraft.func_71410_x().field_71439_g;

            // The && chain short-circuits, so field_70250_c is null-checked before equals is
            // called on it.
            if (arrow.field_70250_c != null && !arrow.field_70128_L                            // arrow is ok
                    && !ArrowCamMod.instance.isArrowInGround(arrow)             // arrow is moving
                    && arrow.field_70250_c.equals(player)             // player shot
                    && player.func_70093_af() && arrow.func_70068_e(player) <= 25.0) {                       // only start arrowcam if player is sneaking (5 blocks maximum)
                ArrowCamMod.instance.startArrowCam(arrow);
            }
        }
    }

}
