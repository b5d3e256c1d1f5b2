/*
 * Holds the game, assets and resource pack directories plus an optional asset index name. The
 * index decides which kind of resource pack repository is built.
 */
package net.minecraft.client;

import haru.love.DirectoryResourcePack;
import haru.love.ResourcePackRepository;
import haru.love.Nullable;

import java.io.File;

public class Directories {
	public final File gameDirectory;
	public final File assetsDirectory;
	public final File resourcePackDirectory;
	@Nullable
	public final String assetIndex;

	public Directories(File gameDirectory, File assetsDirectory, File resourcePackDirectory, @Nullable String assetIndex) {
		this.gameDirectory = gameDirectory;
		this.assetsDirectory = assetsDirectory;
		this.resourcePackDirectory = resourcePackDirectory;
		this.assetIndex = assetIndex;
	}

	/**
	 * A null asset index yields a DirectoryResourcePack on the assets directory; otherwise a
	 * ResourcePackRepository is built with the index as well.
	 */
	public ResourcePackRepository createResourcePackRepository() {
		return this.assetIndex == null
				? new DirectoryResourcePack(this.assetsDirectory)
				: new ResourcePackRepository(this.assetsDirectory, this.assetIndex);
	}
}
