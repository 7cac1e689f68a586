// Stand-in for Minecraft: the client's start loads the mod as Forge does, then plays the README's commands.
package net.minecraft.client.main;

import java.io.*;
import java.lang.reflect.*;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class Main {
    /**
     * Unlike Minecraft's, which parses launch options, this takes a mod class name and then runs
     * each line of standard input as a command.
     */
    public static void main(String[] args) throws Exception {
        world();
        load(args[0]);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; )
            play(line);
    }

    public static void world() {
        Minecraft client = Minecraft.func_71410_x();
        client.field_71441_e = new World();
        client.field_71439_g = new EntityPlayer(client.field_71441_e);
        client.func_175607_a(client.field_71439_g);
    }

    public static void load(String name) throws Exception {
        Object mod = Class.forName(name).newInstance();
        for (Field field : mod.getClass().getFields())
            if (field.isAnnotationPresent(Mod.Instance.class))
                field.set(null, mod);
        // Forge hands each handler the event its parameter declares; here every public
        // @Mod.EventHandler method gets an FMLInitializationEvent.
        for (Method method : mod.getClass().getMethods())
            if (method.isAnnotationPresent(Mod.EventHandler.class))
                method.invoke(mod, new FMLInitializationEvent());
    }

    public static void play(String line) {
        Minecraft client = Minecraft.func_71410_x();
        String[] words = line.trim().split("\\s+");
        String command = String.join(" ", words);
        try {
            if (command.matches("sneak (on|off)")) {
                client.field_71439_g.sneaking = words[1].equals("on");
            } else if (command.matches("shoot( \\S+){6}( stray)?")) {
                EntityArrow arrow = new EntityArrow(client.field_71441_e);
                arrow.field_70165_t = Double.parseDouble(words[1]);
                arrow.field_70163_u = Double.parseDouble(words[2]);
                arrow.field_70161_v = Double.parseDouble(words[3]);
                arrow.field_70159_w = Double.parseDouble(words[4]);
                arrow.field_70181_x = Double.parseDouble(words[5]);
                arrow.field_70179_y = Double.parseDouble(words[6]);
                arrow.field_70250_c = words.length == 7 ? client.field_71439_g : null;
                client.field_71441_e.func_72838_d(arrow);
            } else if (command.matches("tick( \\S+)?")) {
                for (int n = words.length == 2 ? Integer.parseInt(words[1]) : 1; n > 0; n--) {
                    client.field_71441_e.func_72939_s();
                    MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
                    Entity view = client.func_175606_aa();
                    System.out.printf("%s %.2f %.2f %.2f motion %.2f %.2f %.2f yaw %.1f pitch %.1f%n", view.getClass().getSimpleName(), view.field_70165_t, view.field_70163_u, view.field_70161_v,
                            view.field_70159_w, view.field_70181_x, view.field_70179_y, view.field_70177_z, view.field_70125_A);
                }
            } else if (command.equals("click")) {
                System.out.println(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(client.func_175606_aa())) ? "cancelled" : "not cancelled");
            } else {
                throw new IllegalArgumentException();
            }
        } catch (IllegalArgumentException e) {
            System.out.println("cannot read: " + line);
        }
    }
}
