/*
 * Runs one plugin action under Robolectric from command-line properties and prints its outcome on
 * one line.
 */
package bunker.app.Nutricom;

import java.io.File;

import org.apache.cordova.api.PluginResult;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Does the Cordova host's part: runs one action, given as -Daction and -Dargs, and prints its result. */
@RunWith(RobolectricTestRunner.class)
public class CordovaHost
{
	@Test
	public void run() throws Exception
	{
		// Creates the database folder first, because DB answers ERROR when it is missing.
		new File("/data/data/bunker.app.Nutricom/databases").mkdirs();
		PluginResult result = new DB().execute(System.getProperty("action"), new JSONArray(System.getProperty("args", "[]")), "CordovaHost");
		// Prints the status name, then a space and the message if any, e.g. OK ["","","",false] on
		// an empty table.
		System.out.println(result.getStatus() + (result.getMessage() == null ? "" : " " + result.getMessage()));
	}
}
