package unnamed

import com.apollographql.apollo.api.internal.j
import fragment.SectionModelV2

object ShowModelFragmentReader : (j) -> SectionModelV2 {
  /**
   * Returns a SectionModelV2 through its mapper; ShowItemReader relies on that type.
   */
  override fun invoke(reader: j): SectionModelV2 =
      SectionModelV2.SectionModelV2Mapper.map(reader)
}
