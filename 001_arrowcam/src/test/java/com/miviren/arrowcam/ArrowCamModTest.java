/*
 * JUnit tests that drive the mod through Main's text commands on one shared client, with a fresh
 * world and a sneaking player before each test. start() fires the standard shot and takes the
 * camera from the render view, and assertStopped checks that the view is back on the player and
 * the camera is dead. The tests cover the tick-end queue, which shots start a camera, how the
 * camera follows the arrow, what stops it and which interactions are cancelled.
 */
package com.miviren.arrowcam;

import static org.junit.Assert.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import org.junit.*;

public class ArrowCamModTest
{
    static Minecraft mc = Minecraft.func_71410_x();

    @BeforeClass
    public static void load() throws Exception
    {
        // Loaded only once per class: each load registers new listeners on the static event bus,
        // so loading again would handle every event twice.
        Main.load(ArrowCamMod.class.getName());
    }

    @Before
    public void world()
    {
        Main.world();
        Main.play("sneak on");
    }

    static EntityArrow shoot(String shot)
    {
        Main.play("shoot " + shot);
        return (EntityArrow) mc.field_71441_e.entities.get(mc.field_71441_e.entities.size() - 1);
    }

    // Squared distance 16 from the player once it has flown a tick
    static EntityCamera start()
    {
        shoot("0 4 0 0 0 0");
        Main.play("tick");
        // Throws ClassCastException if the tick did not start a camera.
        return (EntityCamera) mc.func_175606_aa();
    }

    static void assertStopped(EntityCamera camera)
    {
        assertSame(mc.field_71439_g, mc.func_175606_aa());
        assertTrue(camera.field_70128_L);
    }

    @Test
    public void queuedTasksRunAtTheNextTickEnd()
    {
        int[] runs = {0};
        // The outer task runs at the first tick end and queues the inner one, which waits for the
        // second; the START post runs neither.
        ArrowCamMod.instance.processAtTickEnd(() -> ArrowCamMod.instance.processAtTickEnd(() -> runs[0]++));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        Main.play("tick");
        assertEquals(0, runs[0]);
        Main.play("tick");
        assertEquals(1, runs[0]);
    }

    @Test
    public void sneakingShotFromCloseStartsCameraOnArrow()
    {
        EntityCamera camera = start();
        assertTrue(mc.field_71441_e.entities.contains(camera));
        assertSame(camera.getTarget(), camera.mount);
    }

    @Test
    public void otherArrowsLeaveViewOnPlayer()
    {
        // Each shot differs from start()'s in one way: no shooter, already dead, spawned at y 0,
        // at squared distance 20 instead of 16, or fired by another player.
        shoot("0 2 0 0 0 0 stray");
        shoot("0 2 0 0 0 0").func_70106_y();
        shoot("1 0 0 0 0 0");
        shoot("4 2 0 0 0 0");
        shoot("0 2 0 0 0 0").field_70250_c = new EntityPlayer(mc.field_71441_e);
        Main.play("tick");
        assertSame(mc.field_71439_g, mc.func_175606_aa());
        // Unsneaking alone keeps the view on the player, even for an arrow at squared distance 4.
        Main.play("sneak off");
        shoot("0 2 0 0 0 0");
        Main.play("tick");
        assertSame(mc.field_71439_g, mc.func_175606_aa());
    }

    @Test
    public void cameraCopiesArrowMotionAndMirroredRotation()
    {
        EntityCamera camera = start();
        EntityArrow arrow = camera.getTarget();
        // With motion x -1 the arrow's yaw becomes atan2(-1, 0) = -90 degrees, so the camera's
        // must be (360 + 90) % 360 = 90.
        arrow.field_70159_w = -1;
        Main.play("tick");
        assertEquals(arrow.field_70181_x, camera.field_70181_x, 0);
        assertEquals((360 - arrow.field_70177_z) % 360, camera.field_70177_z, 0);
        assertEquals((360 - arrow.field_70125_A) % 360, camera.field_70125_A, 0);
        assertEquals(arrow.field_70165_t, camera.field_70165_t, 0);
        assertEquals(arrow.field_70163_u, camera.field_70163_u, 0);
    }

    @Test
    public void cameraStopsWhenPlayerOrChunkFailsOrWhenRemoved()
    {
        EntityCamera camera = start();
        Main.play("sneak off");
        Main.play("tick");
        assertStopped(camera);
        Main.play("sneak on");
        camera = start();
        mc.field_71439_g.field_70128_L = true;
        Main.play("tick");
        assertStopped(camera);
        // A fresh world brings a live player, because the previous one was marked dead.
        world();
        camera = start();
        // Marks chunk (0, 0), where the arrow and the camera are, as unloaded.
        mc.field_71441_e.func_175726_f(new BlockPos(0, 0, 0)).loaded = false;
        Main.play("tick");
        assertStopped(camera);
        camera = start();
        camera.func_70106_y();
        assertStopped(camera);
        // With no camera running, stopping leaves the view alone
        mc.func_175607_a(camera);
        ArrowCamMod.instance.stopArrowCam();
        assertSame(camera, mc.func_175606_aa());
        world();
        camera = start();
        mc.field_71439_g = null;
        // A bare world update with no tick-end event; with no player, the view is expected to
        // become null.
        mc.field_71441_e.func_72939_s();
        assertStopped(camera);
    }

    @Test
    public void groundedArrowHoldsCameraStillUntilTwentiethTick()
    {
        // The arrow goes from y 2 to 1, then to -0.05 on the second tick, where it sticks with
        // zero motion.
        shoot("0 2 0 0 -1 0");
        Main.play("tick 20");
        EntityCamera camera = (EntityCamera) mc.func_175606_aa();
        assertEquals(0, camera.field_70181_x, 0);
        Main.play("tick");
        assertStopped(camera);
    }

    @Test
    public void interactionIsCancelledOnCameraOnly()
    {
        assertTrue(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(start())));
        assertFalse(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(mc.field_71439_g)));
    }
}
