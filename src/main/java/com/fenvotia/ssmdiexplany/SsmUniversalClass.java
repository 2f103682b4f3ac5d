/*
 * Wraps a caller-supplied Context to launch share and store intents and to play raw audio clips.
 * The store actions first try a market: URI. When no activity handles it, they fall back to a web
 * URL built from the package name. playThisVoice keeps a single MediaPlayer in the field mp and
 * tears down the previous one before starting the next, so only the latest clip plays.
 */
package com.fenvotia.ssmdiexplany;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

public class SsmUniversalClass 
{
	 Context usingThisContext;
	public SsmUniversalClass(Context givemeYourContext)
	{
	   usingThisContext=givemeYourContext;	
	}
	
	/**
	 * Sends the text through ACTION_SEND as text/plain; with no chooser and no catch,
	 * startActivity throws ActivityNotFoundException if no app accepts it.
	 */
	public void share_it(String message_to_share)
    {
  	    Intent share = new Intent();
  	    share.setAction(Intent.ACTION_SEND);
  	    share.putExtra(Intent.EXTRA_TEXT, message_to_share);
  	    share.setType("text/plain");
	    usingThisContext.startActivity(share);	
    }
	
	public void rateMyApp()
	{
    	try 
    	{
    		// A market: URI opens only when some app handles that scheme; otherwise
    		// ActivityNotFoundException sends control to the web-page fallback below.
    		Uri my_uri=Uri.parse("market://details?id=" + usingThisContext.getPackageName());
    		Intent my_link = new Intent(Intent.ACTION_VIEW,my_uri);
    		usingThisContext.startActivity(my_link);
    	} 
    	catch (ActivityNotFoundException anfe) 
    	{
    		usingThisContext.startActivity(
    				new Intent(Intent.ACTION_VIEW,
    						Uri.parse("http://play.google.com/store/apps/details?id="
    								+ usingThisContext.getPackageName())));
    	}
	}
	
	public void openMyAllApps()
	{
    	try 
    	{
    		Uri my_uri=Uri.parse("market://search?q=pub:" + "DemoStudio");
    		Intent my_link = new Intent(Intent.ACTION_VIEW,my_uri);
    		usingThisContext.startActivity(my_link);
    	} 
    	catch (ActivityNotFoundException anfe) 
    	{
    		usingThisContext.startActivity(
    				new Intent(Intent.ACTION_VIEW,
    						Uri.parse(getDeveloperLink())));
    	}
	}
	
	public String getDeveloperLink()
	{
		return "https://play.google.com/store/apps/dev?id=1234567890123456789";
	}
	
	public String getLinkOfMyApp()
	{
		return "http://play.google.com/store/apps/details?id="+usingThisContext.getPackageName();
	}
	
	/**
	 * Holds the player of the clip currently playing, or null; each playThisVoice call replaces
	 * it.
	 */
	MediaPlayer mp;

    public void playThisVoice(String name)
	{
		// Stopping and releasing first keeps an earlier clip from overlapping the new one and
		// frees its player.
		if(mp!=null){mp.stop();mp.release();mp=null;}
		
		// The name is a raw resource's file name without extension; getIdentifier returns 0 when
		// no such resource exists, and create returns null for a clip it cannot play: then nothing plays.
		int resID = usingThisContext.getResources().getIdentifier(name, "raw", usingThisContext.getPackageName());
		if(resID==0) return;
		mp=MediaPlayer.create(usingThisContext, resID);
		if(mp!=null) mp.start();
	}
}
