package net.syvenor.blockshaper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2354;
import net.minecraft.class_2389;
import net.minecraft.class_243;
import net.minecraft.class_2482;
import net.minecraft.class_2510;
import net.minecraft.class_2544;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_2760;
import net.minecraft.class_2771;
import net.minecraft.class_2778;
import net.minecraft.class_2960;
import net.minecraft.class_3481;
import net.minecraft.class_4778;
import net.minecraft.class_7923;

/**
 * Shape system. Every solid block that can be shaped is reduced to an 8-bit
 * mask over the 2x2x2 grid of its containing block. Bit
 * {@code x + 2*y + 4*z} is set if that octant is solid.
 *
 * <ul>
 *   <li>Stair families give exact whole, half and stair tiers:
 *       255 / half(s) / stair mask.</li>
 *   <li>Slabs give whole and half tiers.</li>
 *   <li>Fences, panes and walls give a centre post plus each independently
 *       present N/E/S/W arm (a 5-bit mask): breaking an arm leaves any other arms.</li>
 * </ul>
 *
 * Geometry is returned as plain float arrays.
 */
public final class ShapeUtil {

    /** Bit for octant (x, y, z) with each coordinate either 0 or 1. */
    private static int bit(int x, int y, int z) {
        // The result is always one of bits 0..7 for coordinates 0 or 1; e.g. (1,1,0) gives 1 << 3
        // = 8.
        return 1 << (x + 2 * y + 4 * z);
    }

    /** Full mask of the bottom (y=0) or top (y=1) half. */
    private static int halfMask(int y) {
        // halfMask(0) = bits 0,1,4,5 = 51 and halfMask(1) = bits 2,3,6,7 = 204; together they make
        // 255.
        int m = 0;
        for (int x = 0; x < 2; x++)
            for (int z = 0; z < 2; z++) m |= bit(x, y, z);
        return m;
    }

    /** Whether octant column (x, z) lies on the {@code dir} side of the block. */
    private static boolean in(class_2350 dir, int x, int z) {
        return switch (dir) {
            case field_11034 -> x == 1;
            case field_11039 -> x == 0;
            case field_11035 -> z == 1;
            case field_11043 -> z == 0;
            // Vertical directions match no column, so a stair side that resolves to one adds no
            // octants.
            default -> false;
        };
    }

    /** Octant occupancy mask for a stair state (real Minecraft stair geometry). */
    private static int stairMask(class_2350 facing,
                                 class_2760 half,
                                 class_2778 shape) {
        // The half property picks which layer is filled completely; the step goes in the other
        // layer.
        int baseY = half == class_2760.field_12617 ? 0 : 1;
        int otherY = 1 - baseY;
        int mask = halfMask(baseY);
        var left = facing.method_10160();
        var right = facing.method_10170();
        for (int x = 0; x < 2; x++) {
            for (int z = 0; z < 2; z++) {
                boolean back = in(facing, x, z);
                // With 4 base octants, the shape on its own gives 6 octants, the && shapes give 5
                // (one column), and the || shapes give 7 (three columns).
                boolean solid = switch (shape) {
                    case field_12710 -> back;
                    case field_12708 -> back && in(left, x, z);
                    case field_12709 -> back && in(right, x, z);
                    case field_12712 -> back || in(left, x, z);
                    case field_12713 -> back || in(right, x, z);
                };
                if (solid) mask |= bit(x, otherY, z);
            }
        }
        return mask;
    }

    private record Family(class_2248 full,
                          class_2248 stairs,
                          class_2248 slab,
                          Map<Integer, class_2680> byMask) {}

    /**
     * Written only inside the synchronized block in families(), after the map is fully built;
     * volatile is what lets other threads see that map complete.
     */
    private static volatile Map<class_2248, Family> families = null;

    private static Map<class_2248, Family> families() {
        // The field is read once into a local so the fast path costs a single volatile read.
        var f = families;
        if (f == null) {
            synchronized (ShapeUtil.class) {
                f = families;
                if (f == null) { f = build(); families = f; }
            }
        }
        return f;
    }

