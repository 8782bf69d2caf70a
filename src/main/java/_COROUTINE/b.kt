/*
 * Merges pairs of settings objects field by field, fills data objects from JSON, and offers small
 * JSON, status, text and coroutine helpers, plus three interface methods. Most merges call d to
 * choose between the existing and the incoming string, then test the result with a.k again before
 * writing it. The merges change the first argument in place and share no state between calls. c
 * hands off to f when no patchConfig is given. g runs l first and then merges its own fields. The
 * JSON parsers write a field only when its key is present, and build each list fully before
 * assigning it.
 */
package _COROUTINE

import android.content.ContentValues

import androidx.activity.b0
import androidx.appcompat.app.f0
import androidx.work.impl.p0

import com.apollographql.apollo.api.internal.json.e
import com.bumptech.glide.manager.m
import com.google.android.gms.common.internal.zas
import com.google.android.gms.internal.stats.zze
import com.google.gson.internal.p
import com.onetrust.otpublishers.headless.Internal.a
import com.onetrust.otpublishers.headless.UI.UIProperty.d
import com.onetrust.otpublishers.headless.UI.UIProperty.j
import com.onetrust.otpublishers.headless.UI.UIProperty.k
import com.onetrust.otpublishers.headless.UI.UIProperty.l

import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.regex.Pattern

import kotlinx.coroutines.i0
import kotlinx.coroutines.internal.h
import kotlinx.coroutines.internal.z
import kotlinx.coroutines.v

import okhttp3.internal.http2.s

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 工具类 - 合并 UI 属性、解析 JSON 数据，并提供若干接口实现
 */
class b : androidx.room.migration.a, m, zas, zze, e.b<Any?>, p<Any>, s {

