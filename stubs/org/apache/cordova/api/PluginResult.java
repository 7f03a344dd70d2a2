// Stand-in for the Cordova host API that loads this plugin: no registry serves org.apache.cordova.api.
package org.apache.cordova.api;

import org.json.JSONArray;

public class PluginResult
{
	/**
	 * Has only four of Cordova's statuses, so the ordinals differ.
	 */
	public enum Status { OK, INVALID_ACTION, JSON_EXCEPTION, ERROR }

	private final Status status;
	private final String message;

	public PluginResult(Status status)
	{
		// Leaves the message null, where Cordova fills in a default status text.
		this(status, null);
	}

	public PluginResult(Status status, JSONArray message)
	{
		this.status = status;
		this.message = message == null ? null : message.toString();
	}

	/**
	 * Returns the enum, where Cordova returns its int ordinal.
	 */
	public Status getStatus() { return status; }

	public String getMessage() { return message; }
}
