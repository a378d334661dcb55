/*
 * An Activity that shows a live countdown of days, hours, minutes and seconds in Persian digits
 * and fonts, over a wallpaper chosen by the hour of day. onCreate inflates the layout, creates the
 * music player, wires the shake listener, hides the ads row in lite mode and starts or stops
 * ServiceClass from the "noti" preference, then calls SetCounerText. That method binds labels and
 * buttons and starts a one-second CountDownTimer whose ticks ask Utils for the counter values. The
 * accelerometer listener is registered in onResume and removed in onPause; onDestroy cancels the
 * timer and releases the player.
 */
package ir.norbetix.norooz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import calendar.CivilDate;
import calendar.DateConverter;
import calendar.PersianDate;

import ir.norbetix.norooz93.R;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

public class newyears extends Activity {
	/**
	 * Shared Utils instance that supplies digit preference, calendar building and all the
	 * countdown arithmetic used by the ticks.
	 */
	private final Utils utils = Utils.getInstance();
	LinearLayout eidiButton;
	LinearLayout shareButton;
	LinearLayout ads;
	LinearLayout settingsButton;
	LinearLayout aboutButton;
	TextView info;
	TextView dayLabel;
	TextView hourLabel;
	TextView minuteLabel;
	TextView secondLabel;
	TextView dayCount;
	TextView hourCount;
	TextView minuteCount;
	TextView secondCount;
	Calendar calendar;
	Clock clock;
	Drawable wallpaper;
	RelativeLayout wall;
	Typeface face;
	Typeface byekan;
	String yearLabel;
	String monthLabel;
	String secondsLabel;
	SharedPreferences data;
	private CivilDate civil;
	PersianDate persian;
	char[] digits;
	int hours;
	int minutes;
	int seconds;
	MediaPlayer mPlayer1;
	CountDownTimer timer;
	private SensorManager mSensorManager;
	private ShakeEventListener mSensorListener;
	/**
	 * Name of the private preferences file; it holds the lite flag under LiteMODE and the fallback
	 * counter values read under "c1", "c2" and "c3".
	 */
	public static String file = "settings";
	public static String LiteMODE = "lite";
	private static final String sec = "sec";
	private static final String min = "min";
	private static final String hur = "hur";

	@Override
	protected void onResume() {
		super.onResume();
		// Registering here and unregistering in onPause means shake events arrive only while this
		// screen is in the foreground.
		mSensorManager.registerListener(mSensorListener, mSensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI);

	}

	@Override
	protected void onPause() {
		mSensorManager.unregisterListener(mSensorListener);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// timer is assigned inside SetCounerText during onCreate, so it is set by the time the
		// activity is destroyed.
		timer.cancel();
		mPlayer1.release();
		super.onDestroy();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.year);

		mPlayer1 = MediaPlayer.create(getApplicationContext(), R.raw.music);

		Shake();

		shareButton = (LinearLayout) findViewById(R.id.sms);
		eidiButton = (LinearLayout) findViewById(R.id.eidi);
		settingsButton = (LinearLayout) findViewById(R.id.set);
		aboutButton = (LinearLayout) findViewById(R.id.about);
		ads = (LinearLayout) findViewById(R.id.ads);

		data = this.getSharedPreferences(file, Context.MODE_PRIVATE);
		SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		// The lite flag lives in the "settings" file, while "noti" below comes from the default
		// preferences, so the two are read from different stores.
		boolean Lite = data.getBoolean(LiteMODE, false);
		if (Lite) {
			ads.setVisibility(View.GONE);
		}

		// "noti" defaults to true, so the service is started unless the user has turned
		// notifications off.
		if (sharedPref.getBoolean("noti", true)) {
			startService(new Intent(getApplicationContext(),
					ServiceClass.class));
		}

		else {
			stopService(new Intent(getApplicationContext(), ServiceClass.class));
		}

		wall = (RelativeLayout) findViewById(R.id.wall);

		final ImageWeather imageWeather = new ImageWeather();

