/*
 * Builds zero-padded string keys for the charging calendar from year, month and day, and gives
 * today's date as a DayItemState.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;

/** Keys of the charging calendar's data, made from year, month (1..12) and day. */
public class DateKeys {

    public static DayItemState getToday() {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added to match the 1..12 months used here; today
        // is flagged both in month and today.
        return new DayItemState(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH), true, true);
    }

    public static String formatDate(int year, int month, int day, DateKeyType type) {
        if (type == DateKeyType.CLOCK_IN) {
            // Locale.US keeps the digits ASCII whatever the device locale; year 987, month 3, day
            // 7 gives "0987-03-07" here and "0987-03" below, where day is ignored.
            return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
        }
        return String.format(Locale.US, "%04d-%02d", year, month);
    }

    public static String key(int year, int month, int day, DateKeyType type) {
        return formatDate(year, month, day, type);
    }
}
