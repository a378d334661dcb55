/*
 * Robolectric tests that build each activity and service through its controller, act on it as a
 * user would, and read the outcome from shadows: views, toasts, notifications, started intents,
 * alarms and preferences. Several expectations are computed with the app's own helpers,
 * PersianReshape.reshape and Utils.day_left, or from today's date, so they follow the run date.
 * Robolectric resets the application and its preferences between tests, so what one test stores
 * never reaches another.
 */
package ir.norbetix.norooz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import calendar.CivilDate;
import calendar.DateConverter;
import calendar.PersianDate;
import ir.norbetix.norooz93.R;
import java.time.Duration;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** One test a job of ../shared/JOBS.md, started the way Android starts each screen. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	/**
	 * Fetched once per test; system services are looked up on it after each action and read
	 * through their shadows.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void knowTheMusic() {
		// Every data source reports a 100 ms duration and no preparation delay, so the screens'
		// media player can be prepared and started without a real file.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	@Test
	public void launch() {
		// setup() runs create, start, postCreate, resume and visible, so the views already hold
		// what the activity put in them.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(PersianReshape.reshape(app.getString(R.string.info)), text(main, R.id.textsec));
		assertTrue(text(main, R.id.textView1).length() > 0);
		assertTrue(text(main, R.id.textView2).length() > 0);
		assertNotNull(main.findViewById(R.id.rl).getBackground());
		Calendar now = Calendar.getInstance();
		// Outside March a long toast must be shown; in March before the 20th the tag must show the
		// reshaped dayleft text; from the 20th on neither is checked.
		if (now.get(Calendar.MONTH) != Calendar.MARCH) {
			assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
			assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
		} else if (now.get(Calendar.DAY_OF_MONTH) < 20) {
			assertEquals(PersianReshape.reshape(app.getString(R.string.dayleft)), text(main, R.id.tag));
		}
		// The repeating alarm must fire every minute at ServiceClass; the component is read from
		// the PendingIntent's saved intent.
		ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
				.getNextScheduledAlarm();
		assertEquals(60 * 1000, alarm.getIntervalMs());
		assertEquals(ServiceClass.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void shareAGreeting() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.imageView3).performClick();
		assertGreeting(shadowOf(main).getNextStartedActivity());
		// The countdown screen's sms button must share the same greeting as the main screen's
		// imageView3.
		newyears year = Robolectric.buildActivity(newyears.class).setup().get();
		year.findViewById(R.id.sms).performClick();
		assertGreeting(shadowOf(year).getNextStartedActivity());
	}

	/**
	 * A chooser wrapping a plain-text ACTION_SEND, with the fixed Persian subject and the
	 * menu_settings string as body.
	 */
	private void assertGreeting(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("سال نو مبارک", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(app.getString(R.string.menu_settings), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void about() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.imageView4).performClick();
		assertEquals(AboutActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		newyears year = Robolectric.buildActivity(newyears.class).setup().get();
		year.findViewById(R.id.about).performClick();
		Intent start = shadowOf(year).getNextStartedActivity();
		// Built from the intent the click started, as Android would launch it.
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, start).setup().get();
		assertEquals(PersianReshape.reshape(app.getString(R.string.havashtxt)), text(about, R.id.havashtxt));
		// Parallel arrays: the image at each index must open the store page of the package name at
		// that index.
		int[] images = {R.id.i, R.id.a, R.id.h, R.id.gh, R.id.hava};
		String[] apps = {"persiansms4u", "ashpazbashi", "hair", "ghelghelak", "weatherfarsi"};
		for (int i = 0; i < images.length; i++) {
			about.findViewById(images[i]).performClick();
			Intent view = shadowOf(about).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals("bazaar://details?id=com.example." + apps[i], view.getDataString());
		}
		// Back must finish the screen with zoom_enter as its enter transition.
		about.onBackPressed();
		assertTrue(about.isFinishing());
		assertEquals(R.anim.zoom_enter, shadowOf(about).getPendingTransitionEnterAnimationResourceId());
	}

	@Test
	public void notification() {
		// Stored before the service starts, so the notification shows this text rather than the
		// default.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("txt", "بهار").commit();
		ServiceController<ServiceClass> service = Robolectric.buildService(ServiceClass.class)
				.create().startCommand(0, 1);
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Id 0 is the notification the service posts and, on destroy, cancels.
		Notification shown = shadowOf(manager).getNotification(0);
		assertEquals(R.drawable.notifi, shown.icon);
		assertTrue((shown.flags & Notification.FLAG_NO_CLEAR) != 0);
		// The title is rebuilt from the app's helpers: today's reshaped day count in the default
		// Persian digits, a fixed Persian phrase and the year 1393 in ASCII digits.
		String days = Utils.getInstance().day_left(today(), Utils.getInstance().preferredDigits(app));
		assertEquals(PersianReshape.reshape(days) + " روز به آغاز سال 1393 ", shadowOf(shown).getContentTitle());
		assertEquals("بهار", shadowOf(shown).getContentText());
		assertEquals(newyears.class.getName(),
				shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
		service.destroy();
		assertNull(shadowOf(manager).getNotification(0));
	}

	@Test
	public void countdown() {
		ActivityController<newyears> screen = Robolectric.buildActivity(newyears.class).setup();
		newyears year = screen.get();
		// Runs a second of the main looper so the per-second update has happened at least once.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Persian digits are expected because no preference is stored yet in this test.
		assertEquals(PersianReshape.reshape(Utils.getInstance().day_left(today(), "۰۱۲۳۴۵۶۷۸۹".toCharArray())),
				text(year, R.id.day));
		assertTrue(text(year, R.id.sec).matches("[۰-۹]+"));
		assertEquals(View.VISIBLE, year.findViewById(R.id.ads).getVisibility());
		assertNotNull(year.findViewById(R.id.wall).getBackground());
		assertEquals(ServiceClass.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		// After destroy the screen must stop writing: the seconds view, cleared by hand, stays
		// empty through another second.
		screen.pause().stop().destroy();
		year.secondCount.setText("");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("", text(year, R.id.sec));

		// With Latin digits and notifications off, a new screen must show ASCII numbers and stop
		// ServiceClass instead of starting it.
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putBoolean(Utils.PERSIAN_DIGITS, false).putBoolean("noti", false).commit();
		year = Robolectric.buildActivity(newyears.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		assertEquals(String.valueOf(23 - hour), text(year, R.id.hour));
		assertNull(shadowOf(app).getNextStartedService());
		assertEquals(ServiceClass.class.getName(),
				shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void shakeForMusic() {
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// Registered before the screen is built so the activity finds an accelerometer to listen
		// to.
		shadowOf(sensors).addSensor(accelerometer);
		newyears year = Robolectric.buildActivity(newyears.class).setup().get();
		shake(sensors, accelerometer);
		// One shake vibrates for 80 ms, shows one toast and starts the song.
		assertEquals(80, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertEquals(1, ShadowToast.shownToastCount());
		assertTrue(year.mPlayer1.isPlaying());
		shake(sensors, accelerometer);
		// A second shake must show no further toast.
		assertEquals(1, ShadowToast.shownToastCount());
	}

	private static void shake(SensorManager sensors, Sensor accelerometer) {
		// Three readings about 12.5 m/s² beyond gravity within one second, which
		// ShakeEventListener counts as one shake.
		for (int i = 0; i < 3; i++) {
			shadowOf(sensors).sendSensorEventToListeners(
					SensorEventBuilder.newBuilder(accelerometer, new float[] {20, 0, 9.8f}).build());
		}
	}

	@Test
	public void buyTheAdFreeVersion() {
		newyears year = Robolectric.buildActivity(newyears.class).setup().get();
		year.findViewById(R.id.eidi).performClick();
		Intent start = shadowOf(year).getNextStartedActivity();
		MediumPay pay = Robolectric.buildActivity(MediumPay.class, start).setup().get();
		// The progress dialog must be the latest dialog, yet already hidden when setup() returns.
		assertEquals(pay.progressDialog, ShadowDialog.getLatestDialog());
		assertFalse(pay.progressDialog.isShowing());
		IntentForResult request = shadowOf(pay).getNextStartedActivityForResult();
		// Request code 1002 marks the purchase; the billing helper handles only results carrying
		// the code it launched with.
		assertEquals(1002, request.requestCode);
		Intent purchase = request.intent;

		// A nonzero RESPONSE_CODE is a failed purchase: the second calculateRequest string and the
		// error image must show.
		shadowOf(pay).receiveResult(purchase, Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 1));
		String[] answers = app.getResources().getStringArray(R.array.calculateRequest);
		assertEquals(PersianReshape.reshape(answers[1]), text(pay, R.id.textView1));
		assertEquals(R.drawable.error, shadowOf(((ImageView) pay.findViewById(R.id.imageView1)).getBackground()).getCreatedFromResId());

		// Code 0 with JSON naming the app's product succeeds: the first string and the complate
		// image show, and a new countdown screen hides its ads.
		shadowOf(pay).receiveResult(purchase, Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 0)
				.putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"ir.norbetix.norooz93\"}"));
		assertEquals(PersianReshape.reshape(answers[0]), text(pay, R.id.textView1));
		assertEquals(R.drawable.complate, shadowOf(((ImageView) pay.findViewById(R.id.imageView1)).getBackground()).getCreatedFromResId());
		year = Robolectric.buildActivity(newyears.class).setup().get();
		assertEquals(View.GONE, year.findViewById(R.id.ads).getVisibility());
	}

	@Test
	public void settings() {
		newyears year = Robolectric.buildActivity(newyears.class).setup().get();
		year.findViewById(R.id.set).performClick();
		// The settings button closes the countdown screen as it opens the settings.
		assertTrue(year.isFinishing());
		Intent start = shadowOf(year).getNextStartedActivity();
		SecurityPreference settings = Robolectric.buildActivity(SecurityPreference.class, start).setup().get();
		// Nothing was stored, so each preference must show its XML default.
		assertTrue(((CheckBoxPreference) settings.findPreference("noti")).isChecked());
		assertEquals("روز شمار بهار", ((EditTextPreference) settings.findPreference("txt")).getText());
		assertTrue(((CheckBoxPreference) settings.findPreference(Utils.PERSIAN_DIGITS)).isChecked());
	}

	/**
	 * Today in the device's zone, converted as the app converts it, so expectations move with the
	 * run date.
	 */
	private static PersianDate today() {
		return DateConverter.civilToPersian(new CivilDate(Calendar.getInstance()));
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
