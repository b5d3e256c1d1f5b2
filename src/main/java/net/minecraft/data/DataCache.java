/*
 * The content hash last written to each output file.
 */
package net.minecraft.data;

import haru.love.Nullable;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class DataCache {
   private final Map<Path, String> hashes = new HashMap<>();

   @Nullable
   public String getHash(Path path) {
      return this.hashes.get(path);
   }

   public void put(Path path, String hash) {
      this.hashes.put(path, hash);
   }
}
