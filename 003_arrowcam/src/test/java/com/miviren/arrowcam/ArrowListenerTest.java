/*
 * Builds a world, loads the mod, and checks that a sneaking player's shot from (4, 2, 0), at
 * squared distance 16 + 4 = 20 from the player at the origin, turns the view into an EntityCamera
 * whose interaction event comes back cancelled.
 */
package com.miviren.arrowcam;

import static org.junit.Assert.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.junit.Test;

public class ArrowListenerTest {
    @Test
    public void sneakingShotAtSquaredDistance20StartsCameraThatCannotBeClicked() throws Exception {
        Main.world();
        Main.load(ArrowCamMod.class.getName());
        Main.play("sneak on");
        Main.play("shoot 4 2 0 0 0 0");
        Main.play("tick");
        Entity view = Minecraft.func_71410_x().func_175606_aa();
        assertTrue(view instanceof EntityCamera);
        assertTrue(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(view)));
    }
}
