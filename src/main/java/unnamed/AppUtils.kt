/*
 * Groups stateless helpers: a state-code check, small Int arithmetic, StringBuilder concatenation,
 * a JSON string read, warning logs that build their message first, and a loader that hands out the
 * Android coroutine dispatcher factory through an iterator. No state is shared, so calls may come
 * in any order.
 */
package unnamed

import com.google.android.exoplayer2.util.Log
import com.google.android.gms.internal.cast.zzru
import com.salesforce.marketingcloud.internal.b
import org.json.JSONObject
import java.util.ServiceConfigurationError

object AppUtils {
    /**
     * Maps a state code to a flag: 1 and 4 give false, 2 and 3 give true, and any other code, such
     * as 0 or 5, throws NullPointerException.
     */
    fun isActiveState(state: Int): Boolean {
        if (state == 1) {
            return false
        }
        when (state) {
            2, 3 -> {
                return true
            }
            4 -> {
                return false
            }
            else -> throw NullPointerException()
        }
    }

    fun combineSizes(a: Int, b: Int, c: Int) = zzru.zzx(a) + b + c

    /**
     * A null s becomes the text "null" through toString, so lengthOffset(null, 3) returns 4 + 3 =
     * 7.
     */
    fun lengthOffset(s: String?, offset: Int) = s.toString().length + offset

    /**
     * Both the addition and the multiplication wrap silently on Int overflow.
     */
    fun hashOffsetScaled(s: String, offset: Int, mult: Int) = (s.hashCode() + offset) * mult

    fun concatWithNumbers(prefix: String, number1: Int, separator: String, number2: Int): String {
        return StringBuilder(prefix).append(number1).append(separator).append(number2).toString()
    }

    fun appendLong(base: String, value: Long): String {
        return StringBuilder(base).append(value).toString()
    }

    fun readJsonString(obj: JSONObject, key: String, encoding: String): String {
        return obj.optString(key).b()
    }

    fun newBuilder(key: String) = StringBuilder().append(key)

    fun newBuilderWithInt(prefix: String, value: Int, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(value).append(suffix)
    }

    fun concatFive(a: String, b: String, c: String, d: String, e: String): StringBuilder {
        return StringBuilder(a).append(b).append(c).append(d).append(e)
    }

    // The dispatcher factory is internal to kotlinx-coroutines-android.
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun loadCoroutineDispatchers(): Iterator<Any> {
        // On success the iterator yields exactly one element; any failure creating the factory,
        // errors included, is rethrown as ServiceConfigurationError with the original as its
        // cause.
        return try {
            listOf(kotlinx.coroutines.android.AndroidDispatcherFactory()).iterator()
        } catch (t: Throwable) {
            throw ServiceConfigurationError(t.message, t)
        }
    }

    /**
     * The third parameter is the log tag and the first starts the message, so ("count=", 5, "App")
     * logs "count=5" under tag "App".
     */
    fun logWarnWithInt(tag: String, value: Int, prefix: String) {
        Log.w(prefix, StringBuilder(tag).append(value).toString())
    }

    fun logWarnWithString(tag: String, value: String, prefix: String) {
        Log.w(prefix, StringBuilder(tag).append(value).toString())
    }
}
