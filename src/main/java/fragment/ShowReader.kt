package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ShowReader : (ResponseReader) -> ImagesModel.Image {
    /**
     * Builds an image from its type name and a fragment that must be present. If the fragment is
     * null, this throws NullPointerException.
     */
    override fun invoke(reader: ResponseReader): ImagesModel.Image {
        val fields = ImagesModel.Image.FIELDS
        val typename = reader.readString(fields[0])!!
        val imageModelV2 = reader.readFragment(
            ImagesModel.Image.Fragments.FIELDS[0],
            ImageModelV2FragmentReader
        )!!
        val fragments = ImagesModel.Image.Fragments(imageModelV2)

        return ImagesModel.Image(typename, fragments)
    }
}
