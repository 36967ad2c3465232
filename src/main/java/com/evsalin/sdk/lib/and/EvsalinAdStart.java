package com.evsalin.sdk.lib.and;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Toast;

import com.brivevik.PollDance2012.Housefull2Activity;

import java.lang.ref.WeakReference;

/**
This class shows and handles the Evsalin Ad.
 */
public class EvsalinAdStart extends Activity implements EvsalinViewCallback
{
	/**
	 * Log tag for the ad SDK callbacks below.
	 */
	private static final String TAG = "EvsalinAdStart";

	// Application name, used in dialog titles and messages
    public static String GLO_APP_NAME = "";
    /**
     * Holds the most recently created instance; the static vRetFE() needs it to relaunch this
     * activity, so onCreate must have run at least once before vRetFE() is called.
     */
    private static Context ctx = null;

	// Evsalin banner
	EvsalinView mEvsalinView = null;

	// Evsalin Login details
	private String mAppID = "YOUR_EVSALIN_APP_ID";
	private String sPartnerID = "";
	private int iTimeOut = 16;


	// Layout for this activity
	LinearLayout llMain = null;

	private Handler uiHandler = null;

	/**
	 * Message codes dispatched by UIHandler.handleMessage; each must be distinct.
	 */
	private static final int UI_START_MAIN_GM = 2;
	private static final int UI_EXIT = 5;
	private static final int SHOW_DIALOG_TOAST = 1;
	private static final int UI_DIALOG_ALERT = 3;
	private static final int UI_DIALOG_ERR_AND_EXIT = 4;

	// Fixed ad display settings
	private boolean bShowAtStart = true;
	private boolean bShowAtEnd = true;
	private boolean bAdMandatory = true;

	// Logic to differentiate afresh start,
	// Coming back from the GameIntent or
	// Coming to launch the activity
	private int iCurrPos = 0;

	/**
	 * Entry point. iCurrPos records the phase: 0 means the game has not been started yet, 1 means
	 * it has, and the ad callbacks branch on it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ctx = this;
		// The handler holds only a weak reference, so queued messages do not keep a finished
		// activity alive.
		uiHandler = new UIHandler(this);

		// Must come before setContentView(), which the platform requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Fresh launch
		iCurrPos = 0;

		try
		{
            ApplicationInfo ai = getApplicationInfo();
            PackageManager pm = getPackageManager();
            CharSequence c;

            // If the label lookup throws, GLO_APP_NAME keeps its previous value, which is empty on
            // a first launch.
            c = pm.getApplicationLabel(ai);
            if (c != null)
            	GLO_APP_NAME = " " + c.toString();
            else
            	GLO_APP_NAME = "Game";
        }
		catch (Exception e)
        {
			// The GLO_APP_NAME does not appear in the error message. Well so what.
        }

		// Create the top level layout
		llMain = new LinearLayout(this);

		LayoutParams llMainPM = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		llMain.setLayoutParams(llMainPM);

		// Can the game start here
		// The AdView should be created here ..
		if (bShowAtStart)
		{
			// Inflate the AdView
			vLoadViews();
		}
		else
		{
			// Get Going with the Intent to the GameActivity
			nStart();
		}

		// Runs on both branches; after nStart() the layout is empty.
		setContentView(llMain);
	}


	/**
	 * Start the main game activity,
	 * based on checks if needed
	 */
	protected void nStart()
	{
		llMain.removeAllViews();
		mEvsalinView = null;
		// From now on, ad completion or failure sends UI_EXIT instead of starting the game again.
		iCurrPos = 1; // Main activity started

	    Intent intent = new Intent(this, Housefull2Activity.class);
	    // CLEAR_TOP removes any activities above an existing game activity in the task.
	    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

	    startActivity(intent);
	}

