/*
 * Stand-in for the app store's in-app billing helper: the store and its billing service are not
 * rebuilt here. Setup succeeds and the inventory holds no purchase (unpaid), each answered later on
 * the main thread as the service would; a purchase is only asked for, and the store's answer,
 * delivered to the activity as its result, is read here.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class IabHelper {
	private static final String ACTION_PURCHASE = "util.IabHelper.PURCHASE";
	private static final String ITEM_ID = "ITEM_ID";
	private static final String RESPONSE_CODE = "RESPONSE_CODE";
	private static final String INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
	private static final int RESULT_ERROR = 6;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean setupDone;
	private int requestCode = -1;
	private OnIabPurchaseFinishedListener purchaseListener;

	/**
	 * Both arguments are ignored here; the real helper keeps the context and verifies purchase
	 * signatures with the public key.
	 */
	public IabHelper(Context context, String publicKey) {
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		handler.post(new Runnable() {
			public void run() {
				setupDone = true;
				listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
			}
		});
	}

	public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
		handler.post(new Runnable() {
			public void run() {
				listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."),
						new Inventory());
			}
		});
	}

	public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener) {
		if (!setupDone) {
			throw new IllegalStateException("IAB helper is not set up.");
		}
		this.requestCode = requestCode;
		purchaseListener = listener;
		activity.startActivityForResult(new Intent(ACTION_PURCHASE).putExtra(ITEM_ID, sku),
				requestCode);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != this.requestCode || purchaseListener == null) {
			return false;
		}
		// resultCode is not read here, while the real helper reports a canceled or other non-OK
		// result as a failure.
		int code = data.getIntExtra(RESPONSE_CODE, 0);
		Purchase purchase = null;
		String message = "Store response " + code + ".";
		if (code == 0) {
			try {
				purchase = new Purchase(new JSONObject(data.getStringExtra(INAPP_PURCHASE_DATA))
						.getString("productId"));
			} catch (JSONException e) {
				code = RESULT_ERROR;
				message = "Bad purchase data.";
			}
		}
		purchaseListener.onIabPurchaseFinished(new IabResult(code, message), purchase);
		return true;
	}

	public void dispose() {
		setupDone = false;
		purchaseListener = null;
	}
}
