/*
 * Runs the arrow camera on the client: init registers an ArrowListener and this object on the
 * Forge event bus, and each client tick end runs the tasks queued through processAtTickEnd once.
 * startArrowCam ends any running camera, spawns an EntityCamera for the arrow into the arrow's
 * world and makes it the render view. stopArrowCam puts the view back on the player and kills the
 * camera.
 */
package com.miviren.arrowcam;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@Mod(modid = "arrowcam", clientSideOnly = true)
public class ArrowCamMod
{
    @Mod.Instance
    public static ArrowCamMod instance;

    private List<Runnable> tasks = new ArrayList<>();
    private EntityCamera camera;

    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
        MinecraftForge.EVENT_BUS.register(new ArrowListener());
        MinecraftForge.EVENT_BUS.register(this);
    }

    public void processAtTickEnd(Runnable task)
    {
        tasks.add(task);
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event)
    {
        // Forge posts each client tick at START and again at END, so this keeps the queue to one
        // run per tick.
        if (event.phase != TickEvent.Phase.END)
            return;

        // Swap the queue first, so tasks queued while these run wait for the next tick end
        List<Runnable> due = tasks;
        tasks = new ArrayList<>();
        for (Runnable task : due)
            task.run();
    }

    public boolean isArrowInGround(EntityArrow arrow)
    {
        try
        {
            // Looked up on every call; a missing field ends as a RuntimeException.
            Field inGround = EntityArrow.class.getDeclaredField("field_70254_i");
            inGround.setAccessible(true);
            return inGround.getBoolean(arrow);
        }
        catch (ReflectiveOperationException e)
        {
            throw new RuntimeException(e);
        }
    }

    public void startArrowCam(EntityArrow arrow)
    {
        // Only one camera is held, so an earlier one is stopped and killed before the field is
        // overwritten.
        stopArrowCam();
        camera = new EntityCamera(arrow);
        arrow.field_70170_p.func_72838_d(camera);
        Minecraft.func_71410_x().func_175607_a(camera);
    }

    public void stopArrowCam()
    {
        if (camera == null)
            return;

        // Cleared first: the camera's removal calls back in here
        EntityCamera old = camera;
        camera = null;
        Minecraft.func_71410_x().func_175607_a(Minecraft.func_71410_x().field_71439_g);
        old.func_70106_y();
    }
}
