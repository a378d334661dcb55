/*
 * Stand-in for the outside Persian calendar library's Gregorian date, which no registry serves:
 * only what this app calls. The conversion itself is handed on to ICU4J in DateConverter.
 */
package calendar;

import java.util.Calendar;

public class CivilDate {
	final int year;
	final int month;
	final int dayOfMonth;

	public CivilDate(Calendar calendar) {
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH) + 1;
		dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
	}
}
