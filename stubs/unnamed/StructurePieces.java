// Stand-in for the game's structure piece helpers.
package unnamed;

import java.util.List;

public class StructurePieces {
    /**
     * The first piece in the list whose box meets the given box, or null.
     */
    public static StructurePiece findCollisionPiece(List list, BoundingBox box) {
        for (Object o : list) {
            StructurePiece piece = (StructurePiece) o;
            if (piece.getBoundingBox() != null && piece.getBoundingBox().intersects(box)) {
                return piece;
            }
        }
        return null;
    }
}
