package com.fenvotia.ssmdiexplany;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity: installs and opens the word database and keeps the helpers that the jobs run through.
 */
public class MainActivity extends Activity
{
	TestAdapter mDbAdapter;
	SsmUniversalClass universal;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mDbAdapter=new TestAdapter(this);
		mDbAdapter.createDatabase();
		mDbAdapter.open();
		universal=new SsmUniversalClass(this);
	}

	@Override
	protected void onDestroy()
	{
		mDbAdapter.close();
		super.onDestroy();
	}
}
