/*
 * This activity picks one of four intro views by display height, sets up looping music players and
 * loads saved scores, the last level and user details from shared preferences. Each view gets this
 * activity as `midlet` and calls back into it to play or pause the track chosen by `musicslt`, to
 * save data and to open the user-details dialog. The flags `sound1pst` and `gamesoundpst` record
 * what was playing, so `onStop` can pause it and `onResume` can restart it. Leaving the activity
 * ends in `onDestroy`, which calls `EvsalinAdStart.vRetFE` to bring the ad activity back.
 */
package com.brivevik.PollDance2012;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.evsalin.sdk.lib.and.EvsalinAdStart;

import java.util.Vector;

public class Housefull2Activity extends Activity {

	/**
	 * Static handles, set in `onCreate`, so other code can reach this activity's contexts without
	 * a reference.
	 */
	public static Context acontext;

	public MediaPlayer sound1;
	public MediaPlayer gamesound1;
	public MediaPlayer gamesound2;
	public MediaPlayer gamesound3;
	public MediaPlayer gamesound4;
	/**
	 * Selects which of `gamesound1` to `gamesound4` the music methods act on; values 0 to 3 map to
	 * tracks 1 to 4, and any other value matches no case.
	 */
	public int musicslt;
	/**
	 * Set to 1 when the intro track is started or paused by `onStop`; `playsound1` starts the
	 * track only while this is 0.
	 */
	int sound1pst;
	/**
	 * Set to 1 once a game track is started or found playing in `onStop`; `playgamesound` does
	 * nothing while it is 1.
	 */
	int gamesoundpst;
	/**
	 * When 1, `playgamesound` resumes from the current position instead of seeking to 0;
	 * `onResume` sets it before restarting a paused track.
	 */
	int continuest;
	int sound;
	int a;

	/**
	 * Preferences file name shared by `getdata`, `saveuserinfo` and `savedata`.
	 */
	String dataname = "PollDance2012";
	
	String top5score,name,email;
	
	public int pastlevel;
	public int score;
	/**
	 * Parsed from `top5score` by `format`; the default "0|0|0|0|0" gives five "0" entries.
	 */
	String[] topscore1;

	public static AssetManager manager;
	public static final int DIALOG3 = 3;
	public Resources res;
	float voLevel = 5;

	public static Context context;
	
	public Housefull2Activity midlet;
	
	EditText ename;
	EditText eemail;
	
	public IntroView320 introview320;
	public IntroView480 introview480;
	public IntroView800 introview800;
	public IntroView1280 introview1280;
	 
	int w;
	int h;
	// The listed screen height whose view is shown: the tallest that fits, or 320 below it.
	int screen;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    DisplayMetrics dm = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(dm);
	    this.w = dm.widthPixels;
		this.h = dm.heightPixels;
		// Height in pixels, tested from the largest step down: h=1000 gives 854, h=600 gives 480
		// and h=300 gives 320. Width plays no part in this choice.
		screen = h >= 1280 ? 1280 : h >= 854 ? 854 : h >= 800 ? 800 : h >= 480 ? 480 : 320;
			context=this; 
			midlet=this;
			acontext=getApplicationContext();     
			res = context.getResources();
			manager=getAssets();

			// The intro plays at 0.3 volume and the four game tracks at full volume, all looping;
			// these players are created once and shared by every play and pause method.
			sound1=MediaPlayer.create(context, R.raw.intro);
			sound1.setLooping(true);
			sound1.setVolume(.3f,.3f);
			gamesound1=MediaPlayer.create(context, R.raw.m1);
			gamesound1.setLooping(true);
			gamesound1.setVolume(1f,1f);
			gamesound2=MediaPlayer.create(context, R.raw.m2);
			gamesound2.setLooping(true);
			gamesound2.setVolume(1f,1f);
			gamesound3=MediaPlayer.create(context, R.raw.m3);
			gamesound3.setLooping(true);
			gamesound3.setVolume(1f,1f);
			gamesound4=MediaPlayer.create(context, R.raw.m4);
			gamesound4.setLooping(true);
			gamesound4.setVolume(1f,1f);
			
			// Runs before any view is built, so the views can read the scores, level and user
			// details as soon as they are constructed.
			getdata();
			
