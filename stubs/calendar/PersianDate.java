/*
 * Stand-in for the outside Persian calendar library's Persian date, which no registry serves:
 * only what this app calls. Months run from 1 (Farvardin) to 12 (Esfand).
 */
package calendar;

public class PersianDate {
	private final int year;
	private final int month;
	private final int dayOfMonth;

	public PersianDate(int year, int month, int dayOfMonth) {
		this.year = year;
		this.month = month;
		this.dayOfMonth = dayOfMonth;
	}

	public int getYear() {
		return year;
	}

	public int getMonth() {
		return month;
	}

	public int getDayOfMonth() {
		return dayOfMonth;
	}
}
