package com.drarerex.android.radio10gold.businesslogic.repository.podcast

import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import java.lang.reflect.Proxy

/** A player that records each call by name and answers the members in answers. */
class RecordingPlayer(private val answers: Map<String, Any?> = mapOf()) {
    val calls = mutableListOf<Pair<String, List<Any?>>>()
    val manager: AppXPlayerManager = Proxy.newProxyInstance(
        AppXPlayerManager::class.java.classLoader, arrayOf(AppXPlayerManager::class.java)
    ) { _, method, args ->
        calls.add(method.name to (args?.toList() ?: listOf()))
        answers[method.name]
    } as AppXPlayerManager

    fun args(name: String) = calls.single { it.first == name }.second
}
