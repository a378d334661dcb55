/*
 * Stand-in for the outside Persian calendar library's converter, which no registry serves: only
 * what this app calls. The calendar arithmetic is ICU4J's, through the Julian day number.
 */
package calendar;

import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.GregorianCalendar;
import com.ibm.icu.util.PersianCalendar;

public class DateConverter {

	public static PersianDate civilToPersian(CivilDate civil) {
		PersianCalendar persian = new PersianCalendar();
		persian.clear();
		persian.set(Calendar.JULIAN_DAY, julianDay(new GregorianCalendar(), civil.year,
				civil.month, civil.dayOfMonth));
		return new PersianDate(persian.get(Calendar.YEAR), persian.get(Calendar.MONTH) + 1,
				persian.get(Calendar.DAY_OF_MONTH));
	}

	public static int persianToJdn(PersianDate persian) {
		return julianDay(new PersianCalendar(), persian.getYear(), persian.getMonth(),
				persian.getDayOfMonth());
	}

	private static int julianDay(Calendar calendar, int year, int month, int day) {
		calendar.clear();
		calendar.set(year, month - 1, day);
		return calendar.get(Calendar.JULIAN_DAY);
	}
}
