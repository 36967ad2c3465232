/*
 * Stand-in for the Evsalin ad SDK's callback interface (the real SDK is not available here):
 * the calls an ad view makes to the activity that shows it.
 */
package com.evsalin.sdk.lib.and;

public interface EvsalinViewCallback
{
	void onAdmCompleted();

	void onAdmAdLoaded(boolean succeed, EvsalinView madView);

	void onAdmException(Exception exception);

	void onAdmIllegalHttpStatusCode(int statusCode, String message);

	void onAdmAdClicked();

	void onAdmApplicationPause();

	void onAdmApplicationResume();

	void onAdmErrorNoNetwork();
}
