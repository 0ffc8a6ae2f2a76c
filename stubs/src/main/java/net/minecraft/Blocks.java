// Stand-in for Minecraft's Blocks and Items: the registered blocks, a pickaxe and an axe.
package net.minecraft;

public final class Blocks {
    public static final class_7922<class_2248> REGISTRY = new class_7922<>();
    private static final class_6862<class_2248> PICKAXE_MINEABLE = class_3481.field_33715;
    private static final class_6862<class_2248> AXE_MINEABLE = class_3481.field_33713;
    private static final class_2498 STONE_SOUNDS = new class_2498("stone");
    private static final class_2498 WOOD_SOUNDS = new class_2498("wood");

    public static final class_2248 AIR = REGISTRY.register("air", new class_2248(0.0F, null, STONE_SOUNDS));
    public static final class_2248 STONE = REGISTRY.register("stone", new class_2248(1.5F, PICKAXE_MINEABLE, STONE_SOUNDS));
    public static final class_2510 STONE_STAIRS = REGISTRY.register("stone_stairs", new class_2510(1.5F, PICKAXE_MINEABLE, STONE_SOUNDS));
    public static final class_2482 STONE_SLAB = REGISTRY.register("stone_slab", new class_2482(2.0F, PICKAXE_MINEABLE, STONE_SOUNDS));
    public static final class_2248 OAK_PLANKS = REGISTRY.register("oak_planks", new class_2248(2.0F, AXE_MINEABLE, WOOD_SOUNDS));
    public static final class_2510 OAK_STAIRS = REGISTRY.register("oak_stairs", new class_2510(2.0F, AXE_MINEABLE, WOOD_SOUNDS));
    public static final class_2482 OAK_SLAB = REGISTRY.register("oak_slab", new class_2482(2.0F, AXE_MINEABLE, WOOD_SOUNDS));
    public static final class_2248 BRICKS = REGISTRY.register("bricks", new class_2248(2.0F, PICKAXE_MINEABLE, STONE_SOUNDS));
    public static final class_2510 BRICK_STAIRS = REGISTRY.register("brick_stairs", new class_2510(2.0F, PICKAXE_MINEABLE, STONE_SOUNDS));
    public static final class_2482 BRICK_SLAB = REGISTRY.register("brick_slab", new class_2482(2.0F, PICKAXE_MINEABLE, STONE_SOUNDS));
    public static final class_2248 BAMBOO = REGISTRY.register("bamboo", new class_2248(1.0F, AXE_MINEABLE, WOOD_SOUNDS));
    public static final class_2248 BAMBOO_PLANKS = REGISTRY.register("bamboo_planks", new class_2248(2.0F, AXE_MINEABLE, WOOD_SOUNDS));
    public static final class_2510 BAMBOO_STAIRS = REGISTRY.register("bamboo_stairs", new class_2510(2.0F, AXE_MINEABLE, WOOD_SOUNDS));
    public static final class_2482 BAMBOO_SLAB = REGISTRY.register("bamboo_slab", new class_2482(2.0F, AXE_MINEABLE, WOOD_SOUNDS));
    public static final class_2248 DIRT = REGISTRY.register("dirt", new class_2248(0.5F, class_3481.field_33716, new class_2498("gravel")));
    public static final class_2354 OAK_FENCE = REGISTRY.register("oak_fence", new class_2354(2.0F, AXE_MINEABLE, WOOD_SOUNDS));
    public static final class_2389 GLASS_PANE = REGISTRY.register("glass_pane", new class_2389(0.3F, null, new class_2498("glass")));
    public static final class_2544 COBBLESTONE_WALL = REGISTRY.register("cobblestone_wall", new class_2544(2.0F, PICKAXE_MINEABLE, STONE_SOUNDS));
    public static final class_2323 OAK_DOOR = REGISTRY.register("oak_door", new class_2323(3.0F, AXE_MINEABLE, WOOD_SOUNDS));
    public static final class_2244 RED_BED = REGISTRY.register("red_bed", new class_2244(0.2F, null, WOOD_SOUNDS));
    public static final class_2404 WATER = REGISTRY.register("water", new class_2404());

    /**
     * Unlike Minecraft, which keeps tools in Items, the pickaxe and axe are fields here; each
     * mines the blocks of its tag at speed 6 and anything else at 1.
     */
    public static final Item PICKAXE = new Item(PICKAXE_MINEABLE, 6.0F);
    public static final Item AXE = new Item(AXE_MINEABLE, 6.0F);
}
