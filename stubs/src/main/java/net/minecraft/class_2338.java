// Stand-in for Minecraft's BlockPos.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    /**
     * Writes three ints, twelve bytes, where Minecraft packs the position into one long.
     */
    public static final class_9139<class_9129, class_2338> field_48404 = class_9139.of(
            (buffer, pos) -> buffer.bytes.putInt(pos.x).putInt(pos.y).putInt(pos.z),
            buffer -> new class_2338(buffer.bytes.getInt(), buffer.bytes.getInt(), buffer.bytes.getInt()));

    public class_2338 method_10062() {
        return this;
    }

    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    public class_2338 offset(class_2350 direction) {
        return new class_2338(x + direction.method_10148(), y + direction.method_10164(), z + direction.method_10165());
    }
}
