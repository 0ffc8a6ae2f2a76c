// Stand-in for Minecraft's client main: starts the game with the mods on the class path and plays one short session.
package net.minecraft.client.main;

import net.minecraft.Blocks;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;

public class Main {
    /**
     * Unlike the game's main, ignores its arguments and plays a fixed session: it places stone,
     * aims at it and holds two inputs for 12 ticks.
     */
    public static void main(String[] args) throws ReflectiveOperationException {
        MinecraftServer server = MinecraftServer.start();
        class_310 client = class_310.method_1551();
        class_2338 pos = new class_2338(0, 64, 0);
        server.world.method_8652(pos, Blocks.STONE.method_9564(), 3);
        System.out.println("Placed stone at 0 64 0: " + state(server, client, pos));
        client.field_1724.pos = new class_243(0.5, 64, -1.5);
        client.field_1724.mainHand = new class_1799(Blocks.PICKAXE);
        System.out.println("Holding a pickaxe, aiming at the north face's upper west corner");
        client.field_1765 = new class_3965(new class_243(0.25, 64.75, 0), class_2350.field_11043, pos);
        class_304.set(class_3675.class_307.field_1668, 342, true);
        class_304.set(class_3675.class_307.MOUSE, 0, true);
        System.out.println("Holding Left Alt and attack");
        for (int tick = 1; tick <= 12; tick++) {
            client.tick();
            System.out.println("Tick " + tick + ": " + state(server, client, pos));
        }
        class_304.set(class_3675.class_307.MOUSE, 0, false);
        class_304.set(class_3675.class_307.field_1668, 342, false);
        System.out.println("Released attack and Left Alt");
    }

    private static String state(MinecraftServer server, class_310 client, class_2338 pos) {
        return "server " + server.world.method_8320(pos) + "; client " + client.field_1687.method_8320(pos);
    }
}
