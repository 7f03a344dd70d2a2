// Stand-in for the Cordova host API that loads this plugin: no registry serves org.apache.cordova.api.
package org.apache.cordova.api;

import org.json.JSONArray;

/**
 * Has only abstract execute; Cordova's Plugin also has context and success/error helpers.
 */
public abstract class Plugin
{
	public abstract PluginResult execute(String action, JSONArray args, String callbackId);
}
