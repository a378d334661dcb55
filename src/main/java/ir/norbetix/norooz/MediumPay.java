/*
 * Runs an in-app purchase through IabHelper. onCreate shows a non-cancelable progress dialog,
 * starts billing setup and then queries the inventory; when that query finishes, the dialog is
 * dismissed and its dismiss listener launches the purchase flow for SKU_PREMIUM. The outcome comes
 * back in onActivityResult, which shows a result screen with text chosen by the response code and,
 * for code 0, saves a flag in the "settings" preferences. onDestroy disposes the helper.
 */
package ir.norbetix.norooz;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import ir.norbetix.norooz93.R;

import util.IabHelper;
import util.IabResult;
import util.Inventory;
import util.Purchase;

public class MediumPay extends Activity {
	// Debug tag, for logging
	static final String TAG = "tag";
	AnimationDrawable animation;
	ProgressDialog progressDialog;
	SharedPreferences data;
	/**
	 * Name of the SharedPreferences file that CalculateResponse opens with mode 0 (private) when
	 * it saves LiteMODE.
	 */
	public static String file="settings";
	public static String ProMODE="profesional";
	public static String LiteMODE="lite";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The dialog must exist before the inventory callback dismisses it and before its dismiss
		// listener is attached further down.
		StartAnimDialog();

		// Listener that's called when we finish querying the items and
		// subscriptions we own
		final IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
			public void onQueryInventoryFinished(IabResult result,
					Inventory inventory) {
				Log.d(TAG, "Query inventory finished.");

				// Is it a failure?
				if (result.isFailure()) {
					Log.d(TAG, "Failed to query inventory: " + result);
					Toast.makeText(getApplicationContext(),
							PersianReshape.reshape(getString(R.string.e)),
							Toast.LENGTH_LONG).show();
					// On a failed query the activity shows a toast, dismisses the dialog and
					// finishes.
					progressDialog.dismiss();
					finish();
					return;
				}

				Log.d(TAG, "Query inventory was successful.");

				// Do we have the premium upgrade?
				mIsPremium = inventory.hasPurchase(SKU_PREMIUM);

				// Dismissing the dialog is what starts the purchase, because the OnDismissListener
				// set at the end of onCreate calls launchPurchaseFlow.
				progressDialog.dismiss();
				Log.d(TAG, "User is " + (mIsPremium ? "PREMIUM" : "NOT PREMIUM"));

				Log.d(TAG, "Initial inventory query finished; enabling main UI.");
			}
		};

		// Callback for when a purchase is finished
		final IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
			public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
				// A failed purchase is only logged; the on-screen result comes from
				// CalculateResponse in onActivityResult.
				if (result.isFailure()) {
					Log.d(TAG, "Error purchasing: " + result);
					return;
				}

				if (purchase.getSku().equals(SKU_PREMIUM)) {
				}
			}
		};
		String base64EncodedPublicKey;
		base64EncodedPublicKey = "BASE64_ENCODED_PUBLIC_KEY_PLACEHOLDER";

		mHelper = new IabHelper(this, base64EncodedPublicKey);
		Log.d(TAG, "Starting setup.");
		// Whatever the setup result, the inventory query is issued next; if that query fails,
		// mGotInventoryListener ends the activity.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				Log.d(TAG, "Setup finished.");

				if (!result.isSuccess()) {
					Log.d(TAG, "Problem setting up In-app Billing: " + result
							+ "  ...Oh noes, there was a problem.");
				}

				// Get an inventory of stuff we own.
				mHelper.queryInventoryAsync(mGotInventoryListener);
			}
		});
		progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				if (mHelper != null) {
					try {
						// An IllegalStateException here only produces a short toast asking the
						// user to retry, and since the dialog is already gone nothing relaunches
						// the flow.
						mHelper.launchPurchaseFlow(MediumPay.this, SKU_PREMIUM,
								RC_REQUEST, mPurchaseFinishedListener);
					} catch (IllegalStateException e) {
						Toast.makeText(getApplicationContext(),
								"Please retry in a few seconds.",
								Toast.LENGTH_SHORT).show();
					}
				}

			}
		});
	}


	private void StartAnimDialog() {
		progressDialog = ProgressDialog.show(this, "",
			"\u0644\u0637\u0641\u0627 \u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f");
		// Because the dialog cannot be cancelled, only the billing callbacks can dismiss it and so
		// start the purchase.
		progressDialog.setCancelable(false);

		
	}

	// The helper object
	IabHelper mHelper;

	// (arbitrary) request code for the purchase flow
	static final int RC_REQUEST = 1002;

	// The SKU of our product
	static final String SKU_PREMIUM = "ir.norbetix.norooz93";

	// Does the user have the premium upgrade?
	boolean mIsPremium = false;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + ","
				+ data);

		// getIntExtra returns 0 when RESPONSE_CODE is absent.
		int code = data.getIntExtra("RESPONSE_CODE", 0);
		String pur = data.getStringExtra("INAPP_PURCHASE_DATA");
		String sign = data.getStringExtra("INAPP_DATA_SIGNATURE");
		Log.d("pay result", "code=" + code + "   , pur: " + pur + "   , sign: "
				+ " " + sign);
		// This runs before the helper sees the result, so the result screen is built whatever
		// handleActivityResult later returns.
		CalculateResponse(code);
		// Pass on the activity result to the helper for handling
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			// not handled, so handle it ourselves
			super.onActivityResult(requestCode, resultCode, data);
		} else {
			Log.d(TAG, "onActivityResult handled by IABUtil.");
		}
	}

	/**
	 * Replaces the whole content view with the pay layout. code indexes the calculateRequest
	 * string array, so it must lie within that array's bounds or the lookup throws
	 * ArrayIndexOutOfBoundsException. Only code 0 shows the complete image and writes LiteMODE =
	 * true, using commit(), which saves synchronously. Every other code shows the error image.
	 */
	private void CalculateResponse(int code) {
		setContentView(R.layout.pay);
		TextView resultTEXT=(TextView)findViewById(R.id.textView1);
		ImageView iw=(ImageView)findViewById(R.id.imageView1);
		Typeface face = Typeface.createFromAsset(getAssets(),
				"font/byekan.TTF");
		resultTEXT.setTypeface(face);
		String[] RequestTEXT=getResources().getStringArray(R.array.calculateRequest);
		resultTEXT.setText(PersianReshape.reshape(RequestTEXT[code]));
		if(code==0){
			iw.setBackgroundResource(R.drawable.complate);
			// save Lite mode
			data = getSharedPreferences(file, 0);
			SharedPreferences.Editor Data = data.edit();
			Data.putBoolean(LiteMODE, true);
			Data.commit();
		}
		else iw.setBackgroundResource(R.drawable.error);
		
	}
	@Override
	public void onDestroy(){
		super.onDestroy();
		if (mHelper != null)
			mHelper.dispose();
		// Clearing mHelper makes the null check in the dismiss listener skip the purchase launch
		// after the activity is destroyed.
		mHelper = null;
	}

}
