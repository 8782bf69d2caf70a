/*
 * Builds NestedFragments.AsExternalEmbed from the three strings at FIELDS indexes 0, 1 and 2, read
 * in that order. Each one is required, and a null throws a NullPointerException.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ThreeStringFragmentMapper : (ResponseReader) -> NestedFragments.AsExternalEmbed {
    override fun invoke(reader: ResponseReader): NestedFragments.AsExternalEmbed {
        return NestedFragments.AsExternalEmbed(
            reader.readString(NestedFragments.AsExternalEmbed.FIELDS[0])!!,
            reader.readString(NestedFragments.AsExternalEmbed.FIELDS[1])!!,
            reader.readString(NestedFragments.AsExternalEmbed.FIELDS[2])!!
        )
    }
}
