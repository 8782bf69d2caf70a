/*
 * Lists the developer environments in a RecyclerView, one row per entry, and marks as selected the
 * row whose position equals AppXApp.themeMode. onCreateViewHolder inflates dev_option_item and
 * wraps its binding in an OptionViewHolder. onBindViewHolder then paints each row from that shared
 * index and attaches a DeveloperOptionsAdapterClick built with this adapter and the row position.
 * The index is read again on every bind, so a change to it only shows on rows that are rebound.
 */
package com.drarerex.android.radio10gold.view.settings.devoptions

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.model.AppXEnvironment
import com.drarerex.android.radio10gold.databinding.LinkedTextBinding
import com.drarerex.android.radio538.R

class DeveloperOptionsAdapter(
    private val context: Context,
    private val environments: List<AppXEnvironment>,
    val onOptionSelected: (position: Int) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the binding of the most recently created view holder only; each row is painted through
     * the binding stored in its own OptionViewHolder.
     */
    private lateinit var viewBinding: LinkedTextBinding

    override fun getItemCount(): Int = environments.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns OptionViewHolder instances.
        val viewHolder = holder as OptionViewHolder
        val option = environments[position]

        with(viewHolder.binding) {
            title.text = option.name

            val appName = AppXApp.themeMode
            val checkedMark = checkedPlaceholder
            val domainText = title
            val itemRoot = root

            // For example, with themeMode 2, row 2 gets the selected background, green_500 text
            // and a visible check mark, while rows 0, 1 and 3 get the plain look.
            if (position == appName) {
                (itemRoot as ConstraintLayout).background =
                        ContextCompat.getDrawable(itemRoot.context, R.drawable.option_selected_background)
                domainText.setTextColor(
                    ColorStateList.valueOf(
                            ContextCompat.getColor(
                                    this@DeveloperOptionsAdapter.context,
                                    R.color.green_500
                            )
                    )
                )
                (checkedMark as AppCompatImageView).visibility = View.VISIBLE
            } else {
                (itemRoot as ConstraintLayout).background = null
                (checkedMark as AppCompatImageView).visibility = View.INVISIBLE
                // Both branches set background, check mark and text color because RecyclerView
                // reuses row views; a property left unset here would keep the highlight of a
                // position the view showed before.
                domainText.setTextColor(
                    ColorStateList.valueOf(
                            ContextCompat.getColor(
                                    itemRoot.context,
                                    R.color.secondary_text_1
                            )
                    )
                )
            }

            (itemRoot as ConstraintLayout).setOnClickListener(
                    DeveloperOptionsAdapterClick(this@DeveloperOptionsAdapter, position)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.dev_option_item, parent, false)
        viewBinding = LinkedTextBinding.bind(view)
        return OptionViewHolder(viewBinding)
    }

    private inner class OptionViewHolder(val binding: LinkedTextBinding) : RecyclerView.ViewHolder(binding.root)
}
