/*
 * Progress manager that holds two publish subjects and a composite disposable, and logs through
 * Loggable. setup() must run before reset(), because reset() completes the lateinit subjects and
 * would throw if they were never assigned.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.progress

import com.drarerex.android.radio10gold.utils.Loggable
import com.drarerex.android.repositories.AppXProgressEventType
import com.drarerex.android.repositories.ProgressRepository
import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.collection_items.GenericModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject

class AppXProgressManagerImpl(repository: ProgressRepository) : AppXProgressManager,
	Loggable {

	override val logTag: String
		get() = "AppXProgressManager"

	lateinit var progressSubject: PublishSubject<ClipModel>

	lateinit var refreshSubject: PublishSubject<ClipModel>

	val disposables = CompositeDisposable()

	override fun setup() {
		log("setup()")
		progressSubject = PublishSubject.create()
		refreshSubject = PublishSubject.create()
		log("setup() ================================================")
	}

	/**
	 * Only writes two log lines; nothing is emitted on the subjects and nothing is sent elsewhere.
	 */
	override fun onProgressUpdated(
		item: GenericModel,
		appXProgressEventType: AppXProgressEventType,
		progress: Int
	) {
		log("progressUpdated() | Title: ${item.title} | Progress type: ${appXProgressEventType.value} | Progress: $progress")

		log("progressUpdate() | JWT Token was null, skipping progress update.")
	}

	override fun reset() {
		log("reset()")
		// Completing ends both subjects for good; a later setup() replaces them with new ones.
		progressSubject.onComplete()
		refreshSubject.onComplete()
		// dispose() leaves the composite disposed, so anything added afterwards is disposed at
		// once, even after another setup().
		disposables.dispose()
	}

}
