/*
 * Models a schedule entry: its __typename, an id, start and end broadcast timestamps, and a nested
 * show that carries a ShowFragment. ScheduleMapper reads the top-level fields in FIELDS order and
 * hands the show object to ShowFragmentMapper. ShowFragmentMapper reads the show's __typename and
 * then its fragment through ShowFieldsReader. Every field is required, so a null anywhere ends in
 * a NullPointerException from the non-null assertions.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

data class ScheduleModel(
    val typename: String,
    val id: String,
    val broadcastStartDate: Any,
    val broadcastEndDate: Any,
    val show: Show
) {
    override fun toString(): String =
        "ScheduleModelV2(__typename=$typename, id=$id, broadcastStartDate=$broadcastStartDate, broadcastEndDate=$broadcastEndDate, show=$show)"

    companion object {
        /**
         * The id and both dates are custom-type fields, which is why ScheduleMapper can cast
         * indexes 1 to 3 to ResponseField.CustomTypeField. The dates stay untyped as Any.
         */
        @JvmField
        val FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forCustomType("broadcastStartDate", "broadcastStartDate", null, false, CustomType.AWSDATETIME, null),
            ResponseField.forCustomType("broadcastEndDate", "broadcastEndDate", null, false, CustomType.AWSDATETIME, null),
            ResponseField.forObject("show", "show", null, false, null)
        )
    }

    data class Show(
        val typename: String,
        val fragments: Fragments
    ) {
        override fun toString(): String = "Show(__typename=$typename, fragments=$fragments)"

        companion object {
            @JvmField
            val FIELDS = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
            )
        }

        data class Fragments(
            val showModelV2: ShowFragment
        ) {
            companion object {
                @JvmField
                val FIELDS = arrayOf(
                    ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
                )
            }
        }
    }

    object ScheduleMapper {
        @JvmStatic
        fun invoke(reader: ResponseReader): ScheduleModel {
            return ScheduleModel(
                reader.readString(FIELDS[0])!!,
                reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
                reader.readCustomType<Any>(FIELDS[2] as ResponseField.CustomTypeField)!!,
                reader.readCustomType<Any>(FIELDS[3] as ResponseField.CustomTypeField)!!,
                reader.readObject(FIELDS[4], ShowFragmentMapper)!!
            )
        }

        /**
         * Reads the object at FIELDS[4], taking its typename from index 0 of Show.FIELDS.
         */
        object ShowFragmentMapper : (ResponseReader) -> Show {
            override fun invoke(reader: ResponseReader): Show {
                return Show(
                    reader.readString(Show.FIELDS[0])!!,
                    Show.Fragments(
                        reader.readFragment(
                            Show.Fragments.FIELDS[0],
                            ShowFieldsReader
                        )!!
                    )
                )
            }

        }

    }
}