    /**
     * Discover every stair+slab family in the registry. For each stair block we
     * pair its sibling slab ({@code <base>_slab}) and find the matching full
     * block by name within the stair's namespace, so each family builds its own
     * state-to-mask table from the real shapes.
     */
    private static Map<class_2248, Family> build() {
        var familyOf = new HashMap<class_2248, Family>();
        var byId = new HashMap<class_2960, class_2248>();
        for (var b : class_7923.field_41175) {
            byId.put(class_7923.field_41175.method_10221(b), b);
        }
        for (var block : class_7923.field_41175) {
            if (!(block instanceof class_2510)) continue;
            var id = class_7923.field_41175.method_10221(block);
            var path = id.method_12832();
            if (!path.endsWith("_stairs")) continue;
            // E.g. "stone_stairs" gives the base "stone", the slab "stone_slab" and full
            // candidates "stone_planks", "stone", "stones" and "stone_block".
            var base = path.substring(0, path.length() - "_stairs".length());
            var slab = find(byId, id.method_12836(), base + "_slab");
            // A stair with no slab of the right type in the same namespace forms no family, so
            // mask() returns -1 for it.
            if (!(slab instanceof class_2482)) continue;
            // Resolve the corresponding full block. Candidate patterns, in order:
            //   <base> + "_planks"
            //   <base>
            //   <base> + "s"
            //   <base> + "_block"
            class_2248 full = null;
            for (var cand : new String[]{ base + "_planks", base, base + "s", base + "_block" }) {
                var b = find(byId, id.method_12836(), cand);
                // The first candidate that is neither a stair nor a slab wins, so the order of the
                // candidates matters: planks come before the bare base, which may name a plant.
                if (b != null && !(b instanceof class_2510)
                        && !(b instanceof class_2482)) { full = b; break; }
            }
            if (full == null) continue;

            var map = new HashMap<Integer, class_2680>();
            map.put(255, full.method_9564());
            for (var s : slab.method_9595().method_11662()) {
                // Only non-waterlogged states go in the table; cut() copies the flag back onto the
                // result.
                if (s.method_11654(class_2741.field_12508)) continue;
                var type = s.method_11654(class_2482.field_11501);
                if (type == class_2771.field_12681) map.putIfAbsent(halfMask(0), s);
                if (type == class_2771.field_12679) map.putIfAbsent(halfMask(1), s);
            }
            // Several stair states can share one mask. putIfAbsent keeps the first one in
            // state-list order, so that facing is what a cut produces.
            for (var s : block.method_9595().method_11662()) {
                if (s.method_11654(class_2741.field_12508)) continue;
                int m = stairMask(s.method_11654(class_2510.field_11571),
                        s.method_11654(class_2510.field_11572),
                        s.method_11654(class_2510.field_11565));
                map.putIfAbsent(m, s);
            }
            var fam = new Family(full, block, slab, map);
            // If two stair blocks resolve to the same full block or slab, the later family
            // overwrites that key.
            familyOf.put(full, fam);
            familyOf.put(block, fam);
            familyOf.put(slab, fam);
        }
        return familyOf;
    }

    private static class_2248 find(Map<class_2960, class_2248> byId, String ns, String path) {
        return byId.get(class_2960.method_60655(ns, path));
    }

    /** Octant mask for a state belonging to a stair/slab family. */
    private static int maskOf(class_2680 state, Family f) {
        var block = state.method_26204();
        // Anything that is neither the family's full block nor its slab is read as the stair,
        // using the stair properties.
        if (block == f.full) return 255;
        if (block == f.slab) {
            var type = state.method_11654(class_2482.field_11501);
            return switch (type) {
                case field_12681 -> halfMask(0);
                case field_12679 -> halfMask(1);
                // The field_12682 slab type is reported as 255, so cutting it removes an octant
                // from a whole block.
                case field_12682 -> 255;
            };
        }
        return stairMask(state.method_11654(class_2510.field_11571),
                state.method_11654(class_2510.field_11572),
                state.method_11654(class_2510.field_11565));
    }

    /** Bitmask for any supported state, or {@code -1} if unsupported. */
    public static int mask(class_2680 state) {
        // Cross blocks return a 5-bit connection mask (0..31). This is a different encoding from
        // the octant masks, so the two kinds cannot be compared.
        if (isCross(state)) return crossMask(state);
        var f = families().get(state.method_26204());
        return f == null ? -1 : maskOf(state, f);
    }

