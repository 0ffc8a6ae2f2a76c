// Stand-in for Minecraft's PlayerEntity: feet position, facing, game mode, sneaking, main hand.
package net.minecraft;

import java.util.UUID;

public abstract class class_1657 {
    public enum GameMode { SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR }

    private final class_1937 world;
    private final UUID uuid;
    public class_243 pos = new class_243(0, 0, 0);
    public class_2350 facing = class_2350.field_11043;
    public GameMode gameMode = GameMode.SURVIVAL;
    public boolean sneaking;
    public class_1799 mainHand = class_1799.EMPTY;

    protected class_1657(class_1937 world, UUID uuid) {
        this.world = world;
        this.uuid = uuid;
    }

    /** What the client tells the server of its player. */
    public void copyFrom(class_1657 other) {
        pos = other.pos;
        facing = other.facing;
        gameMode = other.gameMode;
        sneaking = other.sneaking;
        mainHand = other.mainHand;
    }

    public class_1937 method_73183() {
        return world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public boolean method_7325() {
        return gameMode == GameMode.SPECTATOR;
    }

    public boolean method_68878() {
        return gameMode == GameMode.CREATIVE;
    }

    public boolean method_7294() {
        return gameMode == GameMode.SURVIVAL || gameMode == GameMode.CREATIVE;
    }

    public double method_5707(class_243 point) {
        double x = point.field_1352 - pos.field_1352, y = point.field_1351 - pos.field_1351, z = point.field_1350 - pos.field_1350;
        return x * x + y * y + z * z;
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public boolean method_5715() {
        return sneaking;
    }

    /**
     * Does nothing here, where Minecraft starts the arm swing.
     */
    public void method_6104(class_1268 hand) {
    }
}
