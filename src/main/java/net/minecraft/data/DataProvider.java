/*
 * Defines a data provider that writes its output through a DataCache, plus a helper that
 * serializes JSON, hashes the text and writes it to disk.
 */
package net.minecraft.data;

import com.google.common.hash.HashFunction;
import com.google.common.hash.Hashing;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Objects;

import lombok.SneakyThrows;

public interface DataProvider {
   @SuppressWarnings("deprecation")
   HashFunction hasher = Hashing.sha1();

   void run(DataCache writer) throws IOException;

   String getName();

   // Writes the file only when its content hash changed or it does not exist yet.
   @SneakyThrows
   static void saveJson(Gson gson, DataCache cache, JsonElement json, Path path) {
      String text = gson.toJson(json);
      String hash = hasher.hashString(text, StandardCharsets.UTF_8).toString();
      // The existence check catches a file deleted after the cache recorded a matching hash.
      if (!Objects.equals(cache.getHash(path), hash) || !Files.exists(path)) {
         Files.createDirectories(path.getParent());

         try (BufferedWriter writer = Files.newBufferedWriter(path)) {
            writer.write(text);
         }
      }

      // The hash is recorded whether or not the file was rewritten.
      cache.put(path, hash);
   }
}
