/*
 * Binds one overview section into a RecyclerView holder. bind turns the section's collection items
 * into SectionItem rows and sets the visibility of the title and the section. It then derives
 * column and row counts from the presentation type and collection class, picks a layout manager
 * and an adapter per collection type, and restores the saved scroll state. LIST sections also get
 * a PagerHelper that records the first item index of each page and carries fling and scroll
 * listeners for the list, which unbind removes again. updateSection swaps in a new model and
 * layout state without rebuilding the adapter, and saveLayoutState returns state in the Parcelable
 * form that bind and updateSection accept.
 */
package com.drarerex.android.radio10gold.view.adapters.overview

import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarerex.android.radio10gold.databinding.SectionLayoutBinding
import com.drarerex.android.radio10gold.view.adapters.PagerHelper
import com.drarerex.android.radio10gold.view.adapters.list.TileListAdapter
import com.drarerex.android.radio10gold.view.adapters.playout.PlayoutAdapter
import com.drarerex.android.radio10gold.view.adapters.square.SquareTileAdapter
import com.drarerex.android.radio10gold.view.adapters.vertical.VerticalShowAdapter
import com.drarerex.android.radio10gold.view.adapters.viewlisteners.CollectionItemListener
import com.drarerex.android.radio10gold.view.overview.SectionItem
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.models.collection_items.SectionModel
import com.drarerex.android.repositories.models.collection_items.SectionPresentationType
import com.drarerex.android.repositories.models.collections.ClipCollectionModel
import com.drarerex.android.repositories.models.collections.CollectionModel
import com.drarerex.android.repositories.models.collections.PlayoutCollectionModel
import com.drarerex.android.repositories.models.collections.PodcastCollectionModel
import com.drarerex.android.repositories.models.collections.PromotionCollectionModel
import com.drarerex.android.repositories.models.collections.ShowCollectionModel
import com.drarerex.android.repositories.models.collections.StationCollectionModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.SectionAdapter
import kotlin.math.ceil
import com.drarerex.android.radio10gold.view.ui.setContentDescription

/**
 * The listener is handed to every adapter built here except PlayoutAdapter.
 */
