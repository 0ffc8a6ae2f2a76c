// Stand-in for Minecraft's BlockSoundGroup: block.<name>.break and block.<name>.hit.
package net.minecraft;

public class class_2498 {
    private final String name;

    public class_2498(String name) {
        this.name = name;
    }

    public class_3414 method_10595() {
        return new class_3414(class_2960.method_60656("block." + name + ".break"));
    }

    public class_3414 method_10596() {
        return new class_3414(class_2960.method_60656("block." + name + ".hit"));
    }

    /**
     * Volume and pitch stay 1; Minecraft's groups set their own.
     */
    public float method_10597() {
        return 1.0F;
    }

    public float method_10599() {
        return 1.0F;
    }
}
