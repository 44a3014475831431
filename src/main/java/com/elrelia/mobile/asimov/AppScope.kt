/*
 * Process-wide coroutine scope on the default dispatcher; its supervisor job keeps one failed
 * child from cancelling the others.
 */
package com.elrelia.mobile.asimov

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AppScope : CoroutineScope {
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext = job + Dispatchers.Default
}