class SectionViewHolder2(
    private val binding: SectionLayoutBinding,
    private val listener: CollectionItemListener
) : SectionViewHolder(binding.root) {

    /**
     * Set by bind and updateSection only when the section has a collection. Reading it earlier,
     * for example through getSectionId, throws UninitializedPropertyAccessException.
     */
    lateinit var bindingSection: SectionModel
    lateinit var bindingCollection: CollectionModel
    /**
     * Holds the state from the latest bind or updateSection. It is restored onto the list's layout
     * manager after each of those calls.
     */
    private var savedLayoutState: Parcelable? = null
    private var pagerHelper : PagerHelper? = null
    /**
     * Holds the last non-null position passed to bind or updateSection, because a null position
     * keeps the previous value. handleSwipe copies it into PagerHelper.position.
     */
    private var position: Int = 0

    /**
     * Passed to the adapter built in bind. It is cleared and refilled on every bind, and a banner
     * swimlane replaces it with a one-element list.
     */
    private var items: ArrayList<SectionItem> = arrayListOf()


    override fun focusTitle(position: Int?) {
        // A null position leaves focus alone. Otherwise the request is posted and runs on a later
        // turn of the title view's message queue.
        position ?: return
        binding.sectionTitle.run {
            post {
                requestFocus(position)
            }
        }
    }

    override fun bind(section: SectionModel, savedLayoutState: Parcelable?, position: Int?) {
        super.bind(section, savedLayoutState, position)
        // A section without a collection returns here before any field of this holder changes.
        val collection = section.collection ?: return
        this.bindingSection = section
        this.bindingCollection = collection
        this.savedLayoutState = savedLayoutState
        position?.let {
            this.position = position
        }

        // This hide is posted, so it runs later on the main thread. The loading view is also
        // hidden directly before each return below.
        binding.root.post {
            binding.loadingView.visibility = View.GONE
        }

        // Items are cleared on every bind. A null list leaves the section with no items.
        items.clear()
        collection.items?.let { collectionItems ->
            val sectionItems = collectionItems.map { item ->
                SectionItem(
                    item = item,
                    type = 6
                )
            }
            items.addAll(sectionItems)
        }

        // The section title is the argument for the title and list descriptions, while the
        // container description gets null.
        val sectionTitle = binding.sectionTitle.apply {
            setContentDescription(this, R.string.descTvSectionTitle, this@SectionViewHolder2.bindingSection.title)
        }
        val sectionCollection = binding.sectionCollection.apply {
            setContentDescription(this, R.string.descTvSectionCollection, this@SectionViewHolder2.bindingSection.title)
        }
        val sectionConstraintLayout = binding.sectionConstraintLayout.apply {
            setContentDescription(this, R.string.descSectionComponent, null)
        }

        // Promotion collections never show a title. All other collections show the section title
        // text.
        when (collection) {
            is PromotionCollectionModel -> {
                sectionTitle.post {
                    sectionTitle.visibility = View.GONE
                }
            }
            else -> {
                sectionTitle.text = this.bindingSection.title
                sectionTitle.post {
                    sectionTitle.visibility = View.VISIBLE
                }
            }
        }

        // An empty section hides its container, title and list and returns before any layout
        // manager or adapter is assigned.
        if (items.isEmpty()) {
            GlobalScope.launch(Dispatchers.Main) {
                arrayOf<View>(sectionConstraintLayout, sectionTitle, sectionCollection).forEach {
                    it.visibility = View.GONE
                }
            }
            binding.loadingView.visibility = View.GONE
            return
        } else {
            // For non-empty sections the title visibility is set once more, with the same
            // promotion rule as above.
            if (collection !is PromotionCollectionModel) {
                GlobalScope.launch(Dispatchers.Main) {
                    arrayOf<View>(sectionTitle).forEach {
                        it.visibility = View.VISIBLE
                    }
                }
            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    arrayOf<View>(sectionTitle).forEach {
                        it.visibility = View.GONE
                    }
                }
            }
        }


        // Dispatchers.Main dispatches this, so the views are shown on a later main-thread turn,
        // the same way as the hides above.
        GlobalScope.launch(Dispatchers.Main) {
            arrayOf<View>(sectionConstraintLayout, sectionCollection).forEach {
                it.visibility = View.VISIBLE
            }
        }

        val presentationType = this.bindingSection.presentationType

        // LIST always uses 1 column. Otherwise station, podcast, show and clip collections use 3
        // columns, and every other collection, such as promotions and playouts, uses 1.
        val columns = if (this.bindingSection.presentationType == SectionPresentationType.LIST) {
            1
        } else {
            when (collection) {
                is StationCollectionModel -> 3
                is PodcastCollectionModel -> 3
                is ShowCollectionModel -> 3
                is ClipCollectionModel -> 3
                else -> 1
            }
        }
        // LIST and SWIMLANE default to one row per item. GRID uses the ceiling of items over
        // columns, so 7 station items in a grid give ceil(7/3) = 3 rows.
        val rows: Int =
            if (presentationType == SectionPresentationType.LIST || presentationType == SectionPresentationType.SWIMLANE) {
                items.size
            } else {
                ceil(items.size.toDouble() / columns.toDouble()).toInt()
            }

        // A rowCount set on the section wins if it does not exceed the default. For example,
        // rowCount 2 against 3 default rows gives 2, while rowCount 5 gives 3.
        val rowCount = handleRows(
            rows = this.bindingSection.rowCount,
            default = rows,
            presentationType = presentationType
        )

        // 15dp converted to pixels
        val margin = (binding.root.context.resources.displayMetrics.density * 15 + 0.5f).toInt()
        // Entries with a null item are dropped here, before placeholders are added and the
        // adapters receive the list.
        items.removeAll { it.item == null }

        // offset stays 0 except for SWIMLANE. maxItems stays null, meaning no cap, except for a
        // GRID with more items than one page holds.
        var offset = 0
        var maxItems: Int? = null
        val layoutManager: LinearLayoutManager = when (presentationType) {
            SectionPresentationType.SWIMLANE -> {
                // fill the last page with empty placeholder items
                val itemsPerPage = rowCount * columns
                val remainder = items.size % itemsPerPage
                // For example, rowCount 2, 3 columns and 5 items give 6 per page and a remainder
                // of 5, so 1 placeholder brings the list to 6 items.
                val placeholders = if (remainder > 0) itemsPerPage - remainder else 0
                for (i in 0 until placeholders) {
                    items.add(SectionItem(item = null, type = 7))
                }
                offset = binding.root.context.resources.getDimension(R.dimen.medium_20).toInt()
                // Promotion swimlanes stay edge to edge, while every other swimlane gets margin
                // padding on both sides.
                if (collection !is PromotionCollectionModel) {
                    sectionCollection.setPadding(margin, 0, margin, 0)
                }
                // In horizontal orientation the span count is the number of rows. Items therefore
                // fill rowCount cells top to bottom before moving to the next column.
                GridLayoutManager(
                    itemView.context,
                    rowCount,
                    RecyclerView.HORIZONTAL,
                    false
                )
            }
            SectionPresentationType.LIST -> {
                sectionCollection.setPadding(margin, 0, margin, 0)
                LinearLayoutManager(
                    itemView.context,
                    RecyclerView.VERTICAL,
                    false
                )
            }
            SectionPresentationType.GRID -> {
                sectionCollection.setPadding(margin, 0, margin, 0)
                val itemsPerPage = rowCount * columns
                // For example, rowCount 2 with 3 columns caps a 7-item grid at 6 items, while 6 or
                // fewer items give no cap.
                maxItems = if (items.size > itemsPerPage) itemsPerPage else null
                GridLayoutManager(
                    itemView.context,
                    columns,
                    RecyclerView.VERTICAL,
                    false
                )
            }
        }

        // Only LIST sections get a PagerHelper from this call. For SWIMLANE, items.size already
        // includes the placeholders.
        handleSwipe(
            itemsSize = items.size,
            rows = rowCount,
            columns = columns,
            presentationType = presentationType,
            offset = offset
        )

        // Any collection type not matched below gets a null adapter, which removes the list's
        // previous adapter.
        val adapter: RecyclerView.Adapter<*>? = when (collection) {
            is StationCollectionModel, is PodcastCollectionModel, is ClipCollectionModel -> {
                if (presentationType == SectionPresentationType.LIST) {
                    // The last argument is true only when the section options contain
                    // "actionSheet". Null options give false.
                    TileListAdapter(
                        this.bindingSection.title,
                        items,
                        this.bindingCollection,
                        this.bindingSection.isNumbered,
                        listener,
                        this.bindingSection.options?.contains("actionSheet") ?: false
                    )
                } else {
                    // Non-list station, podcast and clip sections use square tiles, which receive
                    // the cap and the presentation type.
                    SquareTileAdapter(
                        this.bindingSection.title,
                        this.bindingCollection,
                        items,
                        listener,
                        maxItems,
                        presentationType
                    )
                }
            }
            is ShowCollectionModel -> {
                VerticalShowAdapter(this.bindingSection.title, items, collection, listener, maxItems)
            }
            is PromotionCollectionModel -> {
                if (presentationType == SectionPresentationType.SWIMLANE) {
                    // a banner swimlane shows only the first promotion
                    if (items.size > 1) {
                        // Replacing the list drops any placeholders added above. From here the
                        // items field and the adapter share this one-element list.
                        items = arrayListOf(items.first())
                    }
                    // The factory object decides the tile holder: banner tiles for swimlanes and
                    // article tiles for every other presentation.
                    SectionAdapter(this.bindingSection.title, items, listener, maxItems, BannerPromotionTileFactory)
                } else {
                    SectionAdapter(this.bindingSection.title, items, listener, maxItems, ArticlePromotionTileFactory)
                }
            }
            is PlayoutCollectionModel -> {
                // SWIMLANE placeholders, whose item is null, are removed before the playout
                // adapter receives the list.
                items.removeAll { it.item == null }
                PlayoutAdapter(items)
            }
            else -> null
        }

        // The adapter is set first and the layout manager second. The saved state is restored
        // last, so it reaches the new layout manager and not the one from the previous bind.
        sectionCollection.adapter = adapter
        // This declares that changes in adapter content do not change the RecyclerView's own size.
        sectionCollection.setHasFixedSize(true)
        sectionCollection.layoutManager = layoutManager
        sectionCollection.layoutManager?.onRestoreInstanceState(this.savedLayoutState)

        binding.loadingView.visibility = View.GONE
    }

    /**
     * Refreshes the stored model, state and position without touching items or the adapter. A null
     * collection returns with nothing changed.
     */
    override fun updateSection(section: SectionModel, savedLayoutState: Parcelable?, position: Int?) {
        val collection = section.collection ?: return
        this.bindingSection = section
        this.bindingCollection = collection
        this.savedLayoutState = savedLayoutState
        position?.let {
            this.position = position
        }
        // The restore is posted, so it runs on a later turn of the main thread's message queue.
        binding.root.post {
            binding.sectionCollection.layoutManager?.onRestoreInstanceState(this.savedLayoutState)
        }
    }

    override fun unbind() {
        super.unbind()
        // Detaches the helper's fling and scroll listeners and drops its RecyclerView reference,
        // so the list no longer reports to this helper.
        pagerHelper?.run {
            recyclerView?.setOnFlingListener(null)
            recyclerView?.removeOnScrollListener(scrollListener)
            recyclerView = null
        }
        pagerHelper = null
    }

    override fun getSectionId(): String {
        return bindingSection.id
    }

    /**
     * Returns null when no PagerHelper exists. handleSwipe creates one only for LIST sections, and
     * unbind clears it.
     */
    override fun getScrollPosition(): Int? {
        return pagerHelper?.position
    }

    /**
     * Clamps a row count given by the section to the default. Without one, SWIMLANE and LIST use a
     * single row and GRID keeps the default. For example, null rows for a GRID with a default of 3
     * returns 3.
     */
    private fun handleRows(
        rows: Int?,
        default: Int,
        presentationType: SectionPresentationType,
    ): Int {

        if (rows != null) {
            if (rows <= default) {
                return rows
            } else {
                return default
            }
        }

        return when(presentationType) {
            SectionPresentationType.SWIMLANE, SectionPresentationType.LIST -> 1
            SectionPresentationType.GRID -> default
        }
    }

    private fun handleSwipe(
        itemsSize: Int,
        rows: Int,
        columns: Int,
        presentationType: SectionPresentationType,
        offset: Int
    ) {
        // GRID and SWIMLANE return here without creating a helper and leave any existing
        // pagerHelper unchanged.
        if (presentationType == SectionPresentationType.GRID || presentationType == SectionPresentationType.SWIMLANE) {
            return
        }

        val itemsPerPage = rows * columns
        // This is ceiling division. For example, 7 items with 3 per page give 7 / 3 + 1 = 3 pages.
        val pages = if (itemsSize % itemsPerPage == 0) {
            itemsSize / itemsPerPage
        } else {
            itemsSize / itemsPerPage + 1
        }

        pagerHelper = PagerHelper().apply {
            // Starts the helper at the position last given to this holder.
            position = this@SectionViewHolder2.position
            recyclerView = binding.sectionCollection
            // The helper's fling and scroll listeners are attached here and removed again in
            // unbind.
            binding.sectionCollection.onFlingListener = onFlingListener
            recyclerView?.addOnScrollListener(scrollListener)
        }

        // first item index of every page
        pagerHelper?.offsets?.let { offsets ->
            offsets.add(0, 0)
            // Each later page starts at i * itemsPerPage, so 3 pages of 3 items give offsets 0, 3
            // and 6.
            for (i in 1 until pages) {
                offsets.add(i, i * itemsPerPage)
            }
        }
        // Stores the offset passed from bind, which is 0 for LIST sections.
        pagerHelper?.offset = offset
    }

    /**
     * Returns null when no layout manager has been set on the list.
     */
    override fun saveLayoutState(): Parcelable? {
        return binding.sectionCollection.layoutManager?.onSaveInstanceState()
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}
