/*
 * Wraps one private SharedPreferences file named "cdxhb" on the application context, with typed
 * getters that take defaults and setters that save with apply.
 */
package unnamed

import android.content.Context
import me.hgj.jetpackmvvm.base.appContext

/** The app's key-value settings, kept in one SharedPreferences file. */
object PreferenceUtils {

    /**
     * A getter, so the file is fetched on each call; Android caches the instance per file name.
     */
    private val preferences
        get() = appContext.getSharedPreferences("cdxhb", Context.MODE_PRIVATE)

    /**
     * JvmOverloads gives Java callers a one-argument form that uses the default.
     */
    @JvmStatic
    @JvmOverloads
    fun getString(key: String, default: String = ""): String = preferences.getString(key, default) ?: default

    @JvmStatic
    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String, default: Boolean = false): Boolean = preferences.getBoolean(key, default)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    @JvmStatic
    @JvmOverloads
    fun getInt(key: String, default: Int = 0): Int = preferences.getInt(key, default)

    @JvmStatic
    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()
}
