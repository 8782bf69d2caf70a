package fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The !! makes a missing fragment throw, so the Item it returns always holds a fragment.
 */
object ClipReader : Function1<ResponseReader, ContainerModel.Item> {
  override fun invoke(reader: ResponseReader): ContainerModel.Item {
    val __typename = reader.f(ContainerModel.Item.FIELDS[0])!!
    val fragments = ContainerModel.Item.Fragments(reader.a(ContainerModel.Item.Fragments.FIELDS[0], FragmentReader4)!!)
    return ContainerModel.Item(__typename, fragments)
  }
}
