/*
 * Bundles the launch-time components into one object: auth, services, directories, settings and
 * the target server. The constructor also records the instance in a static field for global
 * access.
 */
package net.minecraft.client;

import haru.love.Services;

public class GameInstance {
	public static GameInstance instance;
	public final AuthContext authContext;
	public final Services services;
	public final Directories directories;
	public final LaunchSettings launchSettings;
	public final ServerAddress serverAddress;

	public GameInstance(AuthContext authContext, Services services, Directories directories, LaunchSettings launchSettings, ServerAddress serverAddress) {
		this.authContext = authContext;
		this.services = services;
		this.directories = directories;
		this.launchSettings = launchSettings;
		this.serverAddress = serverAddress;
		// Each construction overwrites this reference, so only the latest instance is reachable
		// through it.
		instance = this;
	}
}
