/*
 * Logical operators whose symbol becomes the JSON key in CombinedCondition.
 */
package net.minecraft.data;

public enum LogicalOperator {
   AND("AND"),
   OR("OR");

   final String symbol;

   private LogicalOperator(String operator) {
      this.symbol = operator;
   }
}
