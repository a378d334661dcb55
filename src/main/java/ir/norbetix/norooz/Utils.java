/*
 * day_left turns the date and the next 1 Farvardin into Julian day numbers and formats their gap
 * with the digit table from preferredDigits; from 1 to 13 Farvardin isHoliday makes the count 0
 * and get_time true. The hour, minute and second methods give what is left of the current day.
 */
package ir.norbetix.norooz;

import android.content.Context;
import android.preference.PreferenceManager;

import calendar.DateConverter;
import calendar.PersianDate;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/** The countdown to Nowruz: 1 Farvardin of the Persian year after the given date. */
public class Utils {
	/** The setting, on by default, that shows numbers in Persian digits. */
	public static final String PERSIAN_DIGITS = "persian_digits";
	private static final char[] PERSIAN = "\u06f0\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9"
			.toCharArray();
	private static final char[] LATIN = "0123456789".toCharArray();
	/** The first Persian year the countdown counts toward. */
	private static final int FIRST_YEAR = 1392;
	private static Utils instance;

	public static Utils getInstance() {
		if (instance == null) {
			instance = new Utils();
		}
		return instance;
	}

	public char[] preferredDigits(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PERSIAN_DIGITS, true)
				? PERSIAN : LATIN;
	}

	public Calendar makeCalendarFromDate(Date date, boolean iranTime) {
		// Only the zone changes with iranTime; the instant is the same, so fields such as the hour
		// may differ.
		Calendar calendar = Calendar.getInstance(iranTime ? TimeZone.getTimeZone("Asia/Tehran")
				: TimeZone.getDefault());
		calendar.setTime(date);
		return calendar;
	}

	/** Whole days left before Nowruz, the given day not counted; 0 in the Nowruz holidays. */
	public String day_left(PersianDate persian, char[] digits) {
		int days = 0;
		if (!isHoliday(persian)) {
			PersianDate nowruz = new PersianDate(persian.getYear() + 1, 1, 1);
			// Neither end day counts: on 28 Esfand of a common year Nowruz is two days away, so 1
			// is left.
			days = DateConverter.persianToJdn(nowruz) - DateConverter.persianToJdn(persian) - 1;
		}
		return formatNumber(days, digits);
	}

	public int gethour(int hour, PersianDate persian, char[] digits) {
		// At 14:20:00 this gives 9, and the minute and second methods give 39 and 59.
		return 23 - hour;
	}

	public int getminute(int minute, PersianDate persian, char[] digits) {
		return 59 - minute;
	}

	public int getseconds(int second, PersianDate persian, char[] digits) {
		return 59 - second;
	}

	/** True in the Nowruz holidays, when the countdown is over. */
	public boolean get_time(int hour, int minute, int second, PersianDate persian, char[] digits,
			Context context) {
		return isHoliday(persian);
	}

	public boolean isyear(PersianDate persian, char[] digits) {
		return persian.getYear() >= FIRST_YEAR;
	}

	/** The number written with the given ten digits. */
	public String formatNumber(int number, char[] digits) {
		char[] text = String.valueOf(number).toCharArray();
		for (int i = 0; i < text.length; i++) {
			// String.valueOf writes ASCII digits, so text[i] - '0' indexes 0 to 9; a minus sign is
			// left as it is.
			if (Character.isDigit(text[i])) {
				text[i] = digits[text[i] - '0'];
			}
		}
		return new String(text);
	}

	/** 1 to 13 Farvardin. */
	private static boolean isHoliday(PersianDate persian) {
		return persian.getMonth() == 1 && persian.getDayOfMonth() <= 13;
	}
}
