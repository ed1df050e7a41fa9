/*
 * Gson target for a server reply that holds only a message text.
 */
package com.smile.studio.network.ver2.model.message;

public class MessageResponse {
	private String message;

	public String getMessage() { return message; }
}
