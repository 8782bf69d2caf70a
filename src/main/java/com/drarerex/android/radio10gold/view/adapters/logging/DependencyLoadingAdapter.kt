/*
 * Shows a fixed list of strings in a RecyclerView, one row per string: each row inflates
 * DependencyLoadingItemBinding without attaching it to the parent, and binding a row writes the
 * string at that position into tvItem.
 */
package com.drarerex.android.radio10gold.view.adapters.logging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarerex.android.radio10gold.databinding.DependencyLoadingItemBinding

class DependencyLoadingAdapter(
    private val items: List<String>
) : RecyclerView.Adapter<DependencyViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DependencyViewHolder {
        val binding = DependencyLoadingItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return DependencyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DependencyViewHolder, position: Int) {
        // The position comes from RecyclerView and stays within 0 until items.size.
        val item = items[position]
        holder.binding.tvItem.text = item
    }
}