	// Load the Ad view(s)
	private void vLoadViews()
	{
		LinearLayout.LayoutParams llMainP = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		// Drop any previous ad view so the layout holds at most one.
		llMain.removeAllViews();
		mEvsalinView = null;

		// Call back implement for EvsalinView
		EvsalinView.setAppID(mAppID);
		EvsalinView.setAdType(2);
		EvsalinView.setTimeout(iTimeOut);
		// This activity receives the onAdm* callbacks below.
		EvsalinView.setEvsalinViewCallbackListener(this);
		EvsalinView.vSetParID(sPartnerID);

		// Your LinearLayout XML.
		mEvsalinView = new EvsalinView(this);
		mEvsalinView.setLayoutParams(llMainP);

		// Add it to your LinearLayout parent.
		llMain.addView(mEvsalinView);
	}

	// To be used to queue the messages into the main UI thread view
	static class UIHandler extends Handler
	{
		private final WeakReference<EvsalinAdStart> mTarget;

		UIHandler(EvsalinAdStart target)
		{
	        mTarget = new WeakReference<EvsalinAdStart>(target);
	    }

		/**
		 * This function to exit the application
		 */
		final void exitApp()
		{
		    EvsalinAdStart target = mTarget.get();
		    target.finish();
		}

	    @Override
	    public void handleMessage(Message msg)
	    {
	        EvsalinAdStart target = mTarget.get();

	        // msg.obj always carries a String, which is empty for codes that need no text.
	        switch (msg.what)
	        {
	          	case SHOW_DIALOG_TOAST:
	                target.showResultToast(msg.obj.toString());
	                break;

	          	case UI_START_MAIN_GM:
					target.nStart();
	            	break;

	          	case UI_DIALOG_ALERT:
	                target.showAlert(msg.obj.toString());
	                break;

	          	case UI_DIALOG_ERR_AND_EXIT:

	          		if (msg.obj.toString() == "")
	          		{
	          			exitApp();
	          			break;
	          		}

	                // With text, this shows a non-cancelable dialog whose OK button exits.
	                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(target);

	                alertDialogBuilder.setTitle(GLO_APP_NAME);
	                alertDialogBuilder
	                    .setMessage(msg.obj.toString())
	                    .setCancelable(false)
	                    .setPositiveButton("Ok",new DialogInterface.OnClickListener()
	                    {
	                    	@Override
	                        public void onClick(DialogInterface dialog,int id)
	                    	{
	                    		exitApp();
	                        }
	                    });
	                alertDialogBuilder.show();
	                break;

	          	case UI_EXIT:
	          		exitApp();
	          		break;

	          	default:
	            	break;
	        }

	        super.handleMessage(msg);
	    }
	}

    /**
     * Routes SDK callbacks through the handler, which runs messages on the thread that created it
     * in onCreate, the UI thread.
     */
    private void sendUIMessage(final String sText, final int iID)
    {
    	final Message msg = Message.obtain(uiHandler, iID);
    	msg.obj = sText;
    	uiHandler.sendMessage(msg);
    }

	@Override
	public void onRestart()
	{
		super.onRestart();

		// 1 means the game was launched from here, so the end-of-game ad is due; otherwise the
		// game starts with no ad.
		if (iCurrPos == 1)
		{
			// Coming back from the GameActivity
			// Create the AdmView now

			if (bShowAtEnd)
			{
				// Inflate the AdView
				vLoadViews();
			}
			else
			{
				// Ad need not be shown
				// Need to exit the application
				// for the guy to get back into
				// the main activity stack
				finish();
			}
		}
		else
		{
			// Start the Game,
			// No Advertisements
			nStart();
		}
	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}

	@Override
	protected void onResume()
	{
		super.onResume();

	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}

