/*
 * Groups what authentication needs: the auth service, separate user and profile property maps, and
 * the network proxy. All four are final references set once in the constructor.
 */
package net.minecraft.client;

import com.mojang.authlib.properties.PropertyMap;

import haru.love.AuthService;

import java.net.Proxy;

public class AuthContext {
	public final AuthService authService;
	public final PropertyMap userProperties;
	public final PropertyMap profileProperties;
	public final Proxy proxy;

	public AuthContext(AuthService authService, PropertyMap userProperties, PropertyMap profileProperties, Proxy proxy) {
		this.authService = authService;
		this.userProperties = userProperties;
		this.profileProperties = profileProperties;
		this.proxy = proxy;
	}
}
