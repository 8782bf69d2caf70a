/*
 * Tracks whether the device has a cellular or Wi-Fi-like network and publishes the result through
 * two Rx subjects. At construction it registers a network callback for cellular and Wi-Fi networks
 * and hands itself to ConnectivityCallback. updateNetworkState reads the active network's
 * capabilities and stores the result in isWifi and isMobile. It then emits the connected flag and,
 * when connected, the connection type. isConnected runs the same update before answering, so every
 * check also emits on both subjects.
 */
package com.drarerex.android.radio10gold.businesslogic.repository

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

@SuppressLint("CheckResult")
class ConnectivityMonitor(context: Context) {

	private val connectivityManager =
		context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

	var isWifi = false
	var isMobile = false

	/**
	 * Replays its latest value to each new subscriber and holds false until the first update runs.
	 */
	val connectionStateSubject = BehaviorSubject.createDefault(false)
	/**
	 * Emits only to subscribers already attached, and only when a connection exists.
	 */
	val connectionTypeSubject = PublishSubject.create<Int>()

	init {
		connectivityManager.registerNetworkCallback(
			NetworkRequest.Builder()
				.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
				.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
				.build(),
			ConnectivityCallback(this)
		)
	}

	fun updateNetworkState() {
		val activeNetwork = connectivityManager.activeNetwork
		val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

		val isMobileConnected: Boolean
		val isWifiConnected: Boolean

		// With no capabilities, for example when there is no active network, both flags stay
		// false, so false is emitted and no type is sent.
		if (capabilities == null) {
			isMobileConnected = false
			isWifiConnected = false
		} else {
			// cellular takes precedence; bluetooth, ethernet and wifi all count as wifi
			isMobileConnected = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
			// An ethernet-only network therefore sets isWifi and emits TYPE_WIFI, while a network
			// with both cellular and Wi-Fi transports sets only isMobile.
			isWifiConnected = !isMobileConnected && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
				|| capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
				|| capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
		}

		isWifi = isWifiConnected
		isMobile = isMobileConnected

		val isConnected = isWifi || isMobile

		connectionStateSubject.onNext(isConnected)
		// Nothing is sent on the type subject while disconnected, so its subscribers keep the last
		// type they saw.
		if (isWifi) connectionTypeSubject.onNext(ConnectivityManager.TYPE_WIFI)
		else if (isMobile) connectionTypeSubject.onNext(ConnectivityManager.TYPE_MOBILE)
		Timber.e("Network connection WIFI: $isWifi | MOBILE: $isMobile")
	}

	/**
	 * Queries the system on each call rather than trusting the cached flags.
	 */
	fun isConnected(): Boolean {
		updateNetworkState()
		return isWifi || isMobile
	}
}
