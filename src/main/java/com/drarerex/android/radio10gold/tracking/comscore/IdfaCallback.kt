/*
 * Stores the MD5 hex of each received id under the config's IDFA key, replacing any earlier value.
 */
package com.drarerex.android.radio10gold.tracking.comscore

import com.drarerex.android.radio10gold.tracking.HashUtils

class IdfaCallback(private val config: ComScoreConfig) : (String) -> Unit {
    override fun invoke(idfa: String) {
        config.params[AppXComScoreKey.IDFA.key] = HashUtils.md5Hex(idfa)
    }
}
