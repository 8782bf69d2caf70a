package com.drarerex.android.radio10gold.businesslogic.v2.notification

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.drarerex.android.radio10gold.businesslogic.v2.analitycs.DisposeLogAction
import com.drarerex.android.radio10gold.utils.Loggable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Loads the artwork of the notification; the last loaded image is kept in image.
 */
class NotificationImageManager(private val context: Context) : Loggable {

    override val logTag: String
        get() = "NotificationImageManager"

    var image: Bitmap? = null

    private var imageUrl: String? = null

    private var disposable: Disposable? = null

    /**
     * Loads url unless it is the one already loaded, then calls onLoaded on the main thread. A
     * null url clears the image.
     */
    fun fetchNotificationImage(url: String?, onLoaded: () -> Unit) {
        if (url == imageUrl) return
        disposable?.dispose()
        imageUrl = url
        image = null
        if (url == null) return

        disposable = Observable.fromCallable { Glide.with(context).asBitmap().load(url).submit().get() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose(DisposeLogAction(this, 2))
            .subscribe({ bitmap ->
                log("fetchNotificationImage() | Image loaded.")
                image = bitmap
                onLoaded()
            }, { error ->
                log("fetchNotificationImage() | The image could not be loaded: $error")
                imageUrl = null
            })
    }

    fun dispose() {
        disposable?.dispose()
        disposable = null
    }
}
