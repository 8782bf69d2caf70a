package com.drarerex.android.radio10gold.view.settings.devoptions

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.databinding.ProgressRecyclerBinding
import com.drarerex.android.radio10gold.view.adapters.logging.DependencyLoadingAdapter

/**
 * Lists the lines that the splash screen logged during startup (AppXApp.addStartupLog), oldest
 * first, in the splash layout's loading list.
 */
class StartupLogsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ProgressRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rvLoading.layoutManager = LinearLayoutManager(this)
        binding.rvLoading.adapter = DependencyLoadingAdapter((application as AppXApp).startupLogs.toList())
    }
}
