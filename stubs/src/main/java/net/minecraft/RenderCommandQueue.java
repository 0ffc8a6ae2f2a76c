// Stand-in for Minecraft's render command queue: records each custom draw and whether the game's outline was drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class RenderCommandQueue {
    public final List<Draw> draws = new ArrayList<>();
    public boolean gameOutline;

    /**
     * The callback runs at once and its vertices are kept, where Minecraft queues it to render
     * later.
     */
    public void method_73483(class_4587 matrices, class_1921 layer, Custom custom) {
        Draw draw = new Draw(layer, new ArrayList<>());
        custom.render(matrices.peek(), draw);
        draws.add(draw);
    }

    public interface Custom {
        void render(class_4587.class_4665 pose, class_4588 consumer);
    }

    public static class Vertex {
        public float x, y, z, red, green, blue, alpha, u, v, normalX, normalY, normalZ, width;
    }

    public record Draw(class_1921 layer, List<Vertex> vertices) implements class_4588 {
        private Vertex last() {
            return vertices.get(vertices.size() - 1);
        }

        @Override
        public class_4588 method_56824(class_4587.class_4665 pose, float x, float y, float z) {
            Vertex vertex = new Vertex();
            vertex.x = (float) (pose.x() + x);
            vertex.y = (float) (pose.y() + y);
            vertex.z = (float) (pose.z() + z);
            vertices.add(vertex);
            return this;
        }

        @Override
        public class_4588 method_22915(float red, float green, float blue, float alpha) {
            last().red = red;
            last().green = green;
            last().blue = blue;
            last().alpha = alpha;
            return this;
        }

        @Override
        public class_4588 method_22913(float u, float v) {
            last().u = u;
            last().v = v;
            return this;
        }

        @Override
        public class_4588 method_60803(int light) {
            return this;
        }

        /**
         * The pose is ignored and the normal stored as given, unlike Minecraft, which turns it by
         * the pose's normal matrix.
         */
        @Override
        public class_4588 method_60831(class_4587.class_4665 pose, float x, float y, float z) {
            last().normalX = x;
            last().normalY = y;
            last().normalZ = z;
            return this;
        }

        @Override
        public class_4588 method_75298(float width) {
            last().width = width;
            return this;
        }
    }
}
