/*
 * A room piece of a generated structure, sized by a 7 by 4 by 9 box turned by its orientation.
 * createPiece builds it only where the box passes findIntersecting and overlaps no piece in the
 * list. Construction draws two block states, kept as state ids on save and load. addComponentParts
 * snaps the box to the ground once, then clears the space, lays a bordered floor and sets the two
 * drawn blocks along its bands.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StructureRoomPiece extends StructurePiece {
   /**
    * Set on floor columns 1 and 2; blockB goes on columns 4 and 5.
    */
   private BlockState blockA;
   private BlockState blockB;

   public StructureRoomPiece() {
   }

   public StructureRoomPiece(
           StructureContext context, int type, Random random, BoundingBox box, int orientation
   ) {
      super(context, type);
      this.orientation = orientation;
      this.boundingBox = box;
      this.blockA = this.randomBlock(random);
      this.blockB = this.randomBlock(random);
   }

   @Override
   protected void saveAdditional(CompoundTag tag) {
      super.saveAdditional(tag);
      tag.put("CA",
              BlockState.stateIds.getId(this.blockA)
      );
      tag.put("CB",
              BlockState.stateIds.getId(this.blockB)
      );
   }

   @Override
   protected void readAdditional(CompoundTag tag) {
      super.readAdditional(tag);
      // The ids only round-trip if stateIds maps them the same way when saving and loading.
      this.blockA = BlockState.stateIds.byId(tag.getInt("CA"));
      this.blockB = BlockState.stateIds.byId(tag.getInt("CB"));
   }

   private BlockState randomBlock(Random random) {
      // Values 0 and 1 each pick a named block with chance 1 in 5; 2, 3 and 4 fall to the default,
      // so it comes up 3 times in 5.
      switch(random.nextInt(5)) {
         case 0:
            return Blocks.PRIMARY_ROW_BLOCK;
         case 1:
            return Blocks.SECONDARY_ROW_BLOCK;
         default:
            return Blocks.DEFAULT_ROW_BLOCK;
      }
   }

   public static StructureRoomPiece createPiece(StructureContext context, List list
                                                      , Random random, int x, int y, int z, int orientation, int type) {
      BoundingBox box = BoundingBox.createBox(x,
              y,
              z,
              0,
              0,
              0,
              7,
              4,
              9,
              orientation);
      // Returns null when the box fails either test, so callers must check before adding the
      // piece.
      return findIntersecting(box) && StructurePieces.findCollisionPiece(list, box) == null ?
              new StructureRoomPiece(context, type, random, box, orientation) :
              null;
   }

   @Override
   public boolean addComponentParts(World world, Random random, BoundingBox box) {
      // A negative groundLevel marks it as not yet found, so the search and the move happen once
      // per piece.
      if (this.groundLevel < 0) {
         this.groundLevel = this.findGroundLevel(world, box);
         if (this.groundLevel < 0) {
            // No ground found: nothing is placed, yet true is still returned.
            return true;
         }

         // Shifts the box so y0 becomes groundLevel, with the floor on the ground: y1 is y0 + 4 - 1.
         // For example, ground 64 with y0 60 moves up by 4.
         this.boundingBox.move(0, this.groundLevel - this.boundingBox.y1 + 4 - 1, 0);
      }

      // Clears the whole 7 by 9 footprint from y 1 to 4 before anything is laid.
      this.fillBox(world,
              box,
              0,
              1,
              0,
              6,
              4,
              8,
              Blocks.EMPTY_FILL,
              Blocks.EMPTY_FILL,
              false);
      // Across x 0 to 6 the floor runs border, two band columns, centre strip, two band columns,
      // border; this is the first band.
      this.fillBox(world,
              box,
              1,
              0,
              1,
              2,
              0,
              7,
              Blocks.BED_FLOOR,
              Blocks.BED_FLOOR,
              false);
      this.fillBox(world,
              box,
              4,
              0,
              1,
              5,
              0,
              7,
              Blocks.BED_FLOOR,
              Blocks.BED_FLOOR,
              false);
      // These four fills ring the floor at x 0, x 6, z 0 and z 8.
      this.fillBox(world,
              box,
              0,
              0,
              0,
              0,
              0,
              8,
              Blocks.BORDER_BLOCK,
              Blocks.BORDER_BLOCK,
              false);
      this.fillBox(world,
              box,
              6,
              0,
              0,
              6,
              0,
              8,
              Blocks.BORDER_BLOCK,
              Blocks.BORDER_BLOCK,
              false);
      this.fillBox(world,
              box,
              1,
              0,
              0,
              5,
              0,
              0,
              Blocks.BORDER_BLOCK,
              Blocks.BORDER_BLOCK,
              false);
      this.fillBox(world,
              box,
              1,
              0,
              8,
              5,
              0,
              8,
              Blocks.BORDER_BLOCK,
              Blocks.BORDER_BLOCK,
              false);
      this.fillBox(world,
              box,
              3,
              0,
              1,
              3,
              0,
              7,
              Blocks.CENTER_STRIP,
              Blocks.CENTER_STRIP,
              false);

      // Runs along z 1 to 7, the same span as the floor bands, setting one block per band column
      // at y 1; the third argument is a fresh draw from MathHelper.nextInt(random, 2, 7) each
      // time.
      for (int i = 1; i <= 7; i++) {
         this.placeBlock(world,
                 this.blockA,
                 MathHelper.nextInt(random, 2, 7),
                 1,
                 1,
                 i,
                 box);
         this.placeBlock(world,
                 this.blockA,
                 MathHelper.nextInt(random, 2, 7),
                 2,
                 1,
                 i,
                 box);
         this.placeBlock(world,
                 this.blockB,
                 MathHelper.nextInt(random, 2, 7),
                 4,
                 1,
                 i,
                 box);
         this.placeBlock(world,
                 this.blockB,
                 MathHelper.nextInt(random, 2, 7),
                 5,
                 1,
                 i,
                 box);
      }

      // Covers every column from x 0 to 6 and z 0 to 8, calling clearAbove at y 4 and fillBelow
      // with FOUNDATION_BLOCK from y -1.
      for (int i = 0; i < 9; i++) {
         for (int j = 0; j < 7; j++) {
            this.clearAbove(world,
                    j,
                    4,
                    i,
                    box);
            this.fillBelow(world,
                    Blocks.FOUNDATION_BLOCK,
                    0,
                    j,
                    -1,
                    i,
                    box);
         }
      }

      return true;
   }
}
