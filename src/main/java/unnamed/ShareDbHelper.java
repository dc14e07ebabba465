/*
 * Creates and opens share.db at version 1. Its single accessinfo table has an autoincrement _id
 * and text columns for user ID, token and secret, and onCreate runs only when the database does
 * not exist yet.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ShareDbHelper extends SQLiteOpenHelper
{
	private static final String DATABASE_NAME = "share.db";

	private static final int DATABASE_VERSION = 1;

	public ShareDbHelper(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL("CREATE TABLE accessinfo (_id integer primary key autoincrement,USERID text,ACCESS_TOKEN text,ACCESS_SECRET text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{

	}
}
