/*
 * Checks the activity's SsmUniversalClass instance for sharing text, opening store pages with a
 * web fallback, and playing raw sound clips. ShadowActivity records each intent the activity
 * starts, and getNextStartedActivity reads them back in order. For the fallback cases,
 * onlyBrowserFor makes the store intent fail to resolve, and the test then expects the same call
 * to start the plain web address. Sound checks read the shadow state of the class's player field.
 */
package com.fenvotia.ssmdiexplany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SsmUniversalClassTest
{
	MainActivity activity;
	ShadowActivity started;
	SsmUniversalClass universal;

	@Before
	public void start()
	{
		activity=Robolectric.buildActivity(MainActivity.class).setup().get();
		started=shadowOf(activity);
		universal=activity.universal;
	}

	/** Makes unresolved activities throw, with only a browser for this web address. */
	void onlyBrowserFor(String link)
	{
		Application app=activity.getApplication();
		// With checking on, startActivity throws ActivityNotFoundException for any intent that no
		// registered resolve info matches.
		shadowOf(app).checkActivities(true);
		ResolveInfo browser=new ResolveInfo();
		browser.activityInfo=new ActivityInfo();
		browser.activityInfo.packageName="browser";
		browser.activityInfo.name="Browser";
		// The intent must equal the one the class builds, that is ACTION_VIEW with exactly this
		// address, or the fallback intent would not resolve either.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), browser);
	}

	@Test
	public void shareItSendsTheText()
	{
		universal.share_it("brave");
		Intent share=started.getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("brave", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateMyAppOpensTheMarketElseTheWebPage()
	{
		universal.rateMyApp();
		// No activity checking is on yet, so the first market intent is simply recorded.
		assertEquals("market://details?id=com.fenvotia.ssmdiexplany", started.getNextStartedActivity().getDataString());
		assertEquals("http://play.google.com/store/apps/details?id=com.fenvotia.ssmdiexplany", universal.getLinkOfMyApp());
		onlyBrowserFor(universal.getLinkOfMyApp());
		universal.rateMyApp();
		assertEquals(universal.getLinkOfMyApp(), started.getNextStartedActivity().getDataString());
	}

	@Test
	public void openMyAllAppsOpensTheMarketSearchElseTheDeveloperPage()
	{
		universal.openMyAllApps();
		// The store search address names the publisher.
		assertEquals("market://search?q=pub:DemoStudio", started.getNextStartedActivity().getDataString());
		onlyBrowserFor(universal.getDeveloperLink());
		universal.openMyAllApps();
		assertEquals(universal.getDeveloperLink(), started.getNextStartedActivity().getDataString());
	}

	@Test
	public void playThisVoicePlaysTheClipAndReleasesTheEarlierPlayer()
	{
		// getIdentifier returns 0 when no raw resource has that name, so the next line stops the
		// test before any playback checks run on a missing clip.
		int clip=activity.getResources().getIdentifier("tone", "raw", activity.getPackageName());
		assertNotEquals(0, clip);
		// The shadow player prepares a data source only when media info is registered for it; this
		// registers a 300 ms clip with no preparation delay under the clip's resource address.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/" + clip), new MediaInfo(300, 0));
		universal.playThisVoice("tone");
		MediaPlayer first=universal.mp;
		assertEquals(State.STARTED, shadowOf(first).getState());
		universal.playThisVoice("tone");
		// A second call releases the earlier player, which moves it to END, before it starts a new
		// one.
		assertEquals(State.END, shadowOf(first).getState());
		assertEquals(State.STARTED, shadowOf(universal.mp).getState());
		MediaPlayer second=universal.mp;
		// An unknown clip name still releases the player from the call before; the test does not
		// check what the field holds afterwards.
		universal.playThisVoice("nosuchclip");
		assertEquals(State.END, shadowOf(second).getState());
	}
}
