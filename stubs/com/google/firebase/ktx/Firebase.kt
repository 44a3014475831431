// Stand-in for Firebase (com.google.firebase.ktx): the receiver of the Kotlin extensions.
package com.google.firebase.ktx

object Firebase
