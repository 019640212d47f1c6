/*
 * Chooses between a month key and a day key when DateKeys formats a date.
 */
package unnamed;

/**
 * Which key DateKeys makes for a date: MONTH_FORMAT and DAY give the key of the month the date
 * is in ("yyyy-MM", the calendar data's outer key), CLOCK_IN the day itself ("yyyy-MM-dd", a
 * record's date).
 */
public enum DateKeyType {
    MONTH_FORMAT, DAY, CLOCK_IN
}
