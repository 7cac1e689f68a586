// Stand-in for Minecraft: the arrow flies plainly and sticks at y 0.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Concrete here; Minecraft's EntityArrow is abstract.
 */
public class EntityArrow extends Entity {
    public Entity field_70250_c;
    protected boolean field_70254_i;

    public EntityArrow(World world) {
        super(world);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70254_i)
            return;
        field_70165_t += field_70159_w;
        field_70163_u += field_70181_x;
        field_70161_v += field_70179_y;
        field_70181_x -= 0.05;
        field_70177_z = (float) Math.toDegrees(Math.atan2(field_70159_w, field_70179_y));
        field_70125_A = (float) Math.toDegrees(Math.atan2(field_70181_x, Math.hypot(field_70159_w, field_70179_y)));
        // Sticks on reaching y 0, not on hitting a block.
        if (field_70163_u <= 0) {
            field_70254_i = true;
            field_70159_w = field_70181_x = field_70179_y = 0;
        }
    }

    protected void func_70088_a() { }
    protected void func_70037_a(NBTTagCompound compound) { }
    protected void func_70014_b(NBTTagCompound compound) { }
}
