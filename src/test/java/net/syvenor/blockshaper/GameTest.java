package net.syvenor.blockshaper;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_3965;
import net.minecraft.Item;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeEach;

/** Starts the game stand-in through the loader, with a new server and released keys for every test. */
abstract class GameTest {
    static final class_2338 POS = new class_2338(0, 64, 0);
    final class_310 client = class_310.method_1551();
    MinecraftServer server;

    @BeforeEach
    void startGame() throws ReflectiveOperationException {
        keys(false, false);
        if (client.server != null) client.disconnect();
        ticks(6);
        server = MinecraftServer.start();
        client.field_1724.pos = new class_243(0.5, 64, -1.5);
        hold(net.minecraft.Blocks.PICKAXE);
    }

    void keys(boolean alt, boolean attack) {
        class_304.set(class_3675.class_307.field_1668, 342, alt);
        class_304.set(class_3675.class_307.MOUSE, 0, attack);
    }

    void hold(Item item) {
        client.field_1724.mainHand = new class_1799(item);
    }

    void mode(class_1657.GameMode mode) {
        client.field_1724.gameMode = mode;
    }

    /** Sets a block on the server; flag 2 sends it to the client, 16 keeps its neighbours as they are. */
    void set(class_2338 pos, class_2680 state) {
        server.world.method_8652(pos, state, 18);
    }

    class_2680 at(class_2338 pos) {
        class_2680 state = server.world.method_8320(pos);
        org.junit.jupiter.api.Assertions.assertEquals(state, client.field_1687.method_8320(pos), "client and server differ");
        return state;
    }

    void aim(class_2338 pos, class_2350 side, double x, double y, double z) {
        client.field_1765 = new class_3965(new class_243(pos.x() + x, pos.y() + y, pos.z() + z), side, pos);
    }

    /** Aims at an octant of the block at POS through its north or south face. */
    void aimOctant(int octant) {
        boolean south = (octant & 4) != 0;
        aim(POS, south ? class_2350.field_11035 : class_2350.field_11043, 0.25 + (octant & 1) * 0.5,
                0.25 + (octant >> 1 & 1) * 0.5, south ? 1 : 0);
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++) client.tick();
    }
}
