/*
 * Builds a multipart block-state JSON for one block from an ordered list of parts, each a list of
 * variants with or without a condition. Callers chain the addPart and addConditionalPart methods,
 * which append in call order, then call get. It hands the block's state definition to every part
 * and then serializes them into {"multipart":[...]}, one array element per part in the same order.
 */
package net.minecraft.data;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import haru.love.Block;
import haru.love.StateDefinition;

import java.util.List;

public class MultiPartBlockStateBuilder implements BlockStateGenerator {
   private final Block block;
   private final List<MultiPartEntry> parts = Lists.newArrayList();

   private MultiPartBlockStateBuilder(Block block) {
      this.block = block;
   }

   @Override
   public Block getBlock() {
      return this.block;
   }

   public static MultiPartBlockStateBuilder of(Block block) {
      return new MultiPartBlockStateBuilder(block);
   }

   public MultiPartBlockStateBuilder addPart(List<Variant> state) {
      this.parts.add(new MultiPartEntry(state));
      return this;
   }

   public MultiPartBlockStateBuilder addPart(Variant singleState) {
      return this.addPart(List.of(singleState));
   }

   public MultiPartBlockStateBuilder addConditionalPart(Condition condition, List<Variant> states) {
      this.parts.add(new ConditionalMultiPartEntry(condition, states));
      return this;
   }

   public MultiPartBlockStateBuilder addConditionalPart(Condition condition, Variant... states) {
      return this.addConditionalPart(condition, List.of(states));
   }

   public MultiPartBlockStateBuilder addConditionalPart(Condition condition, Variant singleState) {
      return this.addConditionalPart(condition, List.of(singleState));
   }

   @Override
   public JsonElement get() {
      StateDefinition statedefinition = this.block.getStateDefinition();
      // Runs before any JSON is built; only conditional parts act on it, forwarding the state
      // definition to their condition.
      this.parts.forEach((part) -> {
         part.addToState(statedefinition);
      });
      JsonArray jsonarray = new JsonArray();
      // An unconditional part becomes {"apply":[...]}, a conditional one
      // {"when":...,"apply":[...]}.
      this.parts.stream().map(MultiPartEntry::get).forEach(jsonarray::add);
      JsonObject jsonobject = new JsonObject();
      jsonobject.add("multipart", jsonarray);
      return jsonobject;
   }
}
