/*
 * Reads and updates a SQLite database reached through DataBaseHelper, with category rows in excat
 * and item texts in exitems. createDatabase asks the helper to build the database and turns its
 * IOException into an Error. Every list query encodes each row as id###fname###saved, so callers
 * split on ###. When nothing matches, these queries return null rather than an empty array.
 * getMeaning returns an empty string for an unknown id. UpdateRecord sets the saved flag that
 * SearchForSaved and getCatItemsSaved filter on.
 */
package com.fenvotia.ssmdiexplany;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;

public class TestAdapter 
{ 
	final String tbl_items="exitems";
	final String tbl_cat="excat";
	
	  /**
	   * Reused by UpdateRecord to hold the id bound to its WHERE clause.
	   */
	  String[] selectionArgs = null;
	  private final DataBaseHelper mDbHelper;
	
	
	    public TestAdapter(Context context) 
	    {
	        this.mDbHelper = new DataBaseHelper(context);
	    }
	
	    public void createDatabase() throws SQLException 
	    {
	        try 
	        {
	            mDbHelper.createDataBase();
	        } 
	        catch (IOException mIOException) 
	        {
	            throw new Error("UnableToCreateDatabase");
	        }
	    }
	
	    /**
	     * Opens the database through the helper and closes it again at once; each query method
	     * takes its own handle from getWritableDatabase.
	     */
	    public void open() throws SQLException 
	    {
	        mDbHelper.openDataBase();
	        mDbHelper.close();
	    }
	
	    public void close() 
	    {
	        mDbHelper.close();
	    }
	      
	    
	   public String[] SearchForIt(String str)
	   {
		   // The text is upper-cased and trimmed, then used as a prefix pattern. For example, " ab
		   // " becomes "AB%" and matches fnames starting with AB, since SQLite LIKE ignores ASCII
		   // case by default.
		   str=str.toUpperCase().trim();
		   // search text is bound as a parameter, not spliced into the SQL
		   String sql="SELECT id, fname, saved FROM "+tbl_cat + " WHERE fname like ?   LIMIT 10;";
	   
	   SQLiteDatabase db = mDbHelper.getWritableDatabase();
		Cursor cursor = db.rawQuery(sql, new String[] { str+"%" });
		
		
		if(cursor.moveToFirst())
		{
			// Sized from the cursor's row count, so each row fills exactly one slot; here there
			// are at most 10 because of LIMIT.
			String rows[]=new String[cursor.getCount()];
			int i=0;
			do 
			{
				String id= cursor.getString(0);
				String fname= cursor.getString(1);
				String saved= cursor.getString(2);
				
			    rows[i]=id+"###"+fname+"###"+saved; 	
			    ++i;
			} 
			while (cursor.moveToNext());
			
		   cursor.close();
		   return rows;
		}
		
		cursor.close();
		return null;	   
	   }
	   
	   public String[] getRandom()
	   {
		   
		   SQLiteDatabase db = mDbHelper.getWritableDatabase();
		   // Returns up to 14 rows in random order, so repeated calls usually return different
		   // sets.
		   Cursor cursor = db.rawQuery("SELECT id, fname,saved FROM "+tbl_cat+" ORDER BY RANDOM() LIMIT 14", null);

			if(cursor.moveToFirst())
			{
				String rows[]=new String[cursor.getCount()];
				int i=0;
				do 
				{
					String id= cursor.getString(0);
					String fname= cursor.getString(1);
					String saved= cursor.getString(2);
					
				    rows[i]=id+"###"+fname+"###"+saved; 	
				    ++i;
				} 
				while (cursor.moveToNext());	
				
				cursor.close();
				return rows;
			}
			
			cursor.close();
			return null;	   
	   
	   }
	   
	   
	   public String[] getbyAlphabet(String anum)
	   {
		   
			// anum goes into the SQL text as is, so it has to be a literal SQLite accepts there,
			// such as a number.
			String sql="SELECT id, fname, saved FROM "+tbl_cat + " WHERE anum="+anum+";";
			
			SQLiteDatabase db = mDbHelper.getWritableDatabase();
			Cursor cursor = db.rawQuery(sql, null);

			if(cursor.moveToFirst())
			{
				String rows[]=new String[cursor.getCount()];
				int i=0;
				do 
				{
					String id= cursor.getString(0);
					String fname= cursor.getString(1);
					String saved= cursor.getString(2);
					
				    rows[i]=id+"###"+fname+"###"+saved; 	
				    ++i;
				} 
				while (cursor.moveToNext());	
				
				return rows;
			}
			
			return null;	   
   
	   }
	   
	   public String getMeaning(String id)
	   {
		   
			// id is placed into the SQL text the same way; only the first matching row's mntxt is
			// read.
			String sql="SELECT mntxt FROM "+tbl_items + " WHERE id="+id+";";
			
			SQLiteDatabase db = mDbHelper.getWritableDatabase();
			Cursor cursor = db.rawQuery(sql, null);

			if(cursor.moveToFirst())
			{
				String mntxt=cursor.getString(0);
				cursor.close();
				return mntxt;
			}
			
			cursor.close();
			return "";	   
   
	   }
	   
	   
	   
	   public String[] SearchForSaved(String str)
	   {
		   str=str.toUpperCase();

		   // With input "ab", the two patterns are AB% and %AB%, so every saved row whose fname
		   // contains AB is returned, with no LIMIT.
		   String sql = "SELECT id, fname, saved FROM "+tbl_cat + " WHERE saved=1 AND "
				   +"(fname like ? or fname like ?) ";

		   SQLiteDatabase db = mDbHelper.getWritableDatabase();
		   Cursor cursor = db.rawQuery(sql, new String[] { str.trim()+"%", "%"+str.trim()+"%" });

		   if(cursor.moveToFirst())
		   {
			   String[] rows=new String[cursor.getCount()];
			   int i=0;
			   do 
			   {
				   String id= cursor.getString(0);
				   String fname= cursor.getString(1);
				   String saved= cursor.getString(2);

				   rows[i]=id+"###"+fname+"###"+saved; 	
				   ++i;
			   } 
			   while (cursor.moveToNext());

			   cursor.close();
			   return rows;
		   }

		   cursor.close();
		   return null;	   
	   }
	   
	   
	   
	   
	   
		
		public String[] getCatItemsSaved()
		{
			
			 
			SQLiteDatabase db = mDbHelper.getWritableDatabase();
			// Lists every row whose saved flag is 1, with no limit and no ordering.
			Cursor cursor = db.rawQuery("SELECT id, fname,saved FROM "+tbl_cat+" WHERE saved=1", null);

			if(cursor.moveToFirst())
			{
				String rows[]=new String[cursor.getCount()];
				int i=0;
				do 
				{
					String id= cursor.getString(0);
					String fname= cursor.getString(1);
					String saved= cursor.getString(2);
					
				    rows[i]=id+"###"+fname+"###"+saved; 	
				    ++i;
				} 
				while (cursor.moveToNext());	
				
				return rows;
			}
			
			return null;	   
		}
		
		
		/**
		 * Sets saved on the row with this id, with the id bound as a parameter; an id that has no
		 * row updates nothing.
		 */
		public void UpdateRecord(String id,String saved) 
		{
		    SQLiteDatabase db = mDbHelper.getWritableDatabase();
		    ContentValues cv = new ContentValues();
		    selectionArgs = new String[] { id };
			cv.put("saved",saved);
			
		    db.update(tbl_cat, cv, "id=?", selectionArgs);
		    
		    db.close();
		}  
	
	  	
	
	
	
}
