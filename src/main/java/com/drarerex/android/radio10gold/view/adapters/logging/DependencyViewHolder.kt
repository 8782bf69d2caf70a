/*
 * Holds one inflated DependencyLoadingItemBinding row for a RecyclerView and exposes the binding
 * so an adapter can fill in its views.
 */
package com.drarerex.android.radio10gold.view.adapters.logging

import androidx.recyclerview.widget.RecyclerView
import com.drarerex.android.radio10gold.databinding.DependencyLoadingItemBinding

class DependencyViewHolder(val binding: DependencyLoadingItemBinding) : RecyclerView.ViewHolder(binding.root)
