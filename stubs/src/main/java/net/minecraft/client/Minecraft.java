// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class Minecraft {
    private static final Minecraft client = new Minecraft();
    public EntityPlayer field_71439_g;
    public World field_71441_e;
    private Entity view;

    public static Minecraft func_71410_x() { return client; }
    /**
     * Only stores the entity; Minecraft also loads its shader.
     */
    public void func_175607_a(Entity entity) { view = entity; }
    public Entity func_175606_aa() { return view; }
}
