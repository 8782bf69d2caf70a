/*
 * Builds a Content.Reference from one response object by reading its type name and then six
 * fragment slots, each through its own reader, at the positions given in Content.Reference.fields.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

enum class ComponentReader : (ResponseReader) -> Content.Reference {

    INSTANCE;

    override fun invoke(reader: ResponseReader): Content.Reference {
        // Only the type name is forced non-null; the six fragment results are passed on as
        // returned, so any of them may be null.
        return Content.Reference(
            reader.readString(Content.Reference.fields[0])!!,
            reader.readFragment(Content.Reference.fields[1], SubtitleMapper),
            reader.readFragment(Content.Reference.fields[2], TitleMapper),
            reader.readFragment(Content.Reference.fields[3], ReferenceReader),
            reader.readFragment(Content.Reference.fields[4], ItemFragmentMapper.INSTANCE),
            reader.readFragment(Content.Reference.fields[5], CollectionFieldMapper),
            reader.readFragment(Content.Reference.fields[6], ConfigCollectionMapper.INSTANCE)
        )
    }
}
