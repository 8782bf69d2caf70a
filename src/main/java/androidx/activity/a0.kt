package androidx.activity

import androidx.lifecycle.p

/** Classes implementing this interface can provide access to a back press dispatcher ([x]). */
interface a0 : p {

    /** The [x] associated with the current object. */
    val onBackPressedDispatcher: x
}
