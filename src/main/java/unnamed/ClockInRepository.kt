/*
 * Keeps charging records in a one-table SQLite database. onCreate makes the table on first open,
 * addClockIn appends a row, and getDatasOfYearMonth reads one month's rows back as ToolClockInBean
 * objects.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.garrilix.common.bean.walk.ToolClockInBean

/** The charging records, one row per charge begun, in the app's SQLite database. */
class ClockInRepository(context: Context) :
    SQLiteOpenHelper(context.applicationContext, "clock_in.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE clock_in (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** Stores one record for the day key ("yyyy-MM-dd"). */
    fun addClockIn(date: String) {
        // Every call adds a row, so storing the same day twice gives two records.
        writableDatabase.insert("clock_in", null, ContentValues().apply { put("date", date) })
    }

    /** Records of the month key ("yyyy-MM"), oldest first. */
    fun getDatasOfYearMonth(yearMonth: String): List<ToolClockInBean> {
        val list = mutableListOf<ToolClockInBean>()
        // The key plus "-%" matches every date in that month. Rows come back ordered by id, which
        // is the order they were added, and use closes the cursor.
        readableDatabase.query("clock_in", arrayOf("date"), "date LIKE ?", arrayOf("$yearMonth-%"),
            null, null, "id").use { cursor ->
            while (cursor.moveToNext()) list.add(ToolClockInBean(cursor.getString(0)))
        }
        return list
    }
}
