/*
 * Runs startup workers as a dependency graph. startWorker() with no argument launches every worker
 * that has no dependencies on the IO dispatcher. Each finished worker reports back through
 * workerCompleted(), which launches every waiting worker whose dependency names are all in the
 * completed list. Dependencies are matched by worker name, so call addWorkers() before
 * startWorker(). Listeners are told about each completion and about the final completion on the
 * main dispatcher.
 */
package com.drarerex.android.radio10gold.startup

import com.google.firebase.perf.metrics.Trace
import com.drarerex.android.radio10gold.utils.Loggable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StartupManager : Loggable, StartupWorkerCallback {
    override val logTag = "AppXStartupManager"

    var config = StartupManagerConfig()

    /**
     * Duplicates are dropped by equals(), so adding the same worker object twice keeps one entry.
     */
    private val workers = ArrayList<StartupWorker>()
    /**
     * Holds names, not workers, so two workers sharing a name count as one completion.
     */
    private val completedWorkers = ArrayList<String>()

    private var totalTime: Long = 0

    private val ioScope = CoroutineScope(Dispatchers.IO)
    private val mainScope = CoroutineScope(Dispatchers.Main)

    private var trace: Trace? = null

    val listeners = ArrayList<StartupListener>()

    fun addWorkers(list: List<StartupWorker>) {
        list.forEach {
            if (!workers.contains(it)) {
                workers.add(it)
            }
        }
    }

    /**
     * Passing a worker starts it without checking its dependencies; passing nothing starts only
     * the dependency-free workers.
     */
    fun startWorker(worker: StartupWorker? = null) {
        if (worker != null) {
            doWorker(worker)
        } else {
            val workersToInvoke = ArrayList<StartupWorker>()
            workers.forEach {
                if (!it.started && it.dependencies.isEmpty()) {
                    workersToInvoke.add(it)
                }
            }

            workersToInvoke.forEach { doWorker(it) }
        }
    }

    fun addListener(listener: StartupListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: StartupListener) {
        listeners.remove(listener)
    }

    fun isStartupCompleted() = allWorkersCompleted()

    private fun doWorker(worker: StartupWorker) {
        log("doWorker() | Name: ${worker.name}")

        // The started flag makes a worker run at most once, even if startWorker() is called for it
        // again.
        if (worker.started) {
            log("doWorker() | Worker already started. Skipping.")
            return
        }

        worker.started = true
        // The manager is set before the launch so that the worker's complete() can report back
        // here.
        worker.manager = this

        ioScope.launch { worker.start() }
    }

    fun allWorkersCompleted(): Boolean {
        // Returns false when there are fewer than two workers. Example: with three workers, it
        // becomes true only after three distinct names have completed.
        return workers.isNotEmpty() && workers.size > 1 && workers.size == completedWorkers.size
    }

    // Workers complete on IO threads at once: one at a time, so no completion is lost.
    @Synchronized
    override fun workerCompleted(worker: StartupWorker, status: AppXStartupWorkerStatus, startTime: Long) {
        // startTime comes from the worker's own start(), so this measures the worker's run from
        // its start to its completion.
        val totalWorkerTime = System.currentTimeMillis() - startTime
        totalTime += totalWorkerTime
        log("workerCompleted() | Worker ${worker.name} | Status: $status | Total time: $totalWorkerTime ms")

        // Custom Firebase Trace
        trace?.putMetric(worker.name, totalWorkerTime)

        // A repeated completion under the same name adds nothing to the count, but its time is
        // still added to totalTime.
        if (!completedWorkers.contains(worker.name)) {
            completedWorkers.add(worker.name)
        }

        mainScope.launch(Dispatchers.Main) {
            // Listeners are notified from a copy; only the copy is cleared afterwards
            val listenersToNotify = listeners.toMutableList()
            listenersToNotify.forEach {
                it.onWorkerCompleted(name = worker.name, status, totalWorkerTime)
            }

            listenersToNotify.clear()
        }

        // Only workers with dependencies are scanned here; dependency-free workers are started by
        // startWorker() with no argument.
        val workersToInvoke = ArrayList<StartupWorker>()
        workers.forEach {
            if (!it.started && it.dependencies.isNotEmpty()) {
                workersToInvoke.add(it)
            }
        }

        // Start all waiting workers who have all needed dependencies
        workersToInvoke.forEach { workerToInvoke ->
            if (completedWorkers.containsAll(workerToInvoke.dependencies)) {
                // The worker is only launched on the IO dispatcher here, so its work does not run
                // while this synchronized method holds the lock.
                startWorker(workerToInvoke)
            }
        }

        // This check runs after every completion, so a repeated completion after all workers are
        // done notifies onWorkCompleted() again.
        if (allWorkersCompleted()) {
            log("=====================================================================")
            log("Work completed. A total of ${workers.size} workers have been invoked.")
            log("Total time needed: $totalTime ms")
            log("=====================================================================")

            mainScope.launch(Dispatchers.Main) {
                val listenersToNotify = listeners.toMutableList()
                listenersToNotify.forEach {
                    it.onWorkCompleted()
                }

                listenersToNotify.clear()
            }
        }
    }

    /**
     * The level argument is not passed on; only enabled decides whether the message is written.
     */
    override fun log(message: String, level: Int, enabled: Boolean) {
        Loggable.LoggableDefaults.logIfEnabled(this, message, enabled)
    }

    override fun setCustomKey(key: String, value: String) {
        Loggable.LoggableDefaults.setCustomAttribute(key, value)
    }
}
