/*
 * Reads one NestedFragments.Reference: a required __typename plus an optional ExternalEmbed
 * fragment via ThreeStringFragmentMapper, which is null when the condition fails.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ReferenceReader2 : (ResponseReader) -> NestedFragments.Reference {
    override fun invoke(reader: ResponseReader): NestedFragments.Reference {
        val fields = NestedFragments.Reference.FIELDS
        return NestedFragments.Reference(
            typename = reader.readString(fields[0])!!,
            asExternalEmbed = reader.readFragment(fields[1], ThreeStringFragmentMapper)
        )
    }
}