			// Android requires window features to be requested before `setContentView`, which the
			// switch below calls.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			
			// Pick the intro view matching the screen height
			switch(screen)
			{
			case 320:
				introview320=new IntroView320(context,midlet);
				setContentView(introview320);
			break;
			case 480:
				introview480=new IntroView480(context,midlet);
				setContentView(introview480);
			break;
			case 800:
			case 854:	
				introview800=new IntroView800(context,midlet);
				setContentView(introview800);
			break;
			case 1280:
				introview1280=new IntroView1280(context,midlet);
				setContentView(introview1280);
			break;
			}
		  
	}

		/**
		 * With nothing saved, this yields five zero scores, level 0, and an empty name and email.
		 */
		void getdata(){
		SharedPreferences sharedata = getSharedPreferences(dataname, 0);
		
		top5score = sharedata.getString("top5score", "0|0|0|0|0");
		pastlevel=sharedata.getInt("pastlevel", 0);
		name=sharedata.getString("name", "");
		email=sharedata.getString("email", "");
		
		topscore1=format(top5score);
	}
		
	/**
	 * Writes only the name and email and leaves scores untouched; `commit` writes synchronously.
	 */
	void saveuserinfo(){
		SharedPreferences.Editor sharedatab = getSharedPreferences(dataname, 0).edit();
		sharedatab.putString("name", name);
		sharedatab.putString("email", email);
		sharedatab.commit();
	}
	 
		/**
		 * Only the joined `top5score` string and `pastlevel` are stored, so changes made to
		 * `topscore1` are lost unless they are first folded into `top5score`.
		 */
		void savedata(){
		SharedPreferences.Editor sharedatab = getSharedPreferences(dataname, 0).edit();
		sharedatab.putString("top5score", top5score);
		sharedatab.putInt("pastlevel", pastlevel);
		sharedatab.commit();
	}
	
	/**
	 * Splits a '|' separated string into its non-empty parts.
	 */
	public String[] format(String text)
	{
		// Worked example: "10|20||30" yields {"10","20","30"}, and "" yields an empty array. A
		// null `text` throws at `length()`.
		int lineStart = 0;
		int lineEnd = -1;
		int pos = -1;
		int len = text.length();
		char ch;
		
		// if the last splitter is missing, we still need process the rest line.
		Vector v = new Vector();
		
		while (++pos < len)
		{
			ch = text.charAt(pos);
			
			if (ch == '|')
				lineEnd = pos + 1;
			
			// `lineEnd` becomes positive only on a '|', so each separator closes the piece that
			// starts at `lineStart`; `subEnd` then drops the separator itself.
			if (lineEnd > 0)
			{
				int subEnd = lineEnd;
				if (ch == '|')
					subEnd--;								
				// Empty pieces from a leading '|' or from two '|' in a row are skipped.
				if (lineStart < subEnd)
					v.addElement(text.substring(lineStart, subEnd));						
				lineStart = lineEnd;
				lineEnd = -1;
			}
		}
		
		// Keeps the text after the last separator.
		if (lineStart < len) 
			v.addElement(text.substring(lineStart, len));
		
		String[] ret = new String[v.size()];
		v.copyInto(ret);
		return ret;
	}
	
	

	
	
	protected void exitdialog(){
		
		
		AlertDialog.Builder builder = new AlertDialog.Builder(midlet);
		builder.setMessage("Do you want to exit?");
		builder.setTitle("Warning");
		builder.setPositiveButton("OK", 
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				// Exits through finish(); onDestroy() then relaunches the ad activity.
				finish();


			}

		});

		// Cancel has no action; the builder's buttons dismiss the dialog on their own.
		builder.setNegativeButton("CANCEL", 
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

			}

		});

		AlertDialog alert = builder.create();
		alert.show();	
		
	
	}


	/**
	 * Back is passed to the view that matches `screen`. Returning true for every key means the
	 * system never applies its default handling, so Back does not close the activity here.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
		switch(screen)
		{
		case 320:
			introview320.KeyBack();
		break;
		case 480:
			introview480.KeyBack();
		break;
		case 800:
		case 854:	
			introview800.KeyBack();
		break;
		case 1280:
			introview1280.KeyBack();
		break;
		}			
		}
		return true;
	}
	

	public void onStart() 
	{
		super.onStart();
	}


	/**
	 * Only a track that is actually playing is paused and flagged, so `onResume` restarts just
	 * what the user was hearing.
	 */
	public void onStop() 
	{
		super.onStop();
		
		if (sound1!=null&&sound1.isPlaying()){
			sound1.pause();
			sound1pst=1;
		}
		
		switch(musicslt)
		{
		case 0:
			if (gamesound1!=null&&gamesound1.isPlaying()){
				gamesound1.pause();
				gamesoundpst=1;
			}
		break;
		case 1:
			if (gamesound2!=null&&gamesound2.isPlaying()){
				gamesound2.pause();
				gamesoundpst=1;
			}
		break;
		case 2:	
			if (gamesound3!=null&&gamesound3.isPlaying()){
				gamesound3.pause();
				gamesoundpst=1;
			}
		break;
		case 3:
			if (gamesound4!=null&&gamesound4.isPlaying()){
				gamesound4.pause();
				gamesoundpst=1;
			}
		break;
		}		
	}


	public void onResume() 
	{
		super.onResume();
		
		// The flag is cleared first because `playsound1` starts the track only when the flag is 0.
		if (sound1pst==1){
			sound1pst=0;
			playsound1();
			sound1pst=0;
			
		}
		
		// Setting `continuest` to 1 makes the track continue from where `onStop` paused it.
		if (gamesoundpst==1){
			  gamesoundpst=0;
			  continuest=1;
			 playgamesound();
			 gamesoundpst=0;
			}
	}

	void playsound1()
	{
		if (sound1pst==0){
			sound1.start();
			sound1pst=1;
		}
	}


	/**
	 * Seeking to 0 after pausing means the next `playgamesound` call starts the track from the
	 * beginning.
	 */
	void stopgamesound()
	{
		switch(musicslt)
		{
		case 0:
			gamesound1.pause(); gamesound1.seekTo(0);
		break;
		case 1:	
			gamesound2.pause(); gamesound2.seekTo(0);
		break;
		case 2:	
			gamesound3.pause(); gamesound3.seekTo(0);	
		break;	
		case 3:	
			gamesound4.pause(); gamesound4.seekTo(0);
		break;
		}
		
		gamesoundpst=0;
	}


	/**
	 * The position is kept; clearing the flag lets the next `playgamesound` call run.
	 */
	void pausegamesound(){		
		
		switch(musicslt)
		{
		case 0:
			if (gamesound1!=null&&gamesound1.isPlaying())
				gamesound1.pause();		
		break;
		case 1:
			if (gamesound2!=null&&gamesound2.isPlaying())
				gamesound2.pause();		
		break;
		case 2:	
			if (gamesound3!=null&&gamesound3.isPlaying())
				gamesound3.pause();		
		break;
		case 3:	
			if (gamesound4!=null&&gamesound4.isPlaying())
				gamesound4.pause();	
		break;
		}	
		gamesoundpst=0;
	}

	/**
	 * Example: with `musicslt`=2 and `continuest`=0, `gamesound3` seeks to 0 and starts. The flag
	 * is set to 1 even when `musicslt` matches no case.
	 */
	void playgamesound(){
		if (gamesoundpst==0){
			switch(musicslt)
			{
			case 0:
				if (gamesound1!=null&&!gamesound1.isPlaying()){
					if (continuest==0)gamesound1.seekTo(0);
					gamesound1.start();
				}
			break;
			case 1:
				if (gamesound2!=null&&!gamesound2.isPlaying()){
					if (continuest==0)gamesound2.seekTo(0);
					gamesound2.start();
				}
			break;
			case 2:	
				if (gamesound3!=null&&!gamesound3.isPlaying()){
					if (continuest==0)gamesound3.seekTo(0);
					gamesound3.start();
				}
			break;	
			case 3:	
				if (gamesound4!=null&&!gamesound4.isPlaying()){
					if (continuest==0)gamesound4.seekTo(0);
					gamesound4.start();
				}
			break;	
			}	
			
				gamesoundpst=1;
		}
	}

	
	public void onRestart()
	{
		super.onRestart();
			
	}


	public void onPause() 
	{
		super.onPause();
		
			
	}

	/**
	 * Relaunches EvsalinAdStart through its static context, then finishes this activity.
	 */
	protected void onDestroy() {
		super.onDestroy();
        System.gc();
        
        // Return to the Evsalin activity
		     EvsalinAdStart.vRetFE(0);
         
      finish();    
           
	}

	
	/**
	 * With `showDialog`, the platform builds each id once and reuses that dialog, so
	 * `buildDialog3` fills in the fields only on the first showing.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {

		case DIALOG3:
			dialog = buildDialog3(context);			
			break;

		default:
			dialog = null;
			break;
		}
		return dialog;

	}

	private Dialog buildDialog3(Context context) 
	{
		
	    // The second field, found as `password_edit`, holds the email.
	    final View textEntryView = LayoutInflater.from(this).inflate(R.layout.alert_dialog_text_entry, null);
	    ename = textEntryView.findViewById(R.id.username_edit);
	    eemail = textEntryView.findViewById(R.id.password_edit);
	    ename.setText(name);
	    eemail.setText(email);
	    return new AlertDialog.Builder(context)
	        .setTitle("Please Enter")
	        .setView(textEntryView)
	        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int whichButton) 
	            {
	            	name = ename.getText().toString();
	            	email = eemail.getText().toString();
					// Both fields must be non-empty. When they are, the details are saved and the
					// current view gets `doGetAction(1)`. When they are not, an alert appears
					// whose OK button opens this dialog again.
					if (name.length()>0&&email.length()>0){
					saveuserinfo();
					
					switch(screen)
					{
					case 320:
					introview320.doGetAction(1);         
					break;
					case 480:
					introview480.doGetAction(1);       
					break;
					case 800:
					case 854:	
					introview800.doGetAction(1);      
					break;
					case 1280:
					introview1280.doGetAction(1);      
					break;
					}		
					
					}
					else{
						AlertDialog.Builder alertDialog = new AlertDialog.Builder(midlet);
							  // Setting Dialog Title
							 alertDialog.setTitle("Please fill the fields");	     
					       // Setting Negative "Ok" Button
					       alertDialog.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
					           public void onClick(DialogInterface dialog, int which) {
					          // Ask for the user details again
					        	   showDialog(DIALOG3);	           
					          }
							});		
					   // Showing Alert Message
					   alertDialog.show();
					
					}
	               
	            }
	        })
	        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	            // Closes without saving; `name` and `email` change only in the OK handler.
	            public void onClick(DialogInterface dialog, int whichButton) 
	            {
	            
	            }
	        })
	        .create();
	}
	
	
	
	public void onConfigurationChanged(Configuration newConfig)
	{
	  super.onConfigurationChanged(newConfig);

	} 
	 
}