    companion object {

        @JvmField
        var d: b? = null

        @JvmField
        var e: b? = null

        /**
         * Merges patchUI into targetUI in place and returns targetUI. With a patchConfig, field c
         * draws on three sources in order: targetProperty.c, then patchConfig.b, then
         * patchProperty.c. Fields b and a_4.b use the same rule as in f.
         */
        @JvmStatic
        fun c(
            targetUI: androidx.constraintlayout.core.c,
            patchUI: androidx.constraintlayout.core.c,
            patchConfig: l?
        ): androidx.constraintlayout.core.c {
            if (patchConfig == null) {
                f(targetUI, patchUI)
                return targetUI
            }
            // Both casts throw ClassCastException if field e holds another type. `as` does not
            // copy, so the writes below already change the object inside targetUI.
            val targetProperty = targetUI.e as com.onetrust.otpublishers.headless.UI.UIProperty.b
            val patchProperty = patchUI.e as com.onetrust.otpublishers.headless.UI.UIProperty.b

                // Example: if targetProperty.b fails the a.k test and patchProperty.b passes, d
                // returns the patch value and it is written. If both fail, d returns the patch
                // value, the second test rejects it, and the target stays as it was.
                val mergedTitle = d(targetProperty.b, patchProperty.b)

                if (mergedTitle != null  && !a.k(mergedTitle)) {
                    targetProperty.b = mergedTitle
                }

                    // 优先使用 patchConfig 中的值
                val mergedDescription = d(targetProperty.c, patchConfig.b)
                // The else branch runs when both targetProperty.c and patchConfig.b fail the test.
                // It then tries patchProperty.c as a last source, written under the same test.
                if (mergedDescription != null  && !a.k(mergedDescription)) {
                    targetProperty.c = mergedDescription
                }else {
                    // 否则回退到 patchUI 的值
                    val fallbackDescription = patchProperty.c
                    if (fallbackDescription != null && !a.k(fallbackDescription)) {
                        targetProperty.c = fallbackDescription
                    }
                }

                // The nested a_4 object is changed in place, so assigning it back below stores the
                // same object again.
                val targetFont = targetProperty.a_4
                val patchFont = patchProperty.a_4
                val mergedFont = d(targetFont.b, patchFont.b)
                if (mergedFont != null && !a.k(mergedFont)) {
                    targetFont.b = mergedFont
                }
                targetProperty.a_4 = targetFont

            // 更新目标对象的属性
            targetUI.e = targetProperty
            return targetUI
        }

        /**
         * 第一个参数不满足 a.k 时返回它，否则返回第二个参数
         */
        @JvmStatic
        fun d(firstNonBlank: String?, newProperty: String?): String? {
            // d does not test the second argument, so every caller tests the result again before
            // using it.
            if (!a.k(firstNonBlank)) {
                return firstNonBlank
            }
            return newProperty
        }

        /**
         * Returns null when key is absent. getJSONObject throws JSONException when the value is
         * not an object; this is logged through b0.i and turned into null rather than rethrown.
         */
        @JvmStatic
        fun e(key: String?, jsonObject: JSONObject): JSONObject? {
            return try {
                if (jsonObject.has(key)) jsonObject.getJSONObject(key) else null
            } catch (e: JSONException) {
                b0.i("getObject failed: ", e, "JSONUtils", 6)
                null
            }
        }

        /**
         * Applies the d-then-test rule to b, c and a_4.b, taking every incoming value from
         * newProperty. existingProperty.e is changed in place and also assigned back.
         */
        @JvmStatic
        fun f(existingProperty: androidx.constraintlayout.core.c, newProperty: androidx.constraintlayout.core.c) {
            val existing = existingProperty.e as com.onetrust.otpublishers.headless.UI.UIProperty.b
            val incoming = newProperty.e as com.onetrust.otpublishers.headless.UI.UIProperty.b

            val title = d(existing.b, incoming.b)
            if (title != null && !a.k(title)) {
                existing.b = title
            }

            val description = d(existing.c, incoming.c)
            if (description != null && !a.k(description)) {
                existing.c = description
            }

            val existingFont = existing.a_4
            val incomingFont = incoming.a_4
            val mergedFont = d(existingFont.b, incomingFont.b)
            if (mergedFont != null && !a.k(mergedFont)) {
                existingFont.b = mergedFont
            }
            existing.a_4 = existingFont

            existingProperty.e = existing
        }

        /**
         * Merges newSettings into existingSettings. First l merges the two d objects in field j.
         * Then h, b and i follow the d-then-test rule. Then g, f, e, h_2 and j.g are copied over
         * whenever the new value passes the test.
         */
        @JvmStatic
        fun g(existingSettings: com.apollographql.apollo.internal.a, newSettings: com.apollographql.apollo.internal.a) {
            val existingProperties = existingSettings.j as d
            val newProperties = newSettings.j as d
            l(existingProperties, newProperties)
            // Unlike the d-based merges, h is copied only when p0.r returns false for the existing
            // value and the new value passes the a.k test.
            if (!p0.r(existingProperties.h) && !a.k(newProperties.h)){
                existingProperties.h=newProperties.h
            }
            // l has already applied this same rule to b. Repeating it here leaves b unchanged in
            // every case: existing passes, only new passes, or both fail.
            val mergedName = d(existingProperties.b, newProperties.b)
            if (mergedName != null && !a.k(mergedName)) {
                existingProperties.b = mergedName
            }
            existingSettings.j = existingProperties
            val mergedLabel = d(existingSettings.i as String?, newSettings.i as String?)
            if (mergedLabel != null && !a.k(mergedLabel)) {
                existingSettings.i = mergedLabel
            }
            // These four fields overwrite on presence: the new value wins even when the existing
            // one already passes the test.
            if (!a.k(newSettings.g as String?)) {
                existingSettings.g = (newSettings.g as String?)
            }
            if (!a.k(newSettings.f as String?)) {
                existingSettings.f = (newSettings.f as String?)
            }
            if (!a.k(newSettings.e as String?)) {
                existingSettings.e = (newSettings.e as String?)
            }
            if (!a.k(newSettings.h_2 as String?)) {
                existingSettings.h_2 = (newSettings.h_2 as String?)
            }
            // Copies a() of the new j object into field g of the existing j object, under the same
            // test.
            if (!a.k((newSettings.j as d).a())) {
                (existingSettings.j as d).g =
                    (newSettings.j as d).a()
            }
        }

        /**
         * Replaces oldGroup.j with a list built from the customPreferences array, and leaves it
         * untouched when the key is absent. If any element is not an object or array,
         * JSONException escapes before the assignment, so oldGroup.j keeps its previous list.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun h(oldGroup: com.onetrust.otpublishers.headless.UI.DataModels.c, jsonObject: JSONObject) {
            if (jsonObject.has("customPreferences")) {
                val cPrefArray = ArrayList<com.onetrust.otpublishers.headless.UI.DataModels.b>()
                val cPrefJsonArray = jsonObject.getJSONArray("customPreferences")
                for (i in 0 until cPrefJsonArray.length()) {
                    val cPref = com.onetrust.otpublishers.headless.UI.DataModels.b()
                    val cPrefObject = cPrefJsonArray.getJSONObject(i)
                    if (cPrefObject.has("id")) {
                        // Each field is set only when its key exists, so absent keys keep the
                        // defaults of the new object. optString turns non-string values into text,
                        // so a numeric id 5 becomes "5".
                        cPref.d = cPrefObject.optString("id")
                    }
                    if (cPrefObject.has("name")) {
                        cPref.e = cPrefObject.optString("name")
                    }
                    if (cPrefObject.has("description")) {
                        cPref.f = cPrefObject.optString("description")
                    }
                    if (cPrefObject.has("selectionType")) {
                        cPref.g = cPrefObject.optString("selectionType")
                    }
                    if (cPrefObject.has("purposeId")) {
                        cPrefObject.optString("purposeId")
                    }
                    // Parse customPreferenceOptions
                    if (cPrefObject.has("customPreferenceOptions")) {
                        // Options get fresh DataModels.d objects. They use different fields from
                        // the topic options in q: here label goes to e and order to f.
                        val cPrefOptionArray = ArrayList<com.onetrust.otpublishers.headless.UI.DataModels.d>()
                        val cPrefOptionJsonArray = cPrefObject.getJSONArray("customPreferenceOptions")
                        for (j in 0 until cPrefOptionJsonArray.length()) {
                            val cPrefOption = com.onetrust.otpublishers.headless.UI.DataModels.d()
                            val cPrefOptionObject = cPrefOptionJsonArray.getJSONObject(j)
                            if (cPrefOptionObject.has("id")) {
                                cPrefOption.a_4 = cPrefOptionObject.optString("id")
                            }
                            if (cPrefOptionObject.has("label")) {
                                cPrefOption.e = cPrefOptionObject.optString("label")
                            }
                            if (cPrefOptionObject.has("order")) {
                                cPrefOption.f = cPrefOptionObject.optString("order")
                            }
                            if (cPrefOptionObject.has("isDefault")) {
                                // isDefault and canDelete are stored as strings, so a JSON true
                                // becomes "true".
                                cPrefOption.g = cPrefOptionObject.optString("isDefault")
                            }
                            if (cPrefOptionObject.has("canDelete")) {
                                cPrefOption.b = cPrefOptionObject.optString("canDelete")
                            }
                            if (cPrefOptionObject.has("purposeOptionsId")) {
                                cPrefOption.i = cPrefOptionObject.optString("purposeOptionsId")
                            }
                            if (cPrefOptionObject.has("purposeId")) {
                                cPrefOption.j = cPrefOptionObject.optString("purposeId")
                            }
                            if (cPrefOptionObject.has("userConsentStatus")) {
                                cPrefOption.h = cPrefOptionObject.optString("userConsentStatus")
                            }
                            if (cPrefOptionObject.has("customPreferenceId")) {
                                cPrefOption.k = cPrefOptionObject.optString("customPreferenceId")
                            }
                            cPrefOptionArray.add(cPrefOption)
                        }
                        // An empty options array gives an empty list. A missing key leaves i as
                        // the new object created it.
                        cPref.i = cPrefOptionArray
                    }
                    cPrefArray.add(cPref)
                }
                // The list is assigned only after every entry has parsed, so it replaces the old
                // one in a single step.
                oldGroup.j = cPrefArray
            }
        }

        @JvmStatic
        fun j(
            existingProperty: com.onetrust.otpublishers.headless.UI.UIProperty.a,
            newProperty: com.onetrust.otpublishers.headless.UI.UIProperty.a
        ) {
            // Merges the five string fields c, f, d, b and a with the d-then-test rule. Each field
            // is merged on its own, so their order does not change the outcome.
            val color = d(existingProperty.c, newProperty.c)
            if (color != null && !a.k(color)) {
                existingProperty.c = color
            }

            val fontFamily = d(existingProperty.f, newProperty.f)
            if (fontFamily != null && !a.k(fontFamily)) {
                existingProperty.f = fontFamily
            }

            val fontSize = d(existingProperty.d, newProperty.d)
            if (fontSize != null && !a.k(fontSize)) {
                existingProperty.d = fontSize
            }

            val fontStyle = d(existingProperty.b, newProperty.b)
            if (fontStyle != null && !a.k(fontStyle)) {
                existingProperty.b = fontStyle
            }

            val fontWeight = d(existingProperty.a, newProperty.a)
            if (fontWeight != null && !a.k(fontWeight)) {
                existingProperty.a = fontWeight
            }
        }

        @JvmStatic
        fun k(
            existingProperty: com.onetrust.otpublishers.headless.UI.UIProperty.b,
            newProperty: com.onetrust.otpublishers.headless.UI.UIProperty.b
        ) {
            // Same rule over e, b, d, c and the nested a_4.b. Only existingProperty is written.
            val value = d(existingProperty.e, newProperty.e)
            if (value != null && !a.k(value)) {
                existingProperty.e = value
            }

            val title = d(existingProperty.b, newProperty.b)
            if (title != null && !a.k(title)) {
                existingProperty.b = title
            }

            val isEnabled = d(existingProperty.d, newProperty.d)
            if (isEnabled != null && !a.k(isEnabled)) {
                existingProperty.d = isEnabled
            }

            val description = d(existingProperty.c, newProperty.c)
            if (description != null && !a.k(description)) {
                existingProperty.c = description
            }

            val existingFont = existingProperty.a_4
            val newFont = newProperty.a_4
            val mergedFont = d(existingFont.b, newFont.b)
            if (mergedFont != null && !a.k(mergedFont)) {
                existingFont.b = mergedFont
            }
            existingProperty.a_4 = existingFont
        }


        @JvmStatic
        fun l(existingProperty: d, newProperty: d) {
            // Same rule over f and b. Field c is read through the accessor c() on both objects but
            // written straight to the field.
            val headerText = d(existingProperty.f, newProperty.f)
            if (headerText != null && !a.k(headerText)) {
                existingProperty.f = headerText
            }

            val groupName = d(existingProperty.b, newProperty.b)
            if (groupName != null && !a.k(groupName)) {
                existingProperty.b = groupName
            }

            val consentLinkUrl = d(existingProperty.c(), newProperty.c())
            if (consentLinkUrl != null && !a.k(consentLinkUrl)) {
                existingProperty.c =
                    consentLinkUrl
            }

            // The font object is changed in place before being assigned back, as in f and k.
            val existingFont = existingProperty.a_4
            val newFont = newProperty.a_4
            val mergedFont = d(existingFont.b, newFont.b)
            if (mergedFont != null && !a.k(mergedFont)) {
                existingFont.b = mergedFont
            }
            existingProperty.a_4 = existingFont
        }

        /**
         * 目标值为空时，用 uiProperty 中的文本填充，并标记为 "true"
         */
        @JvmStatic
        fun m(uiProperty: j, labelProperty: k) {
            // The three entries c, e and g follow one pattern: an entry is filled only when its
            // own e fails the test and the source passes. Its d is then set to the string "true".
            var firstButton = labelProperty.c
            if (a.k(firstButton.e) && !a.k((uiProperty.b_3 as String?))) {
                firstButton.e = (uiProperty.b_3 as String?)
                firstButton.d = true.toString()
                labelProperty.c = firstButton
            }

            var secondButton = labelProperty.e
            if (a.k(secondButton.e) && !a.k((uiProperty.c as String?))) {
                secondButton.e = (uiProperty.c as String?)
                secondButton.d = true.toString()
                labelProperty.e = secondButton
            }

            var thirdButton = labelProperty.g
            if (a.k(thirdButton.e) && !a.k((uiProperty.d as String?))) {
                thirdButton.e = (uiProperty.d as String?)
                thirdButton.d = true.toString()
                labelProperty.g = thirdButton
            }

            // This entry is tested through a() rather than a field. It writes c instead of e and
            // leaves d unset.
            var summaryButton = labelProperty.n
            if (a.k(summaryButton.a()) && !a.k((uiProperty.e_3 as String?))) {
                summaryButton.c = (uiProperty.e_3 as String?)
                labelProperty.n = summaryButton
            }

            // Unlike the entries above, b_3 is overwritten whenever the source passes the test,
            // even if it already holds a value.
            val title = uiProperty.f as String?
            if (!a.k(title)) {
                labelProperty.b_3 = title
            }
        }


        /**
         * 简单属性复制（覆盖式）
         */
        @JvmStatic
        fun n(key: String, newJsonObject: JSONObject, oldJsonObject: JSONObject) {
            // Data flows from the third argument into the second. The value is copied as a string
            // and replaces any value already under key. A JSONException is logged with the key and
            // not rethrown.
            if (oldJsonObject.has(key)) {
                try {
                    newJsonObject.put(key, oldJsonObject.optString(key))
                } catch (e: JSONException) {
                    f0.f(e, _COROUTINE.a.e("Error in parsing data. key = ", key, "Error message : "), "JSONUtils", 6)
                }
            }
        }

        @JvmStatic
        fun o(jsonArray: JSONArray?): Boolean {
            // Treats null and an empty array alike. p does the same for objects.
            return jsonArray == null || jsonArray.length() == 0
        }

        @JvmStatic
        fun p(jsonObject: JSONObject?): Boolean {
            return jsonObject == null || jsonObject.length() == 0
        }

        //        topic parsing start
        @JvmStatic
        @Throws(JSONException::class)
        fun q(oldGroup: com.onetrust.otpublishers.headless.UI.DataModels.c, jsonObject: JSONObject) {
            // Builds oldGroup.i from the topics array with the same rules as h: replaced only when
            // the key exists, and exceptions escape before the assignment. Topic options reuse
            // DataModels.d, but here name goes to c, integrationKey to d and purposeTopicId to l.
            if (jsonObject.has("topics")) {
                val topicArray = ArrayList<com.onetrust.otpublishers.headless.UI.DataModels.e>()
                val topicJsonArray = jsonObject.getJSONArray("topics")
                for (i in 0 until topicJsonArray.length()) {
                    val topic = com.onetrust.otpublishers.headless.UI.DataModels.e()
                    val topicObject = topicJsonArray.getJSONObject(i)
                    if (topicObject.has("name")) {
                        topic.d = topicObject.optString("name")
                    }
                    if (topicObject.has("options")) {
                        val topicOptionArray = ArrayList<com.onetrust.otpublishers.headless.UI.DataModels.d>()
                        val topicOptionJsonArray = topicObject.getJSONArray("options")
                        for (j in 0 until topicOptionJsonArray.length()) {
                            val topicOption = com.onetrust.otpublishers.headless.UI.DataModels.d()
                            val topicOptionObject = topicOptionJsonArray.getJSONObject(j)
                            if (topicOptionObject.has("id")) {
                                topicOption.a_4 = topicOptionObject.optString("id")
                            }
                            if (topicOptionObject.has("name")) {
                                topicOption.c = topicOptionObject.optString("name")
                            }
                            if (topicOptionObject.has("integrationKey")) {
                                topicOption.d = topicOptionObject.optString("integrationKey")
                            }
                            if (topicOptionObject.has("customPreferenceId")) {
                                topicOption.i = topicOptionObject.optString("customPreferenceId")
                            }
                            if (topicOptionObject.has("purposeId")) {
                                topicOption.j = topicOptionObject.optString("purposeId")
                            }
                            if (topicOptionObject.has("userConsentStatus")) {
                                topicOption.h = topicOptionObject.optString("userConsentStatus")
                            }
                            if (topicOptionObject.has("purposeTopicId")) {
                                topicOption.l = topicOptionObject.optString("purposeTopicId")
                            }
                            topicOptionArray.add(topicOption)
                        }
                        topic.e = topicOptionArray
                    }
                    topicArray.add(topic)
                }
                oldGroup.i = topicArray
            }
        }


        @JvmStatic
        fun r(oldGroup: com.onetrust.otpublishers.headless.UI.DataModels.c, json: JSONObject) {
            // Copies up to nine top-level keys onto oldGroup as strings. Absent keys leave their
            // fields alone, so repeated calls with partial objects add to earlier values rather
            // than clearing them.
            if (json.has("id")) {
                oldGroup.a_4 = json.optString("id")
            }
            if (json.has("label")) {
                oldGroup.b = json.optString("label")
            }
            if (json.has("description")) {
                oldGroup.c = json.optString("description")
            }
            if (json.has("status")) {
                oldGroup.d = json.optString("status")
            }
            if (json.has("newVersionAvailable")) {
                oldGroup.e = json.optString("newVersionAvailable")
            }
            if (json.has("type")) {
                oldGroup.f = json.optString("type")
            }
            if (json.has("consentLifeSpan")) {
                oldGroup.g = json.optString("consentLifeSpan")
            }
            if (json.has("version")) {
                oldGroup.h = json.optString("version")
            }
            if (json.has("userConsentStatus")) {
                oldGroup.k = json.optString("userConsentStatus")
            }
        }

        @JvmStatic
        fun s(status: Int): Boolean {
            // True only for 1 and 2. Zero, negatives and every other value give false.
            return status == 1 || status == 2
        }

        @JvmStatic
        fun t(text: String): String {
            // The pattern matches one whitespace character followed by any number of plain spaces.
            // So "a\t  b" becomes "a b", but "a\n\nb" becomes "a  b", because each newline is a
            // separate match.
            val whitespace = Pattern.compile("\\s *")
            val matcher = whitespace.matcher(text)
            return matcher.replaceAll(" ")
        }

        /**
         * 用任务的状态恢复续体；undispatched 时在被包装续体自己的上下文中直接恢复
         */
        @JvmStatic
        fun u(task: i0<*>, delegate: kotlin.coroutines.d<Any?>, undispatched: Boolean) {
            // Reads the task state once through k(). Both the exception from f() and the value
            // from h() come from that one snapshot. The exception is wrapped by kotlin.k.a and
            // resumed in place of a value.
            val taskState = task.k()
            val exception = task.f(taskState)
            val state: Any? = if (exception != null)
                kotlin.k.a(exception) else task.h(taskState)

            // The undispatched path casts delegate to h, which throws otherwise. It unwraps the
            // inner continuation and resumes it directly on this call's thread, after applying z.b
            // to its context with dispatched.j_3.
            if (undispatched) {
                val dispatched = delegate as h<*>
                @Suppress("UNCHECKED_CAST")
                val continuation = dispatched.h as kotlin.coroutines.d<Any?>
                val context = continuation.context
                val oldValue = z.b(context, dispatched.j_3)
                // completion is looked up only when z.b returned something other than z.a_4.
                val completion = if (oldValue !== z.a_4) v.b(continuation, context) else null
                try {
                    continuation.g(state)
                } finally {
                    // Restores the value saved by z.b through z.a, even when g throws. The only
                    // case it is skipped is when completion exists and its c0() returns false.
                    if (completion == null || completion.c0()) {
                        z.a(context, oldValue)
                    }
                }
            } else {
                // The dispatched path passes state straight to delegate.g with no context
                // handling.
                delegate.g(state)
            }
        }
    }

    /**
     * Returns a new empty LinkedHashSet on each call, so callers never share an instance. The set
     * keeps insertion order and drops duplicates.
     */
    override fun i(): Any {
        return LinkedHashSet<Any>()
    }
    /**
     * Returns reader.f() unchanged.
     */
    override fun a(reader: e): Any? {
        return reader.f()
    }

    /**
     * Updates only rows with a non-zero interval_duration. Rows that already have a
     * last_enqueue_time get period_count 1, and rows whose last_enqueue_time is 0 get the current
     * time in milliseconds. The order matters: doing the second step first would make those times
     * non-zero, and the first step would then set their period_count too.
     */
    override fun b(db: androidx.sqlite.db.framework.c) {
        db.t("UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND interval_duration <> 0")
        // Capacity 1 because one column is written. The empty array passes no bound arguments for
        // the where clause.
        val values: ContentValues = ContentValues(1)
        values.put("last_enqueue_time", System.currentTimeMillis())
        db.c("WorkSpec", 3, values, "last_enqueue_time = 0 AND interval_duration <> 0 ", arrayOf<Any>())
    }
}
