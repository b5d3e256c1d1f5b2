/*
 * Stores launch flags as final fields: demo mode, fullscreen, and quick-play targets for a level
 * or server. A hasQuickPlay flag is stored separately from the two target strings.
 */
package net.minecraft.client;

public class LaunchSettings {
	public final boolean isDemo;
	public final String quickPlayLevel;
	public final String quickPlayServer;
	public final boolean hasQuickPlay;
	public final boolean fullscreen;

	public LaunchSettings(boolean isDemo, String quickPlayLevel, String quickPlayServer, boolean hasQuickPlay, boolean fullscreen) {
		this.isDemo = isDemo;
		this.quickPlayLevel = quickPlayLevel;
		this.quickPlayServer = quickPlayServer;
		this.hasQuickPlay = hasQuickPlay;
		this.fullscreen = fullscreen;
	}
}
