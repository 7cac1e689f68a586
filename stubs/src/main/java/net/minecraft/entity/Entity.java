// Stand-in for Minecraft.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v, field_70169_q, field_70167_r, field_70166_s;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
    public boolean field_70128_L, sneaking;
    public Entity mount;

    public Entity(World world) {
        field_70170_p = world;
        func_70088_a();
    }

    protected abstract void func_70088_a();
    protected abstract void func_70037_a(NBTTagCompound compound);
    protected abstract void func_70014_b(NBTTagCompound compound);

    /**
     * Ignores the size, unlike Minecraft, which sets width and height.
     */
    protected void func_70105_a(float width, float height) { }
    public void func_184224_h(boolean invulnerable) { }
    public Entity func_184204_a(int dimension) { return this; }
    protected boolean func_70041_e_() { return true; }
    public boolean func_70067_L() { return false; }
    public boolean func_70104_M() { return false; }
    public boolean func_70075_an() { return true; }
    /**
     * Fixed, unlike Minecraft's 0.85 of the entity's height.
     */
    public float func_70047_e() { return 1.6f; }
    public boolean func_90999_ad() { return true; }
    public void func_70106_y() { field_70128_L = true; }
    public boolean func_70089_S() { return !field_70128_L; }
    public boolean func_70093_af() { return sneaking; }

    /**
     * Always succeeds and only records the mount, without Minecraft's checks.
     */
    public boolean func_184205_a(Entity entity, boolean force) {
        mount = entity;
        return true;
    }

    public void func_70071_h_() {
        field_70169_q = field_70165_t;
        field_70167_r = field_70163_u;
        field_70166_s = field_70161_v;
        field_70126_B = field_70177_z;
        field_70127_C = field_70125_A;
    }

    public double func_70068_e(Entity entity) {
        double x = field_70165_t - entity.field_70165_t, y = field_70163_u - entity.field_70163_u, z = field_70161_v - entity.field_70161_v;
        return x * x + y * y + z * z;
    }
}
