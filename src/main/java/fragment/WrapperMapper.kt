/*
 * Reads a ShowFragment.Reference from a required __typename and a fragment read through
 * ThreeStringReader.INSTANCE. The fragment is not forced non-null, so a null value passes through.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object WrapperMapper : (ResponseReader) -> ShowFragment.Reference {
  override fun invoke(reader: ResponseReader): ShowFragment.Reference {
    val __typename = reader.readString(ShowFragment.Reference.FIELDS[0])!!
    val fragments = reader.readFragment(ShowFragment.Reference.FIELDS[1]) { reader ->
      ThreeStringReader.INSTANCE(reader)
    }
    return ShowFragment.Reference(__typename, fragments)
  }
}
