/*
 * Supplies five repository-layer objects, each made by a plain no-argument constructor call, with
 * no caching and no state shared between them. A caller that needs one shared instance must keep
 * the returned object itself.
 */
package com.drarerex.android.radio10gold.di

import com.drarerex.android.repositories.AwsSubscriptionFactory
import com.drarerex.android.repositories.ObservableFactory
import com.drarerex.android.repositories.OverviewRepository
import com.drarerex.android.repositories.ScheduleObservables
import com.drarerex.android.repositories.SecondaryOverviewRepository

/**
 * The repository side of the dependency graph: each call builds a new repository.
 */
class RepositoryModule {
    fun observableFactory() = ObservableFactory()

    fun awsSubscriptionFactory() = AwsSubscriptionFactory()

    fun scheduleObservables() = ScheduleObservables()

    fun overviewRepository() = OverviewRepository()

    fun secondaryOverviewRepository() = SecondaryOverviewRepository()
}
