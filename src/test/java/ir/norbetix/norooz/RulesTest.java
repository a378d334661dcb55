/*
 * Fixed dates and readings checked against Utils, PersianReshape and ShakeEventListener; persian()
 * converts through DateConverter, so the expected day counts rest on its calendar.
 */
package ir.norbetix.norooz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.hardware.Sensor;
import calendar.CivilDate;
import calendar.DateConverter;
import calendar.PersianDate;
import java.util.GregorianCalendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The rules the jobs rest on: the day count to Nowruz, the letters' joining, and the shake. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	private static final char[] LATIN = "0123456789".toCharArray();
	private final Utils utils = Utils.getInstance();

	private static PersianDate persian(int year, int month, int day) {
		// GregorianCalendar months start at 0.
		return DateConverter.civilToPersian(new CivilDate(new GregorianCalendar(year, month - 1, day)));
	}

	@Test
	public void daysLeftToNowruz() {
		// Nowruz 1406 is 96 days after 15 December 2026; without the given day, 95 are left.
		assertEquals("95", utils.day_left(persian(2026, 12, 15), LATIN));
		assertEquals("۹۵", utils.day_left(persian(2026, 12, 15), "۰۱۲۳۴۵۶۷۸۹".toCharArray()));
		// 1402 is a common year: 29 Esfand is its last day.
		assertEquals("0", utils.day_left(persian(2024, 3, 19), LATIN));
		// 1403 is a leap year: 29 Esfand leaves one day, 30 Esfand none.
		assertEquals("1", utils.day_left(persian(2025, 3, 19), LATIN));
		assertEquals("0", utils.day_left(persian(2025, 3, 20), LATIN));
		// The Nowruz holidays, 1 to 13 Farvardin 1393, and the day after them.
		assertEquals("0", utils.day_left(persian(2014, 3, 21), LATIN));
		assertEquals("0", utils.day_left(persian(2014, 4, 2), LATIN));
		// 3 April 2014 is 14 Farvardin, 352 days before Nowruz 1394, so 351 are left.
		assertEquals("351", utils.day_left(persian(2014, 4, 3), LATIN));
	}

	@Test
	public void holidaysAndFirstYear() {
		// get_time follows isHoliday alone; the time and digit arguments leave the answer
		// unchanged.
		assertTrue(utils.get_time(0, 0, 0, persian(2014, 4, 2), LATIN, RuntimeEnvironment.getApplication()));
		assertFalse(utils.get_time(0, 0, 0, persian(2014, 4, 3), LATIN, RuntimeEnvironment.getApplication()));
		// 21 March 2013 begins 1392, FIRST_YEAR itself; 1 January 1970 lies in 1348.
		assertTrue(utils.isyear(persian(2013, 3, 21), LATIN));
		assertFalse(utils.isyear(persian(1970, 1, 1), LATIN));
	}

	@Test
	public void lettersTakeTheirJoiningForms() {
		// beh initial, heh medial, alef final (it joins no letter after it), so reh isolated
		assertEquals("\ufe91\ufeec\ufe8e\ufead", PersianReshape.reshape("بهار"));
		// keheh initial, lam-alef as a final ligature; lam-alef alone is isolated
		assertEquals("\ufb90\ufefc\ufeb1 \ufefb", PersianReshape.reshape("کلاس لا"));
		// zhe never joins the next letter
		assertEquals("\ufb8a\ufbfc", PersianReshape.reshape("ژی"));
		// Latin letters, digits and punctuation have no forms and pass through unchanged.
		assertEquals("Nowruz 1393, 20:27", PersianReshape.reshape("Nowruz 1393, 20:27"));
	}

	@Test
	public void onlyAStrongShakeCounts() {
		// The listener is driven directly, with no sensor manager involved, so the sensor only
		// labels the events.
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		ShakeEventListener listener = new ShakeEventListener();
		int[] shakes = {0};
		listener.setOnShakeListener(() -> shakes[0]++);
		// Gentle readings about 0.06 beyond gravity never reach MIN_FORCE, so ten of them add no
		// move.
		for (int i = 0; i < 10; i++) {
			listener.onSensorChanged(SensorEventBuilder.newBuilder(accelerometer, new float[] {0.5f, 1, 9.8f}).build());
		}
		assertEquals(0, shakes[0]);
		// Three strong readings within the same second make exactly one shake.
		for (int i = 0; i < 3; i++) {
			listener.onSensorChanged(SensorEventBuilder.newBuilder(accelerometer, new float[] {20, 0, 9.8f}).build());
		}
		assertEquals(1, shakes[0]);
	}
}
