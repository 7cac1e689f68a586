package com.miviren.arrowcam;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Follows one arrow, copying its velocity and mirrored rotations every tick. The arrow camera
 * stops when the chunk or local player checks fail, or once deathDelay runs out after the arrow is
 * gone or grounded.
 */
public class EntityCamera extends Entity
{
    /**
     * May be null, in which case each tick runs only the chunk and player checks.
     */
    public EntityArrow target;
    /**
     * Ticks the camera lingers after losing its target. Starting from 20, the stop fires on the
     * 20th such tick.
     */
    public int deathDelay;

    /* Constructors */

    public EntityCamera(World world)
    {
        super(world);

        // Initial Setup
        func_70105_a(0.0f, 0.0f); // Tiny, nigh-unhittable camera
        func_184224_h(true); // Invulnerable
        deathDelay = 20;
    }

    public EntityCamera(EntityArrow arrow)
    {
        this(arrow.field_70170_p);
        // Must come before the copies below, which all read from target.
        setTarget(arrow);

        // Set location at target
        this.field_70165_t = target.field_70165_t;
        this.field_70163_u = target.field_70163_u;
        this.field_70161_v = target.field_70161_v;

        // Set previous location at target
        this.field_70169_q = target.field_70169_q;
        this.field_70167_r = target.field_70167_r;
        this.field_70166_s = target.field_70166_s;

        // Set speed
        this.field_70159_w = target.field_70159_w;
        this.field_70181_x = target.field_70181_x;
        this.field_70179_y = target.field_70179_y;

        // Set view rotations
        this.field_70177_z = (360 - target.field_70177_z) % 360; // This rotation is inverted because we're in reverse
        // For angles from 0 to 360 this mirrors into the same range: 90 gives 270, and both 0 and
        // 360 give 0.
        this.field_70125_A = (360 - target.field_70125_A) % 360; // This rotation is inverted because we're in reverse
        this.field_70126_B = (360 - target.field_70126_B) % 360; // This rotation is inverted because we're in reverse
        this.field_70127_C = (360 - target.field_70127_C) % 360; // This rotation is inverted because we're in reverse

        // Ride the target arrow
        func_184205_a(target, true);
    }

    /* NBT */

    @Override
    protected void func_70014_b(NBTTagCompound compound)
    {
    }

    /**
     * Both tag hooks are empty, so target and deathDelay are never saved or restored.
     */
    @Override
    protected void func_70037_a(NBTTagCompound compound)
    {
    }

    @Override
    public Entity func_184204_a(int dimensionIn)
    {
        return null;
    }

    /* Various Procedures */

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();

        // Check for chunk data
        Chunk chunk = this.field_70170_p.func_175726_f(new BlockPos((int) this.field_70165_t, (int) this.field_70163_u, (int) this.field_70161_v));

        // Chunk not loaded, or player gone, dead or no longer sneaking
        if (!chunk.func_177410_o() || Minecraft.func_71410_x().field_71439_g == null || Minecraft.func_71410_x().field_71439_g.field_70128_L || !Minecraft.func_71410_x().field_71439_g.func_70093_af())
            ArrowCamMod.instance.stopArrowCam();

        // Check for target
        if (target != null)
        {
            // Still here?
            if (target.func_70089_S() && !ArrowCamMod.instance.isArrowInGround(target))
            {
                // Set speed
                this.field_70159_w = target.field_70159_w;
                // Only velocity and rotations are copied each tick; this method never sets
                // position.
                this.field_70181_x = target.field_70181_x;
                this.field_70179_y = target.field_70179_y;

                // Set view rotations
                this.field_70177_z = (360 - target.field_70177_z) % 360; // This rotation is inverted because we're in reverse
                this.field_70125_A = (360 - target.field_70125_A) % 360; // This rotation is inverted because we're in reverse
                this.field_70126_B = (360 - target.field_70126_B) % 360; // This rotation is inverted because we're in reverse
                this.field_70127_C = (360 - target.field_70127_C) % 360; // This rotation is inverted because we're in reverse
            }

            // Nope!
            else
            {
                // Reset values
                this.field_70179_y = this.field_70181_x = this.field_70159_w = 0;
                // Zero motion and previous rotation equal to current hold the view still during
                // the countdown. deathDelay is never reset, so a target that recovers does not
                // restore it.
                this.field_70126_B = this.field_70177_z;
                this.field_70127_C = this.field_70125_A;

                // Decrease delay
                if (--deathDelay <= 0)
                    ArrowCamMod.instance.stopArrowCam();
            }
        }
    }

    @Override
    protected void func_70088_a()
    {
    }

    @Override
    protected boolean func_70041_e_()
    {
        return false;
    }

    @Override
    public boolean func_70067_L()
    {
        return false;
    }

    @Override
    public boolean func_70104_M()
    {
        return false;
    }

    @Override
    public boolean func_70075_an()
    {
        return false;
    }

    @Override
    public void func_70106_y()
    {
        super.func_70106_y();
        // Every removal of this entity also ends the arrow camera.
        ArrowCamMod.instance.stopArrowCam();
    }

    @Override
    public float func_70047_e()
    {
        return 0.0f;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public boolean func_90999_ad()
    {
        return false;
    }

    public void setTarget(EntityArrow arrow)
    {
        target = arrow;
    }

    public EntityArrow getTarget()
    {
        return target;
    }
}
