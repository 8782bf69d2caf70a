/*
 * Groups static string-concatenation and JSON-error logging helpers with a Bundleable.Creator
 * whose fromBundle delegates to DefaultTrackSelector.SelectionOverride.a. The helpers only join
 * their arguments in order or forward an exception, message, tag and level to another routine, and
 * no state is kept between calls.
 */
package unnamed

import android.os.Bundle
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import org.json.JSONException

class StringUtils : Bundleable.Creator<Bundleable> {

    /**
     * A null p2 or tail is written as the text null, because both String plus and
     * StringBuilder.append do so; for example concatWithChar("a", null, ':') gives "anull:".
     */
    companion object {
        // ---------------------------------------------------------------------------------
        // String-building helpers
        // ---------------------------------------------------------------------------------
        @JvmStatic
        fun concatWithChar(p1: String, p2: String?, separator: Char): String =
            p1 + p2 + separator

        @JvmStatic
        fun concatStrings(value: String, tail: String?, suffix: String?): String =
            buildString { append(value).append(tail).append(suffix) }

        // sep is not part of the result
        @JvmStatic
        fun concatWithClass(p1: String, p2: String?, p3: String?, clazz: Class<*>?, sep: String?): String =
            buildString { append(p1).append(p2).append(p3).append(clazz) }

        /**
         * Returns the StringBuilder itself so callers can keep appending; base "x", idx 1, prefix
         * "y", count 2 and suffix "z" give x1y2z.
         */
        @JvmStatic
        fun buildMixed(base: String, idx: Int, prefix: String?, count: Int, suffix: String?): StringBuilder =
            StringBuilder().append(base).append(idx).append(prefix).append(count).append(suffix)

        // ---------------------------------------------------------------------------------
        // Logging helpers
        // ---------------------------------------------------------------------------------
        @JvmStatic
        fun logJsonError(msg: String, ex: JSONException, tag: String, lvl: Int) {
            // Wraps msg in a new StringBuilder and hands it, with the exception, tag and level, to
            // f0.f; ActionClickListener calls this with level 6.
            androidx.appcompat.app.f0.f(ex, StringBuilder(msg), tag, lvl)
        }

        @JvmStatic
        fun logJsonWarning(msg: String, ex: JSONException, tag: String, lvl: Int) {
            // Same shape as logJsonError but forwards to p0.q.
            androidx.work.impl.p0.q(ex, StringBuilder(msg), tag, lvl)
        }
    }

    // ---------------------------------------------------------------------------------
    // Creator for track-selection overrides
    // ---------------------------------------------------------------------------------
    override fun fromBundle(bundle: Bundle): Bundleable =
        DefaultTrackSelector.SelectionOverride.a(bundle)
}
