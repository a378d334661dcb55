/*
 * Maintains one persistent notification showing the days left to the new year. The alarm set in
 * MainActivity starts it every minute, and each onStart converts today's date to a Persian date
 * through Utils and DateConverter. It then rebuilds notification id 0, with the reshaped day count
 * as title, the "txt" preference as text, and a tap action that opens newyears. onDestroy cancels
 * that id.
 */
package ir.norbetix.norooz;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import calendar.CivilDate;
import calendar.DateConverter;
import calendar.PersianDate;

import ir.norbetix.norooz93.R;

import java.util.Calendar;
import java.util.Date;

public class ServiceClass extends Service {
	Notification notification;
	/**
	 * Assigned only in onStart, so onDestroy relies on onStart having run at least once.
	 */
	NotificationManager notificationManager;

	@Override
	public void onCreate() {
		super.onCreate();

		Log.d("Test", "Service got created in services");
	}

	@Override
	public IBinder onBind(Intent intent) {
		// The service is only started, never bound, so no binder is returned.
		return null;
	}

	@Override
	public void onDestroy() {
		notificationManager.cancel(0);

		super.onDestroy();
		notificationManager.cancel(0);

	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);

		Utils utils = Utils.getInstance();
		boolean iranTime = false;

		char[] digits = utils.preferredDigits(getApplicationContext());
		Calendar cal = utils.makeCalendarFromDate(new Date(), iranTime);
		CivilDate civil = new CivilDate(cal);
		// The current Gregorian date goes into a CivilDate and is converted to a PersianDate,
		// which day_left turns into the day count using the preferred digit characters.
		PersianDate persian = DateConverter.civilToPersian(civil);
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		notification = new Notification(R.drawable.notifi, getResources()
				.getString(R.string.title_activity_main), System
				.currentTimeMillis());
		// FLAG_NO_CLEAR stops a "clear all" from removing the notification, so only cancel(0) or a
		// replacement removes it.
		notification.flags |= Notification.FLAG_NO_CLEAR;
		title = PersianReshape.reshape(utils.day_left(persian, digits))
				+ " \u0631\u0648\u0632 \u0628\u0647 \u0622\u063a\u0627\u0632 \u0633\u0627\u0644 1393 ";
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		// The fixed text is used whenever the "txt" key has not been stored.
		CharSequence detiles = sharedPreferences.getString("txt", "\u0631\u0648\u0632 \u0634\u0645\u0627\u0631 \u0628\u0647\u0627\u0631");
		Intent notificationIntent = new Intent(this, newyears.class); // activity
																		// launched
																		// when
																		// the
																		// notification
																		// is
																		// clicked
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent pending = PendingIntent.getActivity(this, 0,
				notificationIntent, 0);
		notification.setLatestEventInfo(this, title, detiles, pending);
		notificationManager.notify(0, notification);

	}

	/**
	 * A static field, rewritten on every onStart before setLatestEventInfo reads it.
	 */
	private static CharSequence title = null;

}
