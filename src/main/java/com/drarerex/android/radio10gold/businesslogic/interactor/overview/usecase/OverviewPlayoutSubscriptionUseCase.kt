/*
 * Opens a playout subscription for one id and turns each received playout into an overview state.
 * execute casts its parameters to a string list and asks the AwsSubscriptionFactory for a PLAYOUT
 * subscription under the app's profile string. It then maps every emission through
 * PlayoutSubscriptionMapper, which logs through this use case.
 */
package com.drarerex.android.radio10gold.businesslogic.interactor.overview.usecase

import android.app.Application
import com.drarerex.android.radio538.R
import com.drarerex.android.radio10gold.businesslogic.viewModel.UseCase
import com.drarerex.android.radio10gold.utils.Loggable
import com.drarerex.android.repositories.AwsSubscriptionFactory
import com.drarerex.android.repositories.util.SubscriptionType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class OverviewPlayoutSubscriptionUseCase(private val subscriptionRepository: AwsSubscriptionFactory,
                                         private val application: Application) : UseCase<Any, Any> , Loggable {

    override fun execute(params: Any): Observable<Any> {

        // The list needs at least two entries: index 0 is the id, and the mapper also reads index
        // 1.
        val castedParams : MutableList<String> = params as MutableList<String>

        // The subscription is made on the IO scheduler, and the mapping runs on the main thread
        // because it comes after observeOn.
        val ils = subscriptionRepository.createSubscription(
                castedParams[0]!!,
                SubscriptionType.PLAYOUT,
                application.getString(R.string.profile))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map (PlayoutSubscriptionMapper<Any, Any>(this, castedParams))

        return ils
    }

    override val logTag: String = "AppXRepository"

    override fun log(message: String, logLevel: Int, overrideRemoteConfig: Boolean) {
        Loggable.logIfEnabled(this, message, overrideRemoteConfig)
    }

    override fun setCustomKey(key: String, value: String) {
        Loggable.setCustomAttribute(key, value)
    }
}
