// Stand-in for Firebase's Kotlin entry object; the analytics extension hangs off it.
package com.google.firebase.ktx

object Firebase
