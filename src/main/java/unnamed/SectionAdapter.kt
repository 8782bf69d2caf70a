/*
 * Feeds a RecyclerView from a fixed list of section items. onCreateViewHolder leaves building the
 * holder to the supplied factory, and onBindViewHolder binds the item at that position. For
 * promotion items it also attaches a click handler that reports the position, item and section
 * title to the listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarerex.android.radio10gold.view.adapters.BaseViewHolder
import com.drarerex.android.radio10gold.view.adapters.viewlisteners.CollectionItemListener
import com.drarerex.android.radio10gold.view.overview.SectionItem
import com.drarerex.android.repositories.models.collection_items.PromotionModel

class SectionAdapter<T : BaseViewHolder>(
    val title: String?,
    val sectionItems: List<SectionItem>,
    val listener: CollectionItemListener?,
    val itemCountOverride: Int?,
    val viewHolderFactory: (LayoutInflater, ViewGroup, Boolean) -> T
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // A non-null itemCountOverride wins over the list size; it must not exceed
        // sectionItems.size, because binding reads sectionItems[position].
        return itemCountOverride ?: sectionItems.size;
    }

    /**
     * The holder must be a BaseViewHolder, or the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(sectionItems[position])
        when (val item = sectionItems[position].item) {
            is PromotionModel -> holder.itemView.setOnClickListener {
                // A null title is reported as an empty string, and a null listener makes the click
                // do nothing.
                listener?.onCollectionItemClicked(position, item, title ?: "")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)!!
        return viewHolderFactory(inflater, parent, false)
    }
}
