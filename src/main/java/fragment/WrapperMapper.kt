package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object WrapperMapper : (ResponseReader) -> ShowFragment.Wrapper {
  override fun invoke(reader: ResponseReader): ShowFragment.Wrapper {
    val __typename = reader.f(ShowFragment.Wrapper.FIELDS[0])!!
    // A null result is handed to Wrapper unchecked; only __typename is required.
    val fragments = reader.a(ShowFragment.Wrapper.FIELDS[1]) { reader ->
      ShowFragment.Entry.ThreeStringReader.map(reader)
    }
    return ShowFragment.Wrapper(__typename, fragments)
  }
}