    public static boolean isShapable(class_2680 state) {
        // Every cross state counts as shapable, even one whose mask is 0.
        return mask(state) >= 0;
    }

    /**
     * Whether {@code tool} mines {@code state} faster than by hand, or the state
     * is in none of the checked tool tags.
     */
    public static boolean toolWorks(class_1799 tool, class_2680 state) {
        if (tool.method_7924(state) > 1.0f) return true;
        // States in none of these four tags count as workable with any tool.
        return !(state.method_26164(class_3481.field_33715)
                || state.method_26164(class_3481.field_33713)
                || state.method_26164(class_3481.field_33716)
                || state.method_26164(class_3481.field_33714));
    }

    public static boolean canCut(class_2680 state, int octant) {
        return cut(state, octant) != null;
    }

    /** Whether ANY piece can be removed from this state. */
    public static boolean canCutAny(class_2680 state) {
        // For cross blocks only pieces 0..4 can succeed; 5..7 always give null.
        for (int o = 0; o < 8; o++) if (canCut(state, o)) return true;
        return false;
    }

    /** Resulting state, or {@code null} if the cut is unsupported / would be invalid. */
    public static class_2680 cut(class_2680 state, int octant) {
        if (isWall(state)) {
            if (octant == 0) {
                // Removing the raised post leaves only the block's fluid behind.
                return state.method_11654(class_2741.field_12519)
                        ? state.method_26227().method_15759()
                        : null;
            }
            // Pieces 1..4 are N, E, S, W, matching wallProp and armProp. Cutting an absent arm
            // gives null.
            if (octant >= 1 && octant <= 4 && armPresent(state, octant)) {
                return cutWallArm(state, octant);
            }
            return null;
        }
        if (isCross(state)) {
            // A fence or pane post (piece 0) is never removable here.
            if (octant >= 1 && octant <= 4 && armPresent(state, octant)) {
                return state.method_11657(armProp(octant), false);
            }
            return null;
        }
        var f = families().get(state.method_26204());
        if (f == null) return null;
        int m = maskOf(state, f);
        // Out-of-range octants fail the next check: 8 tests bit 256 and -1 tests the sign bit, and
        // no mask sets either.
        int bit = 1 << octant;
        if ((m & bit) == 0) return null;
        // Masks with no matching state give null. E.g. a bottom slab (51) minus one octant leaves
        // 3 octants, which has no state, and emptying the block leaves 0, which is never stored.
        var result = f.byMask.get(m & ~bit);
        if (result == null) return null;
        // The table holds only non-waterlogged states: carry the flag over
        // when the result can hold it.
        if (state.method_28498(class_2741.field_12508)
                && result.method_28498(class_2741.field_12508)) {
            result = result.method_11657(class_2741.field_12508,
                    state.method_11654(class_2741.field_12508));
        }
        return result;
    }

    /** Cross-sections we shape: fences/panes (post + 4 arms) and walls (centre + 4 arms). */
    public static boolean isCross(class_2680 state) {
        var block = state.method_26204();
        return block instanceof class_2354
                || block instanceof class_2389
                || block instanceof class_2544;
    }

    private static boolean isWall(class_2680 state) {
        return state.method_26204() instanceof class_2544;
    }

    private static class_2754<class_4778> wallProp(int piece) {
        return switch (piece) {
            case 1 -> class_2741.field_22175;
            case 2 -> class_2741.field_22174;
            case 3 -> class_2741.field_22176;
            default -> class_2741.field_22177;
        };
    }

    private static boolean armPresent(class_2680 state,
                                      int piece) {
        if (isWall(state)) {
            // Any arm value other than field_22178 counts as present.
            return state.method_11654(wallProp(piece)) != class_4778.field_22178;
        }
        return state.method_11654(armProp(piece));
    }

    /** Whether hitting this piece should shatter the whole block rather than chip. */
    public static boolean breaksWhole(class_2680 state,
                                      int piece) {
        // Removing a wall's centre post takes the whole wall with it.
        return isWall(state) && piece == 0;
    }

