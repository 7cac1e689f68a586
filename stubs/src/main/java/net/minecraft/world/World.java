// Stand-in for Minecraft: a world that spawns, updates and removes entities.
package net.minecraft.world;

import java.util.*;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/**
 * Concrete here; Minecraft's World is abstract.
 */
public class World {
    public final List<Entity> entities = new ArrayList<>();
    private final Map<List<Integer>, Chunk> chunks = new HashMap<>();

    public Chunk func_175726_f(BlockPos pos) {
        // Creates a loaded chunk the first time a position is asked for.
        return chunks.computeIfAbsent(Arrays.asList(pos.x >> 4, pos.z >> 4), key -> new Chunk());
    }

    public boolean func_72838_d(Entity entity) {
        return !MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity)) && entities.add(entity);
    }

    public void func_72939_s() {
        for (Entity entity : new ArrayList<>(entities))
            if (!entity.field_70128_L) {
                entity.func_70071_h_();
                if (entity.mount != null) {
                    entity.field_70165_t = entity.mount.field_70165_t;
                    entity.field_70163_u = entity.mount.field_70163_u;
                    entity.field_70161_v = entity.mount.field_70161_v;
                }
            }
        entities.removeIf(entity -> entity.field_70128_L);
    }
}
