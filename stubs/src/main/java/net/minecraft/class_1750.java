// Stand-in for Minecraft's ItemPlacementContext: the block goes into the hit block when that is air, else beside it.
package net.minecraft;

public class class_1750 {
    public final class_3965 hit;
    private final class_1657 player;
    private final class_2338 pos;

    public class_1750(class_1657 player, class_3965 hit) {
        this.player = player;
        this.hit = hit;
        class_2338 clicked = hit.method_17777();
        pos = method_8045().method_8320(clicked).method_26215() ? clicked : clicked.offset(hit.method_17780());
    }

    public class_1657 method_8036() {
        return player;
    }

    public class_1937 method_8045() {
        return player.method_73183();
    }

    public class_2338 method_8037() {
        return pos;
    }
}