    /**
     * Removes one arm of a wall. The post is raised when no arm is left or the
     * remaining arms don't pair up on both axes; otherwise, if a tall opposite
     * pair remains, the post is lowered. In any other case it stays as it was.
     */
    private static class_2680 cutWallArm(class_2680 state, int octant) {
        var next = state.method_11657(wallProp(octant), class_4778.field_22178);
        var north = next.method_11654(class_2741.field_22175);
        var east = next.method_11654(class_2741.field_22174);
        var south = next.method_11654(class_2741.field_22176);
        var west = next.method_11654(class_2741.field_22177);

        boolean northNone = north == class_4778.field_22178;
        boolean eastNone = east == class_4778.field_22178;
        boolean southNone = south == class_4778.field_22178;
        boolean westNone = west == class_4778.field_22178;
        // Opposite arms must match. E.g. if only N remains, northNone != southNone, so the post is
        // raised; if N and S remain, it is not.
        boolean raise = northNone && eastNone && southNone && westNone
                || northNone != southNone || eastNone != westNone;
        // field_22180 is the value outlineBox draws at full height (top = 1).
        boolean tallPair = north == class_4778.field_22180 && south == class_4778.field_22180
                || east == class_4778.field_22180 && west == class_4778.field_22180;

        if (raise) {
            next = next.method_11657(class_2741.field_12519, true);
        } else if (tallPair) {
            next = next.method_11657(class_2741.field_12519, false);
        }
        return next;
    }

    private static boolean isFence(class_2680 state) {
        return state.method_26204() instanceof class_2354;
    }

    /** Horizontal block property for a piece (0..4). 0 centre handled separately. */
    private static class_2746 armProp(int piece) {
        return switch (piece) {
            case 1 -> class_2741.field_12489;
            case 2 -> class_2741.field_12487;
            case 3 -> class_2741.field_12540;
            case 4 -> class_2741.field_12527;
            default -> null;
        };
    }

    /** Connection mask for a cross state: bit0 = centre/post, bits1-4 = N,E,S,W. */
    private static int crossMask(class_2680 state) {
        int mask;
        if (isWall(state)) {
            // Bit 0 is the post, following field_12519, so a wall without a raised post and
            // without arms has mask 0.
            mask = state.method_11654(class_2741.field_12519) ? 1 : 0;
        } else {
            mask = 1; // Fences/panes always have their centre/post model.
        }
        for (int piece = 1; piece <= 4; piece++) {
            if (armPresent(state, piece)) mask |= 1 << piece;
        }
        return mask;
    }

    /**
     * Sub-block piece index under the hit point, or {@code -1} for a cross
     * block whose click point doesn't overlap any actual geometry. Cross blocks
     * hit-test against their sparse outline boxes so a miss past the fence
     * returns no piece. Contiguous solids reduce to the 2x2x2 split by which
     * half of each axis the point falls in.
     */
    public static int pieceAt(class_2680 state, class_243 local, class_2350 side) {
        // Stepping 0.01 against the hit face moves a point on a boundary into the block. E.g. a
        // hit on the top face at y = 1.0 becomes 0.99, and a hit on an east face at x = 0.5
        // becomes 0.49, which is octant column 0.
        double x = local.field_1352 - side.method_10148() * 0.01;
        double y = local.field_1351 - side.method_10164() * 0.01;
        double z = local.field_1350 - side.method_10165() * 0.01;
        if (isCross(state)) {
            int mask = crossMask(state);
            // The small tolerance keeps hits exactly on a box edge from missing through float
            // rounding.
            double eps = 0.002;
            // Pieces are tested in order 0..4, so where boxes touch, the post takes the hit.
            for (int piece = 0; piece <= 4; piece++) {
                if (((mask >> piece) & 1) == 0) continue;
                var box = outlineBox(state, piece);
                if (x >= box[0] - eps && x <= box[3] + eps
                        && y >= box[1] - eps && y <= box[4] + eps
                        && z >= box[2] - eps && z <= box[5] + eps) {
                    return piece;
                }
            }
            return -1;
        }
        // A point at exactly 0.5 goes to the upper half of that axis.
        int ix = x >= 0.5 ? 1 : 0;
        int iy = y >= 0.5 ? 1 : 0;
        int iz = z >= 0.5 ? 1 : 0;
        return ix + 2 * iy + 4 * iz;
    }

