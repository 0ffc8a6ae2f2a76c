// Stand-in for Minecraft's World: block states by position, flags 1 and 16, and records of notifications, sounds, particles and drops.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 implements class_1922 {
    final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_2338> notified = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();
    public final List<class_2388> particles = new ArrayList<>();
    public final List<class_1799> drops = new ArrayList<>();
    public int border = 29999984;

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.method_9564());
    }

    public abstract boolean method_8608();

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        return method_30092(pos, state, flags, 512);
    }

    public boolean method_30092(class_2338 pos, class_2680 state, int flags, int maxUpdateDepth) {
        if (method_8320(pos) == state) return false;
        blocks.put(pos, state);
        changed(pos, state, flags);
        if ((flags & 1) != 0) method_8452(pos, state.method_26204());
        if ((flags & 16) == 0 && maxUpdateDepth > 0) state.method_30101(this, pos, flags, maxUpdateDepth);
        return true;
    }

    protected void changed(class_2338 pos, class_2680 state, int flags) {
    }

    /** Neighbour notifications: the six neighbours are recorded as notified. */
    public void method_8452(class_2338 pos, class_2248 source) {
        for (class_2350 direction : class_2350.values()) notified.add(pos.offset(direction));
    }

    public boolean method_8505(class_1657 player, class_2338 pos) {
        return Math.abs(pos.x()) < border && Math.abs(pos.z()) < border;
    }

    /**
     * No block entities exist in this stub, so this is always null.
     */
    public Object method_8321(class_2338 pos) {
        return null;
    }

    /**
     * The sound is only recorded; nothing plays.
     */
    public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    public void method_8406(class_2388 effect, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        particles.add(effect);
    }
}
