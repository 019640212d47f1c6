/*
 * Immutable value for one calendar cell: a date with month 1..12, whether it belongs to the month
 * on display, and whether it is the current day.
 */
package unnamed;

/** A date (month 1..12) and whether it lies in the month shown and is today. */
public class DayItemState {
    private final int year, month, day;
    private final boolean inMonth, today;

    /**
     * Values are stored as given; nothing checks their ranges or that the flags agree with the
     * date.
     */
    public DayItemState(int year, int month, int day, boolean inMonth, boolean today) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.inMonth = inMonth;
        this.today = today;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isInMonth() {
        return inMonth;
    }

    public boolean isToday() {
        return today;
    }
}
