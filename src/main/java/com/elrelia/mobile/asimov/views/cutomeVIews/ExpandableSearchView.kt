/*
 * A search bar that widens from its measured width to its parent's width (minus its own side
 * margins) when the search icon is tapped, and narrows back when collapsed. Each text change
 * cancels any pending search and starts an 800 ms wait on the main thread. After the wait, the
 * listener gets the term only if it differs from the last one delivered. Both widths are read in a
 * post after the first layout, so an animation run before then goes between zeros. isExpanded
 * makes repeated expand or collapse calls no-ops.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import com.elrelia.mobile.asimov.activities.MainActivity
import com.elrelia.mobile.asimov.databinding.ExpandableSearchViewBinding
import com.elrelia.mobile.asimov.fe.listeners.SimpleOnTextWatcher
import com.elrelia.mobile.asimov.utilities.KeyboardUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExpandableSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding: ExpandableSearchViewBinding = ExpandableSearchViewBinding.inflate(LayoutInflater.from(context), this, true)

    var expandableSearchViewListener: ExpandableSearchViewListener? = null
    var isExpanded = false
        private set
    private var initialWidth = 0
    private var targetWidth = 0
    /**
     * Main dispatcher so the delayed search and the listener callback run on the UI thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private var isMinimizeOnClear = false
    private var searchJob: Job? = null
    /**
     * Last term delivered to the listener. For example, if "ab" was reported and the user deletes
     * and retypes "b" within 800 ms, nothing new is reported.
     */
    internal var previousText = ""

    init {
        setupViews()
        // Width is zero until the first layout pass, hence the post.
        post {
            initialWidth = width
            targetWidth = (parent as? ViewGroup)?.width ?: 0
            // Subtract the left and right margins from the targetWidth
            val layoutParams = layoutParams as MarginLayoutParams
            // Example: parent 400 px with 16 px margins on each side gives a target of 400 - 32 =
            // 368 px.
            targetWidth -= (layoutParams.leftMargin + layoutParams.rightMargin)
        }
    }

    private fun setupViews() {
        binding.clearIcon.visibility = View.GONE // Clear icon initially hidden

        binding.searchIcon.setOnClickListener {
            expandSearchView()
            binding.searchInput.requestFocus()
            KeyboardUtil.showSoftKeyboard(binding.searchInput, context)
        }

        binding.clearIcon.setOnClickListener {
            binding.searchInput.text.clear()
            if (isMinimizeOnClear) {
                collapseSearchView()
                // Requires the view's context to be a MainActivity.
                KeyboardUtil.hideSoftKeyboard(context as MainActivity)
            }
        }

        binding.searchInput.addTextChangedListener(object : SimpleOnTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                binding.clearIcon.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                // An empty text cancels the pending search and schedules nothing, so clearing
                // never reports an empty term and previousText keeps the old one.
                searchJob?.cancel() // Cancel the previous search operation
                if (s.isNullOrEmpty().not()) {
                    scheduleSearch(s)
                }
            }
        })
    }

    private fun scheduleSearch(s: Editable?) {
        searchJob = coroutineScope.launch {
            delay(800) // Wait for 800 milliseconds before performing the search
            if (previousText != s.toString()) {
                previousText = s.toString()
                performSearch()
            }
        }
    }

    internal fun performSearch() {
        expandableSearchViewListener?.onSearchTerm(binding.searchInput.text.toString())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reschedules a search that was still pending when the view was detached.
        val term = binding.searchInput.text.toString()
        // Only reschedules when text exists, was not yet delivered, and no search job is already
        // running.
        if (term.isNotEmpty() && previousText != term && searchJob?.isActive != true) {
            scheduleSearch(binding.searchInput.text)
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelled before super so no listener callback fires after detachment.
        searchJob?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * The icon stays disabled, so the bar cannot re-expand until enableSearch is called.
     */
    fun collapseAndDisable(): Boolean {
        binding.searchIcon.isEnabled = false
        return collapseSearchView()
    }

    /**
     * Returns false if already collapsed. shouldInform false suppresses onViewCollapsing.
     */
    fun collapseSearchView(shouldInform: Boolean = true): Boolean {
        if (!isExpanded) {
            return false
        }
        // Cleared before the animation starts, so calls made mid-animation are ignored.
        isExpanded = false
        val animation = ValueAnimator.ofInt(targetWidth, initialWidth).apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                layoutParams.width = value
                // Reassigning layoutParams makes the view request a new layout at each animated
                // width.
                layoutParams = layoutParams
            }
            duration = 100
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // Input and clear icon vanish at the start so they are not drawn while
                    // shrinking.
                    binding.searchInput.visibility = View.GONE
                    binding.clearIcon.visibility = View.GONE
                    if (shouldInform) expandableSearchViewListener?.onViewCollapsing()
                }
            })
        }
        animation.start()
        return true
    }

    fun enableSearch() {
        binding.searchIcon.isEnabled = true
    }

    fun expandSearchView() {
        if (isExpanded) {
            return
        }
        // Set immediately so a second tap during the 150 ms animation does nothing.
        isExpanded = true
        val animation = ValueAnimator.ofInt(initialWidth, targetWidth).apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                layoutParams.width = value
                layoutParams = layoutParams
            }
            duration = 150
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    expandableSearchViewListener?.onViewExpanding()
                    binding.searchInput.visibility = View.VISIBLE
                }
            })
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The clear icon reappears only after widening, and only if text remains.
                    binding.clearIcon.visibility = if (binding.searchInput.text?.isNotEmpty() == true) View.VISIBLE else View.GONE
                }
            })
        }
        animation.start()
    }

    fun focusSearch() {
        binding.searchInput.requestFocus()
        KeyboardUtil.showSoftKeyboard(binding.searchInput, context)
    }

    /**
     * Reads the live text, which may differ from previousText while a search is pending.
     */
    val currentSearchTerm: String
        get() = binding.searchInput.text.toString()

    fun setMinimizeOnClear(isMinimizeOnClear: Boolean) {
        this.isMinimizeOnClear = isMinimizeOnClear
    }

    /**
     * Callbacks fire on the main thread: onSearchTerm after the debounce, the others at animation
     * start.
     */
    interface ExpandableSearchViewListener {
        fun onSearchTerm(query: String)
        fun onViewExpanding()
        fun onViewCollapsing()
    }
}
