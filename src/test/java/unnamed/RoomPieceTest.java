/*
 * Builds a StructureRoomPiece on a small stone pad and checks where its blocks land. The piece is
 * created at height 40 but is expected to settle on the ground at 64 once ground is there. It is
 * also expected to fill a hole under itself, to block a second piece placed over it, and to
 * rebuild the same rows after save and load.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.Test;

class RoomPieceTest {
    /**
     * Wide enough to cover the whole piece, so no part of it is clipped.
     */
    private static final BoundingBox AREA = new BoundingBox(-100, 0, -100, 100, 255, 100);

    /** Stone up to y 63, so the ground is at 64, with one water hole at (12, 63, 23). */
    private static World ground() {
        World world = new World(1L, WorldType.normal, new BiomeProvider(Biome.excludedBiomeA));
        for (int x = 0; x < 30; x++) {
            for (int z = 0; z < 30; z++) {
                for (int y = 60; y < 64; y++) {
                    world.setBlockState(x, y, z, Blocks.solid);
                }
            }
        }
        world.setBlockState(12, 63, 23, Blocks.fluid);
        return world;
    }

    /**
     * A 9 by 7 window in x and z starting at (10, 20), the footprint the first test expects the
     * piece to cover.
     */
    private static List<BlockState> rows(World world, int y) {
        List<BlockState> result = new ArrayList<>();
        for (int x = 10; x < 19; x++) {
            for (int z = 20; z < 27; z++) {
                result.add(world.getBlockState(x, y, z));
            }
        }
        return result;
    }

    @Test
    void builtOnTheGroundTurnedByItsOrientation() {
        List<StructurePiece> pieces = new ArrayList<>();
        StructureRoomPiece piece = StructureRoomPiece.createPiece(new StructureContext(), pieces, new Random(3L), 10, 40, 20, 1, 0);
        pieces.add(piece);
        World world = ground();
        piece.addComponentParts(world, new Random(3L), AREA);

        // Orientation 1 lays the 9 long strips along x: local (x, z) is world (18 - z, 20 + x).
        assertEquals(64, piece.getBoundingBox().y0);
        // Local (3, 1) maps to (18 − 1, 20 + 3) = (17, 23).
        assertSame(Blocks.CENTER_STRIP, world.getBlockState(17, 64, 23));
        assertSame(Blocks.BED_FLOOR, world.getBlockState(17, 64, 21));
        assertSame(Blocks.BORDER_BLOCK, world.getBlockState(18, 64, 23));
        assertSame(Blocks.BORDER_BLOCK, world.getBlockState(14, 64, 20));
        // The water hole under the footprint becomes foundation, while the stone under the piece
        // is left as it is.
        assertSame(Blocks.FOUNDATION_BLOCK, world.getBlockState(12, 63, 23));
        assertSame(Blocks.solid, world.getBlockState(17, 63, 21));
        assertSame(BlockState.AIR, world.getBlockState(17, 65, 23));
        // Every one of the 63 cells at ground level has been replaced.
        assertEquals(9 * 7, rows(world, 64).stream().filter(b -> b != Blocks.solid).count());

        // A piece starting inside the first piece's footprint is expected to be refused with null.
        assertNull(StructureRoomPiece.createPiece(new StructureContext(), pieces, new Random(3L), 14, 64, 22, 0, 0));
    }

    @Test
    void withoutGroundNothingIsBuiltUntilALaterCall() {
        StructureRoomPiece piece = StructureRoomPiece.createPiece(new StructureContext(), new ArrayList<>(), new Random(3L), 10, 40, 20, 1, 0);
        World empty = new World(1L, WorldType.normal, new BiomeProvider(Biome.excludedBiomeA));
        piece.addComponentParts(empty, new Random(3L), AREA);
        // With no ground the piece places nothing and keeps its starting height of 40.
        assertEquals(0, empty.getSurfaceHeight(17, 23));
        assertEquals(40, piece.getBoundingBox().y0);

        World world = ground();
        piece.addComponentParts(world, new Random(3L), AREA);
        // The same piece builds once a later call finds ground.
        assertSame(Blocks.CENTER_STRIP, world.getBlockState(17, 64, 23));
    }

    @Test
    void aReloadedPieceBuildsTheSameRows() {
        // Eight creation seeds; both copies build with the same Random, so any difference in the
        // rows would come from what save and load keep.
        for (long seed = 0; seed < 8; seed++) {
            StructureRoomPiece piece = StructureRoomPiece.createPiece(new StructureContext(), new ArrayList<>(), new Random(seed), 10, 40, 20, 1, 0);
            StructureRoomPiece loaded = new StructureRoomPiece();
            loaded.load(piece.save());

            World built = ground();
            World reloaded = ground();
            piece.addComponentParts(built, new Random(3L), AREA);
            loaded.addComponentParts(reloaded, new Random(3L), AREA);
            // Compared one block above the ground.
            assertEquals(rows(built, 65), rows(reloaded, 65));
            assertEquals(piece.getBoundingBox().x1, loaded.getBoundingBox().x1);
        }
    }
}
