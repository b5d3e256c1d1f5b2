/*
 * Supplies the client brand name, always the same fixed literal.
 */
package net.minecraft.client;

public class Branding {
	public static String getBrand() {
		return "vanilla";
	}
}
