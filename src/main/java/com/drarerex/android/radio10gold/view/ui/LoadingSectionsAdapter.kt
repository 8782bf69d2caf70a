/*
 * Draws a single loading placeholder whose tiles and title bars have animated background colors
 * while real sections load. The constructor derives the tile height from the screen width and the
 * title width from the tile height. onBindViewHolder sizes thirteen tile views and three title
 * views, builds one color animator per view with loadingColorAnimator, adds each to the shared
 * animators list and starts every animator in that list. onDetachedFromRecyclerView is the only
 * place that cancels and empties the list.
 */
package com.drarerex.android.radio10gold.view.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drarerex.android.radio10gold.databinding.LoadingSectionsBinding
import com.drarerex.android.radio10gold.databinding.TileLoadingBinding
import com.drarerex.android.radio538.R

internal class LoadingSectionsAdapter(context: Context, fragment: FragmentActivity?) :
    RecyclerView.Adapter<LoadingSectionsAdapter.LoadingViewHolder>() {
    /**
     * The item count is fixed at one, so the whole skeleton layout is a single list row.
     */
    private val placeholderCount = 1
    /**
     * Each bind appends sixteen animators, thirteen for tiles and three for titles. They stay here
     * until the adapter is detached from its RecyclerView.
     */
    private val animators = ArrayList<ObjectAnimator>()
    /**
     * Tile height is the screen width minus the large_60 dimension, split into three and
     * truncated. For example, with a width of 1080 px and large_60 at 120 px, the height is (1080
     * - 120) / 3 = 320. The !! throws if fragment is null.
     */
    private val tileHeight =
        ((fragment!!.resources.displayMetrics.widthPixels -
                context.resources.getDimension(R.dimen.large_60)) / 3).toInt()
    /**
     * Title width is three quarters of medium_10 plus two tile heights. For example, with
     * medium_10 at 20 px and a tile height of 320 px, the width is (20 + 640) * 0.75 = 495.
     */
    private val titleWidth =
        ((context.resources.getDimension(R.dimen.medium_10) + tileHeight * 2) * 0.75).toInt()

    private val mediumFromColor: Int = ContextCompat.getColor(
        context,
        R.color.loading_animation_mediumFromColor
    )
    private val mediumToColor: Int = ContextCompat.getColor(
        context,
        R.color.loading_animation_mediumToColor
    )
    private val lightFromColor: Int = ContextCompat.getColor(
        context,
        R.color.loading_animation_lightFromColor
    )
    /**
     * Reads the same color resource as mediumFromColor, so tile animations start from the medium
     * color.
     */
    private val tileFromColor: Int =
        ContextCompat.getColor(context, R.color.loading_animation_mediumFromColor)

    inner class LoadingViewHolder(val binding: LoadingSectionsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return placeholderCount
    }

    override fun onBindViewHolder(holder: LoadingViewHolder, position: Int) {
        val binding = holder.binding
        val tiles =
            listOf(
                binding.tileView1,
                binding.tileView2,
                binding.tileView3,
                binding.tileView4,
                binding.tileView5,
                binding.tileView6,
                binding.tileView7,
                binding.tileView8,
                binding.tileView9,
                binding.tileView10,
                binding.tileView11,
                binding.tileView12,
                binding.tileView13
            )

        val titles = listOf(binding.titleView1, binding.titleView2, binding.titleView3)
        // Tiles animate from the light color to tileFromColor. The height is written into each
        // root's existing layout params.
        for (tileBinding: TileLoadingBinding in tiles) {
            val v = tileBinding.root
            v.layoutParams.height = tileHeight
            // Background color animation between the two loading colors
            val animator = loadingColorAnimator(v, lightFromColor, tileFromColor)
            animators.add(animator)
        }

        for (title in titles) {
            title.layoutParams.width = titleWidth
            val titleAnimator = loadingColorAnimator(title, mediumFromColor, mediumToColor)
            animators.add(titleAnimator)
        }
        // Starts every animator in the shared list, including any added by earlier binds.
        animators.forEach { animator ->
            animator.start()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val inflate = inflater.inflate(R.layout.loading_sections_layout, parent, false)
        // Stores the most recently created binding in the lateinit field.
        viewBinding = LoadingSectionsBinding.bind(inflate)
        return LoadingViewHolder(viewBinding)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Cancelling before clearing stops the running color animations as well as dropping the
        // references.
        animators.forEach { animator ->
            animator.cancel()
        }
        animators.clear()
    }

    private lateinit var viewBinding: LoadingSectionsBinding
}
