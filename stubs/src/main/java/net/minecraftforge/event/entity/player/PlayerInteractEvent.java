// Stand-in for Forge.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerInteractEvent extends Event {
    public static class EntityInteract extends PlayerInteractEvent {
        private final Entity target;

        /**
         * Takes only the target, unlike Forge's.
         */
        public EntityInteract(Entity target) { this.target = target; }
        public Entity getTarget() { return target; }
    }
}
