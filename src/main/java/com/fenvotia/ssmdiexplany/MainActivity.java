package com.fenvotia.ssmdiexplany;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity: installs and opens the word database and keeps the helpers that the jobs run through.
 */
public class MainActivity extends Activity
{
	TestAdapter mDbHelper;
	SsmUniversalClass universal;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mDbHelper=new TestAdapter(this);
		mDbHelper.createDatabase();
		mDbHelper.open();
		universal=new SsmUniversalClass(this);
	}

	@Override
	protected void onDestroy()
	{
		mDbHelper.close();
		super.onDestroy();
	}
}
