/*
 * Shows the countdown screen and then keeps it updated. onCreate applies one font asset to the
 * labels, sets reshaped Persian text, and wires a share button and an about button. checkM then
 * decides what the main counter shows, delegating in turn to checkd, checks and checking, and
 * checkbg picks a day or night background. Last, an alarm is scheduled that starts ServiceClass
 * every minute. The only shared state the checks leave behind is the music player in mp, which
 * onDestroy releases.
 */
package ir.norbetix.norooz;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import ir.norbetix.norooz93.R;

import java.util.Calendar;

public class MainActivity extends Activity {

	private static int REQUEST = 1;
	private int secondsOfDay;
	private  int daysLeft;
	private int minu;
	/**
	 * Created only by checkd, on the 20th or later in March; otherwise it stays null, which is why
	 * onDestroy checks it.
	 */
	private MediaPlayer mp;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// One Typeface is loaded here and shared by every label on this screen; the countdown
		// methods later change only the text, never the font.
		Typeface face = Typeface.createFromAsset(getAssets(),
				"font/BTITRBD.TTF");
		Chronometer now = (Chronometer) findViewById(R.id.chronometernow);
		TextView info = (TextView) findViewById(R.id.textsec);
		// Persian text, including the number strings the countdown writes later, goes through
		// PersianReshape.reshape before it is set on a view.
		info.setText(PersianReshape.reshape(getResources().getString(
				R.string.info)));
		TextView tag = (TextView) findViewById(R.id.tag);
		now.setTypeface(face);
		tag.setTypeface(face);
		info.setTypeface(face);

		ImageView msg = (ImageView) findViewById(R.id.imageView3);
		ImageView about = (ImageView) findViewById(R.id.imageView4);
		TextView smsshare = (TextView) findViewById(R.id.textView1);
		TextView ab = (TextView) findViewById(R.id.textView2);
		smsshare.setTypeface(face);
		ab.setTypeface(face);
		ab.setText(PersianReshape.reshape("\u0645\u0646\u0648 \u0645\u06cc\u0634\u0646\u0627\u0633\u06cc \u061f"));
		smsshare.setText(PersianReshape.reshape("\u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u0645 \u062a\u0628\u0631\u06cc\u06a9"));

