/*
 * A block-state JSON supplier tied to the block it describes.
 */
package net.minecraft.data;

import com.google.gson.JsonElement;

import haru.love.Block;

import java.util.function.Supplier;

public interface BlockStateGenerator extends Supplier<JsonElement> {
   Block getBlock();
}
