package bunker.app.Nutricom;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.apache.cordova.api.Plugin;
import org.apache.cordova.api.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Cordova plugin that keeps a user's email, name and area in a local SQLite file. "salvar" writes
 * them and "pegaDados" reads them back.
 */
public class DB extends Plugin
{

	public static  DB instance=null;
	public SQLiteDatabase myDB = null;
	public DB()
	{
		// Static field points at the most recently constructed instance.
		instance=this;
		this.initDB();
	}
	
	
	/**
	 * If opening fails, myDB stays null, so every later action falls into the generic catch and
	 * returns ERROR.
	 */
	private boolean initDB()
	{
		boolean status = true;
		try
		{
			myDB=SQLiteDatabase.openOrCreateDatabase("/data/data/bunker.app.Nutricom/databases/dadosusuario.db",null);
			myDB.execSQL("CREATE TABLE IF NOT EXISTS usuario  (email VARCHAR, nome VARCHAR, area VARCHAR);");
		}
		catch(Exception e)
		{
			Log.i("TAG", e.getMessage() );
			status = false;
		}
		
		return status;
	}

	/**
     * Executes the request and returns PluginResult.
     *
     * @param action		The action to execute.
     * @param args			JSONArry of arguments for the plugin.
     * @param callbackId	The callback id used when calling back into JavaScript.
     * @return				A PluginResult object with a status and message.
     */
	@Override
	public PluginResult execute(String action, JSONArray args,String callbackId)
	{
		  PluginResult result = null;
	      try {
	    	  if(action.equals("salvar"))
	    	  {
	    		  // Each "salvar" appends a new row; "pegaDados" returns the last one, the latest saved.
	    		  myDB.execSQL("INSERT INTO usuario (email, nome, area) VALUES (?,?,?);", new Object[]{args.getString(0), args.getString(1), args.getString(2)});
	    		  result = new PluginResult(PluginResult.Status.OK);
	    	  }
	    	  else
	    	  if(action.equals("pegaDados"))
	    	  {
	    		  
	    		  boolean status =false;
	  			Cursor resultado_SQL = myDB.rawQuery("SELECT * FROM usuario ", null);
	  			
	  			String email="",nome="",area="";
	  			//Pegando os dados da minha consulta SQL do BD.
	  			resultado_SQL.moveToFirst();
	  			//Verificando se a consulta possui algum campo de registro
	  			if(resultado_SQL.moveToLast()  )
	  			{
	  				status = true;
	  				int email_index = resultado_SQL.getColumnIndex("email");
	  				int nome_index = resultado_SQL.getColumnIndex("nome");
	  				int area_index =resultado_SQL.getColumnIndex("area");
	  				email = resultado_SQL.getString(email_index);
	  				nome = resultado_SQL.getString(nome_index);
	  				area = resultado_SQL.getString(area_index);
	  				
	  			}
	  			resultado_SQL.close();
	    		 		JSONArray dados = new JSONArray();
	    		 		
	    		 		dados.put(email);
	    		 		dados.put(nome);
	    		 		dados.put(area);
	    		 		// The fourth element is true only when a row was found. On an empty table
	    		 		// the three fields stay empty strings.
	    		 		dados.put(status);
	    		 		result = new PluginResult(PluginResult.Status.OK, dados);
	    		}
	    	 else result = new PluginResult(PluginResult.Status.INVALID_ACTION);	
				}
	      catch(JSONException e) {
	          // args.getString throws this when fewer than three arguments are passed.
	          result = new PluginResult(PluginResult.Status.JSON_EXCEPTION);
	      }
	      catch(Exception e){
	    	  Log.i("TAG","ERRO: " + e.getMessage()  );
	    	  result = new PluginResult(PluginResult.Status.ERROR);
	      }
	      return result;
	}

}