		calendar = Calendar.getInstance();
		int timeOfDay = calendar.get(Calendar.HOUR_OF_DAY);
		// Hours 8 to 19 get the day wallpaper and hours 20 to 23 and 0 to 7 get the night one; for
		// example 7 gives night, 8 gives day and 20 gives night.
		if (timeOfDay > 7 && timeOfDay <= 19)
			wallpaper = imageWeather.getDayWall(getApplicationContext());
		else if (timeOfDay > 19 && timeOfDay <= 24)
			wallpaper = imageWeather.getNightWall(getApplicationContext());
		else if (timeOfDay >= 0 && timeOfDay < 8)
			wallpaper = imageWeather.getNightWall(getApplicationContext());
		else
			wallpaper = imageWeather.getDayWall(getApplicationContext());
		wall.setBackgroundDrawable(wallpaper);

		digits = utils.preferredDigits(getApplicationContext());

		final boolean iranTime = false;
		final Calendar today = utils.makeCalendarFromDate(new Date(), iranTime);
		// Each tick of the timer below computes it again, so it follows the date past midnight.
		civil = new CivilDate(today);
		persian = DateConverter.civilToPersian(civil);

		SetCounerText();

	}

	/**
	 * Builds the sensor manager and shake listener; any exception during this setup is caught and
	 * reported with a long toast instead of crashing onCreate.
	 */
	private void Shake() {
		try {
			mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
			mSensorListener = new ShakeEventListener();
			mSensorListener.setOnShakeListener(new ShakeEventListener.OnShakeListener() {
				public void onShake() {
					Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
					// Each shake vibrates for 80 ms, whether or not music then starts.
					v.vibrate(80);

					// Skips the toast and playback while the music is already playing, so repeated
					// shakes do not restart it.
					if (!mPlayer1.isPlaying()) {
						Toast.makeText(getApplicationContext(),
								"پخش موزیک تحویل سال با تکان دادن گوشی",
								Toast.LENGTH_SHORT).show();
						try {
							// Exceptions from prepare are only printed, and start is still called
							// afterwards.
							mPlayer1.prepare();
						} catch (IllegalStateException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
						mPlayer1.start();
					}
				}
			});
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"عدم پشتیبانی از سنسور ها",
					Toast.LENGTH_LONG).show();
		}
	}

	private void SetCounerText() {
		// BTITRBD is used for the counters and their labels, and byekan only for the info text.
		face = Typeface.createFromAsset(getAssets(), "font/BTITRBD.TTF");
		byekan = Typeface.createFromAsset(getAssets(),
				"font/byekan.TTF");

		dayCount = (TextView) findViewById(R.id.day);
		dayLabel = (TextView) findViewById(R.id.day2);
		hourCount = (TextView) findViewById(R.id.hour);
		hourLabel = (TextView) findViewById(R.id.hour2);
		minuteCount = (TextView) findViewById(R.id.min);
		minuteLabel = (TextView) findViewById(R.id.min2);
		secondCount = (TextView) findViewById(R.id.sec);
		secondLabel = (TextView) findViewById(R.id.sec2);
		info = (TextView) findViewById(R.id.info);

		info.setText(PersianReshape.reshape(getResources().getString(
				R.string.info)));
		// Each Persian string goes through PersianReshape before setText, as every counter value
		// does on each tick.
		dayLabel.setText(PersianReshape.reshape("روز"));
		hourLabel.setText(PersianReshape.reshape("ساعت"));
		minuteLabel.setText(PersianReshape.reshape("دقیقه"));
		secondLabel.setText(PersianReshape.reshape("ثانیه"));

		info.setTypeface(byekan);
		dayCount.setTypeface(face);
		dayLabel.setTypeface(face);
		hourCount.setTypeface(face);
		hourLabel.setTypeface(face);
		minuteCount.setTypeface(face);
		minuteLabel.setTypeface(face);
		secondCount.setTypeface(face);
		secondLabel.setTypeface(face);

		shareButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Opens a chooser to send a plain-text greeting taken from the menu_settings
				// string resource.
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "سال نو مبارک");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, getResources()
						.getString(R.string.menu_settings));
				startActivity(Intent.createChooser(sharingIntent,
						"ارسال پیام تبریک"));
				overridePendingTransition(R.anim.enter_dropin,
						R.anim.exit_dropout);

			}
		});

		eidiButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				startActivity(new Intent(getApplicationContext(),
						MediumPay.class));
				overridePendingTransition(R.anim.enter_slidein,
						R.anim.exit_slideout);
			}
		});

		settingsButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				final Intent i = new Intent(getApplicationContext(),
						SecurityPreference.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// finish() removes this screen from the back stack, so onDestroy cancels the timer
				// and releases the player, and the countdown is rebuilt when this activity is
				// launched again.
				finish();
				startActivity(i);
				overridePendingTransition(R.anim.enter_dropin,
						R.anim.exit_dropout);

			}
		});

		aboutButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				startActivity(new Intent(getApplicationContext(),
						AboutActivity.class));
				overridePendingTransition(R.anim.enter_slidein,
						R.anim.exit_slideout);
			}
		});

		clock = new Clock();

		// Reopens the same "settings" file that onCreate already assigned to data; the ticks read
		// the fallback counters from it.
		data = getSharedPreferences(file, Context.MODE_PRIVATE);

		// Called from onCreate on the main thread, so the runnable runs at once and timer is
		// assigned before onCreate returns; CountDownTimer delivers ticks on the creating thread's
		// looper, which lets onTick touch the views.
		runOnUiThread(new Runnable() {
			public void run() {
				// 99999999 ms is about 27.8 hours of one-second ticks; after that onFinish does
				// nothing and the counters stop changing. onDestroy cancels it.
				timer = new CountDownTimer(99999999, 1000) {
					public void onTick(final long millisUntilFinished) {

						try {

							// A fresh Calendar on every tick gives the current wall-clock time
							// rather than the value captured in onCreate.
							calendar = Calendar.getInstance();
							persian = DateConverter.civilToPersian(new CivilDate(calendar));
							final int Cseconds = calendar
									.get(Calendar.SECOND);
							final int Cminutes = calendar
									.get(Calendar.MINUTE);
							final int Chours = calendar
									.get(Calendar.HOUR_OF_DAY);

							// get_time's result chooses the source: when true, hours, minutes and
							// seconds come from the stored "c1", "c2" and "c3" ints, each
							// defaulting to 0; when false, they are computed by Utils from the
							// current time and Persian date.
							final boolean holidays = utils.get_time(Chours,
									Cminutes, Cseconds, persian, digits,
									getApplicationContext());
							if (holidays) {
								hours = data.getInt("c1", 0);
								minutes = data
										.getInt("c2", 0);
								seconds = data
										.getInt("c3", 0);
							} else {
								hours = utils.gethour(Chours, persian, digits);
								minutes = utils.getminute(Cminutes, persian, digits);
								seconds = utils.getseconds(Cseconds, persian, digits);
							}
							
							// Writes the chosen values to standard output once per second.
							System.out.println("holy:  "+holidays+"    -hour:  "+hours+"    -min:  "+minutes+"    -sec:  "+seconds);
							
							// The four counters change only when isyear returns true; otherwise
							// they keep whatever text they last showed.
							if(utils.isyear(persian, digits)) {
								dayCount.setText(PersianReshape.reshape(utils
									.day_left(persian, digits)));
								hourCount.setText(PersianReshape
									.reshape(utils.formatNumber(hours, digits)));
								minuteCount.setText(PersianReshape
									.reshape(utils.formatNumber(minutes, digits)));
								secondCount.setText(PersianReshape
									.reshape(utils.formatNumber(seconds, digits)));
							}

						} catch (Exception e) {
							// An exception in one tick is only printed, and the following tick
							// runs as usual.
							e.printStackTrace();
						}
					}

					public void onFinish() {
						// Do nothing
					}
				}.start();
			}
		});
	}
}
