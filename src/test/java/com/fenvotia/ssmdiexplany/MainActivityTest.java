/*
 * Starts MainActivity under Robolectric and checks TestAdapter's queries against the bundled
 * dictionary. The expectations assume six words with ids 1 to 6 and rows shaped
 * "id###WORD###mark", where words 2 and 5 are marked saved at start and letter number 2 means B.
 * Each test reaches the adapter through the activity that start() builds.
 */
package com.fenvotia.ssmdiexplany;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	ActivityController<MainActivity> controller;
	TestAdapter words;

	@Before
	public void start()
	{
		// setup() runs onCreate, so the database file is copied and opened before any test body
		// runs.
		controller=Robolectric.buildActivity(MainActivity.class).setup();
		words=controller.get().mDbAdapter;
	}

	@Test
	public void startInstallsAndOpensTheDatabase()
	{
		assertTrue(controller.get().getDatabasePath(DataBaseHelper.DB_NAME).exists());
		// The two rows are ABSTRACT and CAPABLE, as the later search test shows.
		assertEquals(2, words.getCatItemsSaved().length);
	}

	@Test
	public void searchForItMatchesTheStartInAnyCase()
	{
		// The padded lowercase query still matches, so the search trims it and ignores case.
		assertArrayEquals(new String[] { "1###ABANDON###0", "2###ABSTRACT###1" }, words.SearchForIt(" ab "));
	}

	@Test
	public void getRandomGivesAllRowsInNewOrders()
	{
		String[] first=words.getRandom();
		boolean reordered=false;
		// This allows up to twenty extra draws, so the test fails only if every shuffle of the six
		// rows repeats the first order.
		for(int i=0;i<20 && !reordered;i++)
		{
			reordered=!Arrays.equals(first, words.getRandom());
		}
		assertTrue(reordered);
		// Every id has one digit, so a plain string sort puts id 6 last.
		Arrays.sort(first);
		assertEquals("6###CANDID###0", first[5]);
		assertEquals(6, first.length);
	}

	@Test
	public void getbyAlphabetGivesTheLettersWords()
	{
		assertArrayEquals(new String[] { "3###BRAVE###0", "4###BRIEF###0" }, words.getbyAlphabet("2"));
	}

	@Test
	public void getMeaningGivesTheWordsText()
	{
		assertEquals("Ready to face danger.", words.getMeaning("3"));
	}

	@Test
	public void updateRecordSetsAndClearsTheSavedMark()
	{
		words.UpdateRecord("3", "1");
		words.UpdateRecord("2", "0");
		// Word 3 is newly set and word 2 is cleared, while word 5 keeps its starting mark.
		assertArrayEquals(new String[] { "3###BRAVE###1", "5###CAPABLE###1" }, words.getCatItemsSaved());
	}

	@Test
	public void searchForSavedFindsStartAndContainedOnceAndLeavesUnsavedOut()
	{
		// "ab" starts ABSTRACT and sits inside CAPABLE, each listed once, while the unsaved
		// ABANDON is left out.
		assertArrayEquals(new String[] { "2###ABSTRACT###1", "5###CAPABLE###1" }, words.SearchForSaved("ab"));
	}

	@Test
	public void noMatchGivesNull()
	{
		assertNull(words.SearchForIt("zz"));
		assertNull(words.getbyAlphabet("26"));
		// An unknown id gives an empty meaning, not null.
		assertEquals("", words.getMeaning("99"));
		assertNull(words.SearchForSaved("zz"));
		words.UpdateRecord("2", "0");
		words.UpdateRecord("5", "0");
		assertNull(words.getCatItemsSaved());
	}

	@Test
	public void secondStartKeepsSavedMarks()
	{
		words.UpdateRecord("4", "1");
		// destroy closes the adapter, and start() then builds a new activity; the file already
		// exists, so it is not copied again and the mark on word 4 survives.
		controller.destroy();
		start();
		assertEquals("4###BRIEF###1", words.getbyAlphabet("2")[1]);
	}
}