		// The share button builds a plain-text ACTION_SEND with a fixed subject and the
		// R.string.menu_settings text as body, then lets the user pick the target app from a
		// chooser.
		msg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent sharingIntent = new Intent(
						android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");

				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"\u0633\u0627\u0644 \u0646\u0648 \u0645\u0628\u0627\u0631\u06a9");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						getResources().getString(R.string.menu_settings));
				startActivity(Intent.createChooser(sharingIntent, "\u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u0645 \u062a\u0628\u0631\u06cc\u06a9"));
				// overridePendingTransition has to come right after startActivity to apply to the
				// transition that call starts.
				overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			}
		});

		about.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, AboutActivity.class));
				overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
			}
		});

		// first alarm fires three seconds from now
		Calendar cur_cal = Calendar.getInstance();
		cur_cal.setTimeInMillis(System.currentTimeMillis());
		cur_cal.add(Calendar.SECOND, 3);

		Log.d("Testing", "Calender Set time:" + cur_cal.getTime()); // helpful
																	// to
																	// verify
																	// the
																	// calendar

		checkM();
		checkbg();

		// Starting service class and alarm management
		Intent inten = new Intent(this, ServiceClass.class);
		// The PendingIntent has request code 0 and no flags, so each launch yields an equal intent
		// and AlarmManager replaces the earlier alarm rather than adding a second one.
		PendingIntent pintent = PendingIntent.getService(this, 0, inten, 0);
		AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
		// RTC_WAKEUP measures wall-clock time. The first run is three seconds from now, then it
		// repeats every 60 * 1000 = 60000 ms.
		alarm.setRepeating(AlarmManager.RTC_WAKEUP,
				cur_cal.getTimeInMillis(), 60 * 1000, pintent); // the service
																// runs every
																// minute

	}

	@Override
	protected void onDestroy() {
		if (mp != null)
			mp.release();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Set before super.onBackPressed, which finishes the activity and so triggers the exit
		// animation.
		overridePendingTransition(R.anim.zoom_exit, R.anim.zoom_enter);
		super.onBackPressed();
	}

	private void checkbg() {
		Calendar calendar = Calendar.getInstance();
		// Calendar.HOUR is on the 12-hour clock (0 to 11), with AM_PM 0 for AM and 1 for PM. For
		// example, 5 AM gives night because 5 < 7, 3 PM gives day because 3 < 9, and 10 PM gives
		// night.
		int hour = calendar.get(Calendar.HOUR);
		int am = calendar.get(Calendar.AM_PM);
		View rl = findViewById(R.id.rl);
		ImageView iv = (ImageView) findViewById(R.id.imageView1);
		if (am == 0) {
			if (hour < 7) {
				rl.setBackgroundResource(R.drawable.background_rain_night_bg);
				iv.setBackgroundResource(R.drawable.night);
			} else {
				rl.setBackgroundResource(R.drawable.background_rain_day_bg);
				iv.setBackgroundResource(R.drawable.day);
			}

		}
		if (am == 1) {
			if (hour < 9) {
				rl.setBackgroundResource(R.drawable.background_rain_day_bg);
				iv.setBackgroundResource(R.drawable.day);
			} else {
				rl.setBackgroundResource(R.drawable.background_rain_night_bg);
				iv.setBackgroundResource(R.drawable.night);
			}

		}
	}

	private void checks() {
		Log.d("load", "checks");
		Calendar calendar = Calendar.getInstance();
		// Only checkd calls this, on the 20th of March. In the AM branch the counter runs from a
		// per-second tick; in the PM branch it compares secondsOfDay with 9117.
		int seconds = calendar.get(Calendar.SECOND);
		int minute = calendar.get(Calendar.MINUTE);
		int hour = calendar.get(Calendar.HOUR);
		int am = calendar.get(Calendar.AM_PM);
		// Built from the 12-hour HOUR. For 2:30:00 PM it is 2*3600 + 30*60 = 9000, which is below
		// 9117, so checking runs.
		int secondsOfDay = hour * 3600 + minute * 60 + seconds;

		if (am == 0) {
			final Chronometer now = (Chronometer) findViewById(R.id.chronometernow);
			// The Chronometer only provides a callback about once a second. The listener
			// overwrites its text on every tick, so the base value never appears.
			now.setBase(SystemClock.elapsedRealtime());
			now.start();

			now.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
				@Override
				public void onChronometerTick(Chronometer chronometer) {
					Log.d("ops", "this is my time");

					Calendar calendar = Calendar.getInstance();
					int seconds = calendar.get(Calendar.SECOND);
					int minute = calendar.get(Calendar.MINUTE);
					int hour = calendar.get(Calendar.HOUR);
					// Recomputed from the wall clock on each tick, not from the chronometer. For
					// 10:00:00 AM, t = 36000 and timenow = 52316 - 36000 = 16316.
					int t = hour * 3600 + minute * 60 + seconds;
					int timenow = 52316 - t;
					String tex = String.valueOf(timenow);
					if ("0".equals(tex)) {
						now.setText(PersianReshape.reshape(getResources()
								.getString(R.string.wellcome)));
					} else {
						TextView tag = (TextView) findViewById(R.id.tag);
						now.setText(PersianReshape.reshape(tex));
						tag.setText(PersianReshape.reshape(getResources()
								.getString(R.string.secto)));
					}

					// This runs after the number has been written, so once t passes 52316 the
					// welcome text replaces the negative value on the same tick.
					if (t > 52316) {
						now.setText(PersianReshape.reshape(getResources()
								.getString(R.string.wellcome)));

					}
				}
			});

		} else {
			if (secondsOfDay < 9117) {
				checking();
			} else {
				Chronometer now1 = (Chronometer) findViewById(R.id.chronometernow);
				now1.setText(PersianReshape.reshape(getResources().getString(R.string.wellcome)));
			}

		}
	}

	/**
	 * Same tick pattern as the AM branch of checks, but counting down to 9116. It sets the number
	 * without reshaping and does not change the tag label.
	 */
	private void checking() {
		Log.d("load", "checking");
		final Chronometer now = (Chronometer) findViewById(R.id.chronometernow);
		now.setBase(SystemClock.elapsedRealtime());
		now.start();
		now.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
			@Override
			public void onChronometerTick(Chronometer chronometer) {
				Calendar calendar = Calendar.getInstance();
				int seconds = calendar.get(Calendar.SECOND);
				int minute = calendar.get(Calendar.MINUTE);
				int hour = calendar.get(Calendar.HOUR);
				int t = hour * 3600 + minute * 60 + seconds;
				// At 2:00:00 (hour 2 on the 12-hour clock), t = 7200 and timenow = 9116 - 7200 =
				// 1916.
				int timenow = 9116 - t;
				CharSequence tex = String.valueOf(timenow);
				// tex holds a String, so equals compares the contents and matches only when
				// timenow is exactly zero.
				if ("0".equals(tex)) {
					now.setText(PersianReshape.reshape(getResources().getString(
							R.string.wellcome)));
				} else {
					now.setText(tex);
				}

				if (t > 9117) {
					now.setText(PersianReshape.reshape(getResources()
							.getString(R.string.wellcome)));
				}
			}
		});

	}

	private void checkd() {
		Log.d("load", "checkd");
		Calendar calendar = Calendar.getInstance();
		// Called only in March. Day 20 starts the seconds countdown, earlier days show the number
		// of days left, and later days show the welcome text; the 20th and later days also play
		// music.
		int date = calendar.get(Calendar.DAY_OF_MONTH);
		if (date == 20) {
			checks();
			// mp keeps the player so that onDestroy can release it.
			mp = MediaPlayer.create(this, R.raw.music);
			mp.start();
		} else if (date < 20) {
			// For March 15, daysLeft = 20 - 15 = 5, shown with the dayleft label.
			daysLeft = 20 - date;
			String Dayl = String.valueOf(daysLeft);
			Chronometer now = (Chronometer) findViewById(R.id.chronometernow);
			TextView tag = (TextView) findViewById(R.id.tag);
			now.setText(PersianReshape.reshape(Dayl));
			tag.setText(PersianReshape.reshape(getResources().getString(
					R.string.dayleft)));

		} else {
			Chronometer now = (Chronometer) findViewById(R.id.chronometernow);
			now.setText(PersianReshape.reshape(getResources().getString(
					R.string.wellcome)));
			mp = MediaPlayer.create(this, R.raw.music);
			mp.start();

		}

	}

	private void checkM() {
		Log.d("load", "checkM");
		Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH counts from 0, so adding 1 gives 1 to 12 and 3 means March. In any other
		// month only a long toast appears, and the counter keeps its layout text.
		int month = calendar.get(Calendar.MONTH) + 1;
		if (month == 3) {
			checkd();
		} else {
			Toast.makeText(
					this,
					PersianReshape
							.reshape("\u062f\u0631 \u0635\u0648\u0631\u062a \u0627\u06cc\u0646\u06a9\u0647 \u062a\u0642\u0648\u06cc\u0645 \u0645\u06cc\u0644\u0627\u062f\u06cc \u0634\u0645\u0627 \u0635\u062d\u0635\u06cc\u062d \u0646\u0628\u0627\u0634\u062f \u0631\u0648\u0632 \u0634\u0645\u0627\u0631 \u0628\u0647 \u062f\u0631\u0633\u062a\u06cc \u06a9\u0627\u0631 \u0646\u0645\u06cc\u06a9\u0646\u062f"),
					Toast.LENGTH_LONG).show();
		}
	}
}
