/*
 * Copies dictionary.db from assets into the app's database folder and then opens that copy
 * read-write with SQLiteDatabase.openDatabase instead of the helper's own getWritableDatabase.
 * createDataBase must run before openDataBase, because opening fails when the file is absent. The
 * schema and rows come only from the bundled file, since onCreate and onUpgrade are empty.
 */
package com.fenvotia.ssmdiexplany;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Installs the word database bundled in assets into the app's database path and opens it.
 */
public class DataBaseHelper extends SQLiteOpenHelper
{
	static final String DB_NAME="dictionary.db";
	private final Context myContext;
	private SQLiteDatabase myDataBase;

	public DataBaseHelper(Context context)
	{
		super(context, DB_NAME, null, 1);
		myContext=context;
	}

	public void createDataBase() throws IOException
	{
		// An installed database keeps its saved marks, so it is copied only once.
		File dbFile=myContext.getDatabasePath(DB_NAME);
		if(dbFile.exists())
		{
			return;
		}
		// On a fresh install the database folder may not exist yet, and FileOutputStream would
		// throw without it.
		dbFile.getParentFile().mkdirs();
		try (InputStream in=myContext.getAssets().open(DB_NAME); OutputStream out=new FileOutputStream(dbFile))
		{
			byte[] buffer=new byte[8192];
			int length;
			while((length=in.read(buffer))>0)
			{
				out.write(buffer, 0, length);
			}
		}
	}

	public void openDataBase() throws SQLException
	{
		// The path is the same one createDataBase writes to.
		myDataBase=SQLiteDatabase.openDatabase(myContext.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}

	@Override
	public synchronized void close()
	{
		// The null check and reset let close run twice, or run before any open, without closing a
		// handle again.
		if(myDataBase!=null)
		{
			myDataBase.close();
			myDataBase=null;
		}
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}
}
