/*
 * Checks DB through its execute entry point: salvar stores a profile, pegaDados reads the latest
 * one back, and bad input or a missing database folder give specific statuses. Each test starts
 * from a fresh install, because every database file is deleted first.
 */
package bunker.app.Nutricom;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.apache.cordova.api.PluginResult;
import org.apache.cordova.api.PluginResult.Status;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DBTest
{
	static final File DIR = new File("/data/data/bunker.app.Nutricom/databases");
	/**
	 * What pegaDados answers when nothing is stored: three empty strings and false.
	 */
	static final String EMPTY = "[\"\",\"\",\"\",false]";

	@Before
	public void freshInstall()
	{
		DIR.mkdirs();
		for (File file : DIR.listFiles()) file.delete();
	}

	static PluginResult execute(DB db, String action, String args) throws Exception
	{
		return db.execute(action, new JSONArray(args), "callback");
	}

	static void assertResult(Status status, String message, PluginResult result)
	{
		assertEquals(status, result.getStatus());
		assertEquals(message, result.getMessage());
	}

	@Test
	public void salvarThenPegaDadosAnswersTheLatest() throws Exception
	{
		DB db = new DB();
		assertResult(Status.OK, null, execute(db, "salvar", "[\"ana@mail.com\",\"Ana\",\"Nutricao\"]"));
		assertResult(Status.OK, null, execute(db, "salvar", "[\"bia@mail.com\",\"Bia\",\"Medicina\"]"));
		// A new DB instance still sees the saves, so they persist on disk, and the second save
		// wins.
		assertResult(Status.OK, "[\"bia@mail.com\",\"Bia\",\"Medicina\",true]", execute(new DB(), "pegaDados", "[]"));
	}

	@Test
	public void pegaDadosOnEmptyTable() throws Exception
	{
		assertResult(Status.OK, EMPTY, execute(new DB(), "pegaDados", "[]"));
	}

	@Test
	public void badInput() throws Exception
	{
		DB db = new DB();
		// With only two arguments, salvar gives JSON_EXCEPTION, and the read that follows shows
		// that nothing was stored.
		assertResult(Status.JSON_EXCEPTION, null, execute(db, "salvar", "[\"ana@mail.com\",\"Ana\"]"));
		assertResult(Status.OK, EMPTY, execute(db, "pegaDados", "[]"));
		// An unknown action name gives INVALID_ACTION rather than an error.
		assertResult(Status.INVALID_ACTION, null, execute(db, "apagar", "[]"));
	}

	@Test
	public void noDirectoryAnswersError() throws Exception
	{
		// The delete succeeds only because freshInstall already emptied the folder.
		DIR.delete();
		assertResult(Status.ERROR, null, execute(new DB(), "pegaDados", "[]"));
	}
}
