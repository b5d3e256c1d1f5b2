/*
 * Holds a server host and port, both set once at construction.
 */
package net.minecraft.client;

import haru.love.bfR;

public class ServerAddress {
	@bfR
	public final String host;
	public final int port;

	public ServerAddress(@bfR String host, int port) {
		this.host = host;
		this.port = port;
	}
}
