package com.elrelia.mobile.asimov.managers

import com.elrelia.mobile.asimov.enums.TopBanner
import com.elrelia.mobile.asimov.enums.TopBannerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Manages [TopBanner] display with priority-based queuing.
 *
 * Higher priority banners (higher priority number) always replace lower ones.
 * All methods must be called from the UI thread (State is not atomic).
 */
class TopBannerManager {

    private val queue = mutableListOf<BannerEntry>()
    private val _current = MutableStateFlow<TopBanner?>(null)
    val current: StateFlow<TopBanner?> = _current

    private var timeoutJob: Job? = null
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Any entry of the same type is removed first, so each type is queued at most once and showing
     * it again replaces its content and restarts its timeout.
     */
    fun show(banner: TopBanner) {
        queue.removeAll { it.banner.type == banner.type }
        queue.add(BannerEntry(banner, banner.type.priority, banner.displayDurationMs))
        // The sort is stable, so a new banner whose priority equals the current one's queues
        // behind it instead of displacing it.
        queue.sortByDescending { it.priority }
        emitTopBanner()
    }

    fun hide(type: TopBannerType) {
        if (queue.removeAll { it.banner.type == type }) {
            emitTopBanner()
        }
    }

    private fun emitTopBanner() {
        // Only the head of the queue keeps a pending timeout; a banner pushed down loses its
        // countdown and starts a fresh one when it returns to the top.
        timeoutJob?.cancel()
        val top = queue.firstOrNull()
        // An empty queue emits null, which clears the banner.
        _current.value = top?.banner

        // Only start a timeout countdown when a positive duration is set;
        // otherwise the banner stays until it is hidden or replaced.
        val entry = queue.firstOrNull()?.takeIf { it.durationMs > 0L } ?: return
        // The scope runs on Main, so hide() still mutates the queue on the UI thread.
        timeoutJob = scope.launch {
            delay(entry.durationMs)
            hide(entry.banner.type)
        }
    }

    private data class BannerEntry(
        val banner: TopBanner,
        val priority: Int,
        val durationMs: Long
    )

    companion object {
        const val DEFAULT_DURATION_MS = 2000L
    }

}
