// Stand-in for Minecraft's world render state: the camera's.
package net.minecraft;

public class WorldRenderState {
    public final CameraRenderState field_63082;

    public WorldRenderState(class_243 camera) {
        field_63082 = new CameraRenderState(camera);
    }

    public static class CameraRenderState {
        public final class_243 field_63078;

        CameraRenderState(class_243 position) {
            field_63078 = position;
        }
    }
}
