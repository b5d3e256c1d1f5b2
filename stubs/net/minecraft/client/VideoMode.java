// Stand-in for the host's monitor video mode.
package net.minecraft.client;

public record VideoMode(int width, int height, int refreshRate) {
	@Override
	public String toString() {
		return this.width + "x" + this.height + "@" + this.refreshRate;
	}
}