	/**
	 * This is where we come back from the main game intent.
	 * Slight differently
	 */
	@Override
	public void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);

	    // The intent sent by vRetFE() carries no "exit" extra, so it takes the else branch and
	    // shows the ad.
	    boolean exit = intent.getBooleanExtra("exit", false);
	    if (exit)
	    {
	        finish();
	    }
	    else
	    {
	    	// Ensures the end of this ad sends UI_EXIT rather than restarting the game.
	    	iCurrPos = 1;

	    	// At this moment, you might need to
	    	// show the "Exit" Ad, if needed
			if (bShowAtEnd)
			{
				// Inflate the AdView
				vLoadViews();
			}
			else
			{
				// Ad need not be shown
				// Need to exit the application
				// for the guy to get back into
				// the main activity stack
				finish();
			}

	    }
	}

	@Override
	public void onAdmCompleted()
	{
		Log.d(TAG, "onAdmCompleted");
		llMain.removeAllViews();

		// Same branching as the HTTP-status and no-network paths: before the game, start it; after
		// the game, exit.
		if (iCurrPos == 0)
			// Come back from the launch screen
			sendUIMessage("", EvsalinAdStart.UI_START_MAIN_GM);
		else
			// Come back from the main activity
			sendUIMessage("", EvsalinAdStart.UI_EXIT);
	}

	@Override
	public void onAdmAdLoaded(boolean succeed, EvsalinView madView)
	{
		if(succeed)
			Log.d(TAG, "Ad successfully loaded");
		else
			Log.d(TAG, "Ad could not be loaded");
	}

	@Override
	public void onAdmException(Exception exception)
	{
		Log.d(TAG, "onAdmException");
	}

	@Override
	public void onAdmIllegalHttpStatusCode(int statusCode, String message)
	{
		Log.d(TAG, "onAdmIllegalHttpStatusCode");

		if (iCurrPos == 0)
			// Come back from the launch screen
			sendUIMessage("", EvsalinAdStart.UI_START_MAIN_GM);
		else
			// Come back from the main activity
			sendUIMessage("", EvsalinAdStart.UI_EXIT);
	}

	@Override
	public void onAdmAdClicked()
	{
		Log.d(TAG, "Ad clicked");
	}

	@Override
	public void onAdmApplicationPause()
	{
		Log.d(TAG, "onAdmApplicationPause");
		this.onPause();
	}

	@Override
	public void onAdmApplicationResume()
	{
		Log.d(TAG, "onAdmApplicationResume");
		this.onResume();
	}

	@Override
	public void onAdmErrorNoNetwork()
	{
		Log.d(TAG, "onAdmErrorNoNetwork");

		// The error dialog appears only before the game has started; after the game, a missing
		// network just exits.
		if (bAdMandatory && (iCurrPos == 0))
			// For Mandatory internet, close the application.
			// Since no ads are shown, the queued exit is in launch screen
			sendUIMessage(GLO_APP_NAME + " requires a valid internet connection",
					EvsalinAdStart.UI_DIALOG_ERR_AND_EXIT);

		else
		{
			if (iCurrPos == 0)
				// Come back from the launch screen
				sendUIMessage("", EvsalinAdStart.UI_START_MAIN_GM);
			else
				// Come back from the main activity
				sendUIMessage("", EvsalinAdStart.UI_EXIT);
		}
	}

    /**
     * Bring this activity back to the top of the stack.
     * @param bFi unused
     */
    public static boolean vRetFE(boolean bFi)
    {
        // CLEAR_TOP removes activities above an existing instance of this activity, such as the
        // game activity.
        Intent myIntent = new Intent(ctx, EvsalinAdStart.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ctx.startActivity(myIntent);
        return true;
    }

    /**
     * Bring this activity back to the top of the stack.
     * @param bFi unused
     */
    public static void vRetFE(int bFi)
    {
        // The argument is ignored; both overloads behave the same.
        vRetFE(true);
    }

    /**
     * Show message after this method run on UI thread.
     * @param msg
     */
    private void showResultToast(final String msg)
    {
        // If a background thread wants to create a toast,
        // it can use the runOnUiThread(Runnable) method
        // to perform this operation on the UI thread as follows:
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(EvsalinAdStart.this, msg, Toast.LENGTH_LONG);
                toast.show();
            }
        });

    }

    private void showAlert(final String msg)
    {
        // Builder or show() failures are swallowed, so a message after the window is gone is
        // dropped.
        try
        {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

            // set title
            alertDialogBuilder.setTitle(GLO_APP_NAME);

            // set dialog message
            alertDialogBuilder
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("Ok",new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog,int id) {
                    }
                });

            // show it
            alertDialogBuilder.show();
        } catch (Exception e)
        {
        	// App already closed
        }
    }

}