    /**
     * Outline box for a piece: {@code {minX,minY,minZ,maxX,maxY,maxZ}} in the block's local
     * 0..1 space. Solid blocks return the matching 2x2x2 octant; cross blocks return their
     * sparse post or arm.
     */
    public static float[] outlineBox(class_2680 state, int piece) {
        if (!isCross(state)) {
            // This is the inverse of bit(). E.g. piece 5 gives {0.5, 0, 0.5, 1, 0.5, 1}.
            float minX = (piece & 1) * 0.5f;
            float minY = ((piece >> 1) & 1) * 0.5f;
            float minZ = ((piece >> 2) & 1) * 0.5f;
            return new float[]{minX, minY, minZ, minX + 0.5f, minY + 0.5f, minZ + 0.5f};
        }
        if (isWall(state)) {
            boolean up = state.method_11654(class_2741.field_12519);
            if (piece == 0) return new float[]{0.25f, 0f, 0.25f, 0.75f, 1f, 0.75f};
            float top = state.method_11654(wallProp(piece)) == class_4778.field_22180 ? 1f : 0.875f;
            float al = 0.3125f, ah = 0.6875f;     // 5..11
            // With a raised post the arm stops at the post's edge, otherwise at the centre.
            float end = up ? 0.25f : 0.5f, start = up ? 0.75f : 0.5f;
            return switch (piece) {
                case 1 -> new float[]{al, 0f, 0f, ah, top, end};
                case 2 -> new float[]{start, 0f, al, 1f, top, ah};
                case 3 -> new float[]{al, 0f, start, ah, top, 1f};
                default -> new float[]{0f, 0f, al, end, top, ah};
            };
        }
        boolean fence = isFence(state);
        float postHalf = fence ? 0.125f : 0.0625f; // 6..10 fence post / 7..9 pane post
        float armHalf = fence ? 0.125f : 0.0625f;  // arms as wide as the post
        float lo = 0.5f - postHalf, hi = 0.5f + postHalf;
        float al = 0.5f - armHalf, ah = 0.5f + armHalf;
        float yLow = 0f, yHigh = 1f;                 // the arm spans the full height
        return switch (piece) {
            case 0 -> new float[]{lo, 0f, lo, hi, 1f, hi};
            // Arms start at the post's faces (lo/hi), so arm and post boxes never overlap.
            case 1 -> new float[]{al, yLow, 0f, ah, yHigh, lo};
            case 2 -> new float[]{hi, yLow, al, 1f, yHigh, ah};
            case 3 -> new float[]{al, yLow, hi, ah, yHigh, 1f};
            default -> new float[]{0f, yLow, al, lo, yHigh, ah};
        };
    }

    /**
     * The boxes used to draw cracks on a piece. A fence arm is drawn as its two rails
     * rather than one full-height box.
     */
    public static List<float[]> crackBoxes(class_2680 state, int piece) {
        float[] outline = outlineBox(state, piece);
        // Panes, walls and fence posts are drawn as their single outline box.
        if (!isFence(state) || piece == 0) return List.of(outline);

        final float lo = 7f / 16f, hi = 9f / 16f;
        // Rails span 6..9/16 and 12..15/16 in height and are 2/16 wide (7..9/16).
        float[][] rails = { { 6f / 16f, 9f / 16f }, { 12f / 16f, 15f / 16f } };
        List<float[]> out = new ArrayList<>();
        for (float[] rail : rails) {
            // Each rail copies the arm's outline, so it keeps the arm's length along its axis.
            float[] b = outline.clone();
            b[1] = rail[0];
            b[4] = rail[1];
            // North/south arms run along Z, so narrow them in X; east/west arms are narrowed in Z.
            if (piece == 1 || piece == 3) {
                b[0] = lo;
                b[3] = hi;
            } else {
                b[2] = lo;
                b[5] = hi;
            }
            out.add(b);
        }
        return out;
    }
}
