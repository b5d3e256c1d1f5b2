/*
 * Holds a server host and port, both set once at construction.
 */
package net.minecraft.client;

import haru.love.Nullable;

public class ServerAddress {
	@Nullable
	public final String host;
	public final int port;

	public ServerAddress(@Nullable String host, int port) {
		this.host = host;
		this.port = port;
	}
}
