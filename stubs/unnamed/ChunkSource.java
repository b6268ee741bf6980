// Stand-in for the game's chunk provider contract.
package unnamed;

import java.util.List;

public interface ChunkSource {
    Chunk provideChunk(int x, int z);

    Chunk generateChunk(int x, int z);

    boolean shouldGenerate(int x, int z);

    void populate(ChunkSource source, int x, int z);

    boolean saveChunks(boolean all, GeneratorOptions progress);

    void saveData();

    boolean canSaveChunks();

    boolean isLoadingEnabled();

    String getName();

    List getPossibleCreatures(CreatureType type, int x, int y, int z);

    StructureStart findClosestStructure(World world, String name, int x, int y, int z);

    int getLoadedChunkCount();

    void recreateStructures(int x, int z);
}
