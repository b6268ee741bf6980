/*
 * Generates chunks from seeded noise: a coarse 5x33x5 density grid is built from several octave
 * noises and a weighted blend of nearby biomes, then trilinearly expanded into a 16x16x256 block
 * array. Positive density becomes solid, and non-positive density below level 63 becomes fluid.
 * generateChunk runs terrain, block-resolution biome lookup, surface building, caves, ravines and,
 * when mapFeatures is set, four structure generators, then wraps the result in a Chunk. The biomes
 * field and the shared Random carry state between these steps, so their call order matters.
 * populate later adds structures, clusters, biome decoration, creatures, ice and snow.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class NoiseChunkSource implements ChunkSource
{

	/**
	 * RNG.
	 */
	private Random             random;

	/**
	 * In generateHeightField, minLimitNoise fills noiseB, maxLimitNoise fills noiseC and mainNoise
	 * fills noiseA; each grid point combines the three through clampedLerp.
	 */
	private OctaveNoise        minLimitNoise;

	private OctaveNoise        maxLimitNoise;

	private OctaveNoise        mainNoise;

	private SurfaceNoise       surfaceNoise;

	public OctaveNoise         depthNoise;

	/**
	 * Fills the 2D 5x5 noiseD, one value per grid column, which shifts that column's centre
	 * height.
	 */
	public OctaveNoise         heightNoise;

	public OctaveNoise         fineNoise;

	private World              world;

	private final boolean      mapFeatures;

	private WorldType          worldType;

	/**
	 * Density grid of 825 = 5*5*33 values, indexed (x*5 + z)*33 + y, with x and z as cells 0..4
	 * and y as levels 0..32.
	 */
	private final double[]     heights;

	/**
	 * 5x5 kernel indexed dx+2 + (dz+2)*5, used to weight the biomes around each grid column.
	 */
	private final float[]      biomeWeights;

	private double[]           biomeNoise = new double[256];

	private CaveGenerator      caveGenerator = new DefaultCaveGenerator();

	private StrongholdGenerator strongholdGenerator                         = new StrongholdGenerator();

	private VillageGenerator   villageGenerator                            = new VillageGenerator();

	private MineshaftGenerator mineshaftGenerator                         = new MineshaftGenerator();

	private ScatteredFeatureGenerator scatteredFeatureGenerator                    = new ScatteredFeatureGenerator();

	private CaveGenerator      ravineGenerator                            = new DefaultRavineGenerator();

	/**
	 * Holds the 10x10 coarse biomes during generateTerrain; generateChunk then replaces it with
	 * 16x16 block biomes. Both lookups pass the previous array back in.
	 */
	private Biome[]            biomes;

	/**
	 * noiseA to noiseD are noise buffers that are passed back into the noise calls and reassigned
	 * on each generateHeightField run.
	 */
	double[]                   noiseA;

	double[]                   noiseB;

	double[]                   noiseC;

	double[]                   noiseD;

	int[][]                    chunkHeights                               = new int[32][32];

	public NoiseChunkSource(World world, long seed, boolean mapFeatures)
	{
		this.world = world;
		this.mapFeatures = mapFeatures;
		this.worldType = world.getWorldInfo().getWorldType();
		// All noise generators draw from this one Random in sequence, so reordering these lines
		// changes the terrain for a given seed.
		this.random = new Random(seed);
		this.minLimitNoise = new OctaveNoise(this.random, 16);
		this.maxLimitNoise = new OctaveNoise(this.random, 16);
		this.mainNoise = new OctaveNoise(this.random, 8);
		this.surfaceNoise = new SurfaceNoise(this.random, 4);
		this.depthNoise = new OctaveNoise(this.random, 10);
		this.heightNoise = new OctaveNoise(this.random, 16);
		this.fineNoise = new OctaveNoise(this.random, 8);
		this.heights = new double[825];
		this.biomeWeights = new float[25];

		for (int var5 = -2; var5 <= 2; ++var5)
		{
			for (int var6 = -2; var6 <= 2; ++var6)
			{
				// The weight falls with distance from the centre: dx=dz=0 gives the largest value,
				// and each corner (±2,±2) the smallest.
				float var7 = 10 / MathHelper.sqrt(var5 * var5 + var6 * var6 + 0.55F * 0.36363637F);
				this.biomeWeights[var5 + 2 + (var6 + 2) * 5] = var7;
			}
		}
		
	}

	public void generateTerrain(int chunkX, int chunkZ, BlockState[] blocks)
	{
		int seaLevel = 63;
		// The 10x10 biome window starts 2 cells before the chunk's 4x4 cells, giving the ±2 margin
		// that the 5x5 kernel in generateHeightField reads.
		this.biomes = this.world.getBiomeProvider().getBiomesForGeneration(this.biomes, chunkX * 4 - 2, chunkZ * 4 - 2, 10, 10);
		// The 5x5 grid spans 4 cells plus one shared edge, so every cell has both corners to
		// interpolate between.
		this.generateHeightField(chunkX * 4, 0, chunkZ * 4);

		for (int var5 = 0; var5 < 4; ++var5)
		{
			int var6 = var5 * 5;
			int var7 = (var5 + 1) * 5;

			for (int var8 = 0; var8 < 4; ++var8)
			{
				// Base heights indices of the four corner columns of cell (var5, var8); adding
				// var13 selects the vertical level.
				int var9 = (var6 + var8) * 33;
				int var10 = (var6 + var8 + 1) * 33;
				int var11 = (var7 + var8) * 33;
				int var12 = (var7 + var8 + 1) * 33;

				// 32 vertical cells of 8 blocks each cover y 0..255 and read levels var13 and
				// var13+1, so 33 levels are needed.
				for (int var13 = 0; var13 < 32; ++var13)
				{
					// The per-block vertical step is the level difference times this constant
					// factor; var16..var22 advance by it after each block row.
					double var14 = 10.44444465637207 * 0.011968084863539253;
					double var16 = this.heights[var9 + var13];
					double var18 = this.heights[var10 + var13];
					double var20 = this.heights[var11 + var13];
					double var22 = this.heights[var12 + var13];
					double var24 = (this.heights[var9 + var13 + 1] - var16) * var14;
					double var26 = (this.heights[var10 + var13 + 1] - var18) * var14;
					double var28 = (this.heights[var11 + var13 + 1] - var20) * var14;
					double var30 = (this.heights[var12 + var13 + 1] - var22) * var14;

					for (int var32 = 0; var32 < 8; ++var32)
					{
						double var33 = 0.12037036718164461 * 2.076923131942749;
						double var35 = var16;
						double var37 = var18;
						double var39 = (var20 - var16) * var33;
						double var41 = (var22 - var18) * var33;

						for (int var43 = 0; var43 < 4; ++var43)
						{
							// Packs x = var5*4+var43 into bits 12..15, z = var8*4 into bits 8..11
							// and y into bits 0..7; for example, x=6, z=12, y=37 gives
							// 24576+3072+37 = 27685.
							int var44 = var43 + var5 * 4 << 12 | 0 + var8 * 4 << 8 | var13 * 8 + var32;
							short var45 = 256;
							// The index is backed off one z step because each write pre-increments
							// it by 256, so the first write lands at the packed z and the next
							// three at z+1..z+3.
							var44 -= var45;
							double var46 = (var37 - var35) * (0.1406249989522621 * 1.7777777910232544);
							double var48 = var35 - var46;

							for (int var50 = 0; var50 < 4; ++var50)
							{
								// Density is interpolated along z by pre-incrementing var48, which
								// starts one step below var35 for the same reason the index starts
								// one step back.
								if ((var48 += var46) > 0.0D)
								{
									blocks[var44 += var45] = Blocks.solid;
								} else if (var13 * 8 + var32 < seaLevel)
								{
									blocks[var44 += var45] = Blocks.fluid;
								} else
								{
									blocks[var44 += var45] = null;
								}
							}

							// Advance the two x-edge values by one block so the next x row
							// interpolates between the updated corners.
							var35 += var39;
							var37 += var41;
						}

						var16 += var24;
						var18 += var26;
						var20 += var28;
						var22 += var30;
					}
				}
			}
		}

	}

	public void buildSurface(int chunkX, int chunkZ, BlockState[] blocks, byte[] bytes, Biome[] biomes)
	{
		double var6 = 1.6491228342056274 * 0.018949467772698046;
		// Samples surface noise for the chunk's 16x16 block columns into the reused biomeNoise
		// buffer.
		this.biomeNoise = this.surfaceNoise.getRegion(this.biomeNoise, chunkX * 16, chunkZ * 16, 16, 16, var6 * 2, var6 * 2, 1.0D);

		for (int var8 = 0; var8 < 16; ++var8)
		{
			for (int var9 = 0; var9 < 16; ++var9)
			{
				// Biomes and noise share index var9 + var8*16, with var8 as the x offset and var9
				// as the z offset.
				biomes[var9 + var8 * 16].generateTerrainBlocks(this.world, this.random, blocks, bytes, chunkX * 16 + var8, chunkZ * 16 + var9, this.biomeNoise[var9 + var8 * 16]);

			}
		}
	}

	@Override
	public Chunk provideChunk(int chunkX, int chunkZ)
	{
		// No cache is kept here: each request generates the chunk afresh.
		return this.generateChunk(chunkX, chunkZ);
	}

	@Override
	public Chunk generateChunk(int chunkX, int chunkZ)
	{
		// Seeding from the chunk coordinates alone makes terrain, surface and carving
		// deterministic per chunk, independent of generation order.
		this.random.setSeed(chunkX * 341873128712L + chunkZ * 132897987541L);
		BlockState[] blockIds = new BlockState[65536];
		byte[] meta = new byte[65536];
		this.generateTerrain(chunkX, chunkZ, blockIds);
		// This must follow generateTerrain, which still needs the coarse biomes held in the same
		// field.
		this.biomes = this.world.getBiomeProvider().loadBlockBiomes(this.biomes, chunkX * 16, chunkZ * 16, 16, 16);
		this.buildSurface(chunkX, chunkZ, blockIds, meta, this.biomes);
		this.caveGenerator.generate(this, this.world, chunkX, chunkZ, blockIds);
		this.ravineGenerator.generate(this, this.world, chunkX, chunkZ, blockIds);

		if (this.mapFeatures)
		{
			this.mineshaftGenerator.generate(this, this.world, chunkX, chunkZ, blockIds);
			this.villageGenerator.generate(this, this.world, chunkX, chunkZ, blockIds);
			this.strongholdGenerator.generate(this, this.world, chunkX, chunkZ, blockIds);
			this.scatteredFeatureGenerator.generate(this, this.world, chunkX, chunkZ, blockIds);
		}

		Chunk chunk = new Chunk(this.world, blockIds, meta, chunkX, chunkZ);
		byte[] biomeArray = chunk.getBiomeArray();

		// Requires this.biomes to be at least as long as the chunk's biome array.
		for (int i = 0; i < biomeArray.length; ++i)
		{
			biomeArray[i] = (byte) this.biomes[i].id;
		}

		chunk.generateSkylightMap();
		return chunk;
	}

	/**
	 * Fills the 5x33x5 density grid starting at the given noise coordinates.
	 */
	private void generateHeightField(int noiseX, int noiseY, int noiseZ)
	{
		double var5 = 0.8421052694320679 * 812.7392439446209;
		double var7 = 85.5515 * 8.0;
		double minLimitScale = 512;
		double maxLimitScale = 512;
		// noiseD is a 5x5 grid, while noiseA to noiseC are 5x33x5 grids at the same x/z origin.
		this.noiseD = this.heightNoise.generateNoiseOctaves2D(this.noiseD, noiseX, noiseZ, 5, 5, 200, 200, 1.423076868057251 * 0.35135136493546376);
		this.noiseA = this.mainNoise.generateNoiseOctaves(this.noiseA, noiseX, noiseY, noiseZ, 5, 33, 5, 8.555150000000001 * 1.0, 0.20512820780277252 * 20.85317785310551, 0.6388888955116272 * 13.390669426409376);
		this.noiseB = this.minLimitNoise.generateNoiseOctaves(this.noiseB, noiseX, noiseY, noiseZ, 5, 33, 5, 8.285714149475098 * 82.60144963404967, 0.7948718070983887 * 861.0344383686061, 951.7604277496444 * 0.7191011309623718);
		this.noiseC = this.maxLimitNoise.generateNoiseOctaves(this.noiseC, noiseX, noiseY, noiseZ, 5, 33, 5, 13859.342896739849 * 0.04938271641731262, 2115.455203950388 * 0.3235294222831726, 0.30985915660858154 * 2208.784169849655);
		// var10 walks the 825 density entries and var12 walks the 25 columns; both advance in loop
		// order, which matches the heights layout.
		int var9 = 0;
		int var10 = 0;
		int var11 = 0;
		int var12 = 0;
		double var13 = 0.056179776787757874 * 151.29999594181788;

		for (int var15 = 0; var15 < 5; ++var15)
		{
			for (int var16 = 0; var16 < 5; ++var16)
			{
				float var17 = 0.0F;
				float var18 = 0.0F;
				float var19 = 0.0F;
				byte var20 = 2;
				// The centre biome for column (var15, var16) sits 2 cells into the 10x10 window.
				Biome var21 = this.biomes[var15 + 2 + (var16 + 2) * 10];

				for (int var22 = -var20; var22 <= var20; ++var22)
				{
					for (int var23 = -var20; var23 <= var20; ++var23)
					{
						Biome var24 = this.biomes[var15 + var22 + 2 + (var16 + var23 + 2) * 10];
						float var25 = var24.height;
						float var26 = var24.variation;

						// Amplified worlds stretch only biomes with positive height and their
						// variation; the comparison at 265 still uses the unstretched heights.
						if (this.worldType == WorldType.amplified && var25 > 0.0F)
						{
							var25 = 1.0F + var25 * 2.0F;
							var26 = 1.0F + var26 * 4;
						}

						// Higher biomes get less weight, and neighbours higher than the centre are
						// halved again, so low ground dominates the blend.
						float var27 = this.biomeWeights[var22 + 2 + (var23 + 2) * 5] / (var25 + 2.0F);

						if (var24.height > var21.height)
						{
							var27 /= 2.0F;
						}

						var17 += var26 * var27;
						var18 += var25 * var27;
						var19 += var27;
					}
				}

				// Dividing by the total weight turns the sums into weighted averages of variation
				// and height.
				var17 /= var19;
				var18 /= var19;
				var17 = var17 * (1.2295774F * 0.73195875F) + 0.10547946F * 0.9480519F;
				var18 = (var18 * 4 - 1.0F) / 8;
				// Negative noise is mirrored and scaled, then mapped by *3-2 and clamped to -1 or
				// 1 on either side before being scaled down.
				double var39 = this.noiseD[var12] / 8000;

				if (var39 < 0.0D)
				{
					var39 = -var39 * (3.6666667461395264 * 0.08181818004482053);
				}

				var39 = var39 * 3 - 2;

				if (var39 < 0.0D)
				{
					var39 /= 2;

					if (var39 < -1)
					{
						var39 = -1;
					}

					var39 /= 1.7708333730697632 * 0.7905882175537957;
					var39 /= 2;
				} else
				{
					if (var39 > 1.0D)
					{
						var39 = 1.0D;
					}

					var39 /= 8;
				}

				++var12;
				double var40 = var18;
				double var28 = var17;
				var40 += var39 * (0.12112676402070992 * 1.6511627435684204);
				var40 = var40 * (1.0416666269302368 * 8.160000311279308) / 8;
				double var30 = 20.34848528952639 * 0.4177215099334717 + var40 * 4;

				for (int var32 = 0; var32 < 33; ++var32)
				{
					// The level's distance from centre height var30, divided by the blended
					// variation; it is multiplied by 4 below the centre so that density rises
					// quickly there.
					double var33 = (var32 - var30) * 12 * 128 / 256 / var28;

					if (var33 < 0.0D)
					{
						var33 *= 4;
					}

					double var35 = this.noiseB[var10] / 512;
					double var37 = this.noiseC[var10] / 512;
					double var34 = (this.noiseA[var10] / 10 + 1.0D) / 2;
					// var34 maps mainNoise into the blend factor between the noiseB and noiseC
					// values; the height offset is then subtracted.
					double var36 = MathHelper.clampedLerp(var35, var37, var34) - var33;
					double var38;

					// The top three levels fade toward -10: at level 31, var38 = 2/3 and the
					// result is density/3 - 20/3, and level 32 is exactly -10.
					if (var32 > 29)
					{
						var38 = (float) (var32 - 29) / 3;
						var36 = var36 * (1.0D - var38) + -10 * var38;
					}

					this.heights[var10] = var36;
					++var10;
				}
			}
		}

	}

	@Override
	public boolean shouldGenerate(int chunkX, int chunkZ)
	{
		return true;
	}

	@Override
	public void populate(ChunkSource source, int chunkX, int chunkZ)
	{
		// The flag stays set for the whole population pass and is cleared at the end.
		PopulationState.populating = true;
		int blockX = chunkX * 16;
		int blockZ = chunkZ * 16;
		// The biome is sampled at blockX+16, blockZ+16, because population covers the area offset
		// by 8 blocks that straddles neighbouring chunks.
		Biome biome = this.world.getBiome(blockX + 16, blockZ + 16);
		this.random.setSeed(this.world.getSeed());
		// /2*2+1 forces an odd multiplier: 10 becomes 11, and -7 becomes -6+1 = -5.
		long xMultiplier = this.random.nextLong() / 2L * 2L + 1L;
		long zMultiplier = this.random.nextLong() / 2L * 2L + 1L;
		// The + binds before ^, so the combined coordinate sum is XORed with the world seed.
		this.random.setSeed(chunkX * xMultiplier + chunkZ * zMultiplier ^ this.world.getSeed());
		boolean villagePlaced = false;

		if (this.mapFeatures)
		{
			this.mineshaftGenerator.generateStructures(this.world, this.random, chunkX, chunkZ);
			// A placed village suppresses the fluid and ore clusters below.
			villagePlaced = this.villageGenerator.generateStructures(this.world, this.random, chunkX, chunkZ);
			this.strongholdGenerator.generateStructures(this.world, this.random, chunkX, chunkZ);
			this.scatteredFeatureGenerator.generateStructures(this.world, this.random, chunkX, chunkZ);
		}

		int var12;
		int var13;
		int var14;

		if (biome != Biome.excludedBiomeA && biome != Biome.excludedBiomeB && !villagePlaced && this.random.nextInt(4) == 0)
		{
			var12 = blockX + this.random.nextInt(16) + 8;
			var13 = this.random.nextInt(256);
			var14 = blockZ + this.random.nextInt(16) + 8;
			new BlockClusterFeature(Blocks.fluid).generate(this.world, this.random, var12, var13, var14);
		}

		if (!villagePlaced && this.random.nextInt(8) == 0)
		{
			var12 = blockX + this.random.nextInt(16) + 8;
			// The nested nextInt biases y low: the bound is 8..255, so y is 0..254; clusters above
			// 63 survive only a further 1-in-10 draw.
			var13 = this.random.nextInt(this.random.nextInt(248) + 8);
			var14 = blockZ + this.random.nextInt(16) + 8;

			if (var13 < 63 || this.random.nextInt(10) == 0)
			{
				new BlockClusterFeature(Blocks.ore).generate(this.world, this.random, var12, var13, var14);
			}
		}

		for (var12 = 0; var12 < 8; ++var12)
		{
			var13 = blockX + this.random.nextInt(16) + 8;
			var14 = this.random.nextInt(256);
			int var15 = blockZ + this.random.nextInt(16) + 8;
			new ScatterFeature().generate(this.world, this.random, var13, var14, var15);
		}

		biome.decorate(this.world, this.random, blockX, blockZ);
		CreatureSpawner.spawnInitialCreatures(this.world, biome, blockX + 8, blockZ + 8, 16, 16, this.random);
		// The ice/snow pass covers the same offset 16x16 area as the decoration above.
		blockX += 8;
		blockZ += 8;

		for (var12 = 0; var12 < 16; ++var12)
		{
			for (var13 = 0; var13 < 16; ++var13)
			{
				var14 = this.world.getSurfaceHeight(blockX + var12, blockZ + var13);

				if (this.world.canFreeze(var12 + blockX, var14 - 1, var13 + blockZ))
				{
					// Ice replaces the block just below the surface height; snow is placed at the
					// surface height itself.
					this.world.setBlock(var12 + blockX, var14 - 1, var13 + blockZ, Blocks.ice, 0, 2);
				}

				if (this.world.canPlaceSnow(var12 + blockX, var14, var13 + blockZ, true))
				{
					this.world.setBlock(var12 + blockX, var14, var13 + blockZ, Blocks.snowLayer, 0, 2);
				}
			}
		}

		PopulationState.populating = false;
	}

	@Override
	public boolean saveChunks(boolean saveAll, GeneratorOptions progress)
	{
		return true;
	}

	@Override
	public void saveData()
	{
	}

	@Override
	public boolean canSaveChunks()
	{
		return false;
	}

	@Override
	public boolean isLoadingEnabled()
	{
		return true;
	}

	@Override
	public String getName()
	{
		return "RandomLevelSource";
	}

	@Override
	public List getPossibleCreatures(CreatureType type, int x, int y, int z)
	{
		Biome biome = this.world.getBiome(x, z);
		// Monsters inside a scattered-feature structure use that structure's list; every other
		// case uses the biome's list.
		return type == CreatureType.monster && this.scatteredFeatureGenerator.hasStructureAt(x, y, z) ? this.scatteredFeatureGenerator.getSpawnList() : biome.getSpawnableList(type);
	}

	@Override
	public StructureStart findClosestStructure(World world, String name, int x, int y, int z)
	{
		// Only the name "Stronghold" is answered; any other name yields null.
		return "Stronghold".equals(name) && this.strongholdGenerator != null ? this.strongholdGenerator.findNearest(world, x, y, z) : null;
	}

	@Override
	public int getLoadedChunkCount()
	{
		return 0;
	}

	@Override
	public void recreateStructures(int chunkX, int chunkZ)
	{

		if (this.mapFeatures)
		{
			// The same generators run in the same order as in generateChunk, but with a null block
			// array because no chunk blocks are built here.
			this.mineshaftGenerator.generate(this, this.world, chunkX, chunkZ, (BlockState[]) null);
			this.villageGenerator.generate(this, this.world, chunkX, chunkZ, (BlockState[]) null);
			this.strongholdGenerator.generate(this, this.world, chunkX, chunkZ, (BlockState[]) null);
			this.scatteredFeatureGenerator.generate(this, this.world, chunkX, chunkZ, (BlockState[]) null);
		}
	}

}
