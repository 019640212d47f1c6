/*
 * Shares one Gson instance for turning objects into JSON text and parsing text into a given class.
 */
package unnamed

import com.google.gson.Gson

/** JSON with Gson: an object to its JSON text and back. */
object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    /** Null for a null or empty text. */
    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? = gson.fromJson(json, type)
}
