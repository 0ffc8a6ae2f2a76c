// Stand-in for Minecraft's PacketCodecs.
package net.minecraft;

public final class class_9135 {
    public static final class_9139<class_9129, Boolean> field_48547 =
            class_9139.of((buffer, value) -> buffer.bytes.put((byte) (value ? 1 : 0)), buffer -> buffer.bytes.get() != 0);
    public static final class_9139<class_9129, Integer> field_49675 =
            class_9139.of((buffer, value) -> buffer.bytes.putInt(value), buffer -> buffer.bytes.getInt());
}
