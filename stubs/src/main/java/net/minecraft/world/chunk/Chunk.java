// Stand-in for Minecraft: chunks are loaded until told otherwise.
package net.minecraft.world.chunk;

public class Chunk {
    public boolean loaded = true;

    public boolean func_177410_o() { return loaded; }
}
