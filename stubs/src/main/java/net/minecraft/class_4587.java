// Stand-in for Minecraft's MatrixStack: translations only.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new class_4665(0, 0, 0));
    }

    public void method_22903() {
        stack.push(stack.peek());
    }

    public void method_22904(double x, double y, double z) {
        class_4665 top = stack.pop();
        stack.push(new class_4665(top.x() + x, top.y() + y, top.z() + z));
    }

    public void method_22909() {
        stack.pop();
    }

    public class_4665 peek() {
        return stack.peek();
    }

    public record class_4665(double x, double y, double z) {}
}
