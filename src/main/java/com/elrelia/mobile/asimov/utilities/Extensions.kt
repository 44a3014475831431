/*
 * Provides top-level Kotlin helpers for Android views, text, logging, dates and coroutines. Layout
 * helpers either edit a view's layout params directly or clone the parent ConstraintLayout into a
 * ConstraintSet, change it and apply it back. Density conversions use three sources: the context's
 * resources, the system resources, and a plain multiply by density. Both rounding modes truncate
 * toward zero. The keyboard listener returned by addKeyboardVisibilityListener is the object
 * removeKeyboardVisibilityListener expects later. The final block wraps several extensions as
 * plain functions that take the receiver as their first argument, under distinct JVM names.
 */
package com.elrelia.mobile.asimov.utilities

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.viewpager2.widget.ViewPager2
import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.Logger
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.EventType
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventDistribution.CategoryEventsCount
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.screens.GRBaseScreen
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen
import com.yariksoffice.lingver.Lingver
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The suppression annotates only the function declared just below it, not the whole file.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")

fun View.addMarginsRelativeLayoutInPx(left: Int, top: Int, right: Int, bottom: Int) {
    // Adds to the current margins instead of replacing them, so two calls with top 10 give a top
    // margin 20 px larger. Any MarginLayoutParams is accepted, not only RelativeLayout's. Params
    // without margins make the call a silent no-op.
    val params = this.layoutParams as? ViewGroup.MarginLayoutParams ?: return

    params.leftMargin += left
    params.topMargin += top
    params.rightMargin += right
    params.bottomMargin += bottom

    // Reassigning layoutParams makes the view request a new layout so the changed margins take
    // effect.
    this.layoutParams = params
}

fun View.animateBetweenFixedHeightAndViewConstraints(
    heightDp: Int,
    duration: Long = 80
) {
    val parent = this.parent as? ConstraintLayout ?: return
    // Goes through dpToPx(Int, Context), which truncates: 30 dp at density 2.625 gives 78.75,
    // stored as 78 px.
    val heightPx = dpToPx(heightDp, this.context)

    val constraintSet = ConstraintSet()
    constraintSet.clone(parent)

    val params = this.layoutParams as ConstraintLayout.LayoutParams

    // In ConstraintLayout a height of 0 means match-constraints, so each call toggles. A fixed
    // height becomes constraint-driven, and a constraint-driven height becomes heightPx. applyTo
    // writes the new height back into the layout params, so the next call sees it and toggles the
    // other way.
    if (params.height != 0) {
        constraintSet.constrainHeight(this.id, 0)
    } else {
        constraintSet.constrainHeight(this.id, heightPx)
    }

    val transition: Transition = ChangeBounds()

    transition.duration = duration
    // The transition must begin before applyTo so ChangeBounds records the old bounds first and
    // animates from them to the new ones.
    TransitionManager.beginDelayedTransition(parent, transition)
    constraintSet.applyTo(parent)
}

fun View.animateHeightChange(targetHeight: Int, duration: Long, onComplete: (() -> Unit)? = null) {
    // Starts from the current laid-out height, which is 0 before the first layout pass;
    // targetHeight is in pixels.
    val valueAnimator = ValueAnimator.ofInt(this.height, targetHeight)

    valueAnimator.addUpdateListener {
        val layoutParams = this.layoutParams
        // Each frame writes the interpolated height and reassigns the params so the view
        // re-measures at that height.
        layoutParams.height = it.animatedValue as Int
        this.layoutParams = layoutParams
    }
    valueAnimator.duration = duration
    valueAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // Animation started
        }

        override fun onAnimationEnd(animation: Animator) {
            // ValueAnimator also calls onAnimationEnd after a cancel, so onComplete runs when the
            // animation is cancelled as well as when it finishes.
            onComplete?.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {
            // Animation cancelled
        }

        override fun onAnimationRepeat(animation: Animator) {
            // Animation repeated
        }
    })
    valueAnimator.start()
}

fun View.animateRightMargin(margin: Int, duration: Long) {
    // Works only under ConstraintLayout params. The same params object is mutated each frame, so
    // requestLayout is what makes each step visible. Margin values are pixels.
    val params = this.layoutParams as? ConstraintLayout.LayoutParams ?: return
    val animator = ValueAnimator.ofInt(params.rightMargin, margin)
    animator.addUpdateListener { valueAnimator ->
        params.rightMargin = valueAnimator.animatedValue as Int
        this.requestLayout()
    }
    animator.duration = duration
    animator.start()
}

/**
 * Compares only vertical extents in screen coordinates and ignores horizontal position. The
 * comparisons are strict, so views that merely share an edge do not count. Example: top 100 and
 * height 50 give bottom 150, and a second view whose top is 150 gives 150 > 150, which is false.
 */
fun View.areVerticallyCenteredViewsTouching(view2: View): Boolean {
    val location1 = IntArray(2)
    val location2 = IntArray(2)

    this.getLocationOnScreen(location1)
    view2.getLocationOnScreen(location2)

    // Get the top coordinate of view1 and view2
    val view1Top = location1[1]
    val view1Bottom = view1Top + this.height

    val view2Top = location2[1]
    val view2Bottom = view2Top + view2.height

    // Check if there is an overlap between the vertical bounds of the two views
    return view1Bottom > view2Top && view1Top < view2Bottom
}

/**
 * Same screen-coordinate test as above on both axes; both must overlap with strict inequality, so
 * views that only share an edge return false.
 */
fun View.areViewsTouching(view2: View): Boolean {
    val location1 = IntArray(2)
    val location2 = IntArray(2)

    this.getLocationOnScreen(location1)
    view2.getLocationOnScreen(location2)

    val view1Left = location1[0]
    val view1Top = location1[1]
    val view1Right = view1Left + this.width
    val view1Bottom = view1Top + this.height

    val view2Left = location2[0]
    val view2Top = location2[1]
    val view2Right = view2Left + view2.width
    val view2Bottom = view2Top + view2.height

    // Check if any bound overlaps
    val horizontalOverlap = view1Left < view2Right && view1Right > view2Left
    val verticalOverlap = view1Top < view2Bottom && view1Bottom > view2Top

    return horizontalOverlap && verticalOverlap
}

/**
 * Returns null when this screen is not an S or when its view is not yet available; reified types
 * let the cast be checked at runtime.
 */
inline fun <reified S : Screen<V>, reified V : BaseScreenView<*>> GRBaseScreen<*, *>.asScreenWithView(): Pair<S, V>? {
    val screen = this as? S ?: return null
    val view = screen.view ?: return null
    return screen to view
}

inline fun <reified T> Screen<*>.asType(): T? {
    return this as? T
}


inline fun <reified V : BaseScreenView<*>> Screen<*>.asView() =
    this.view as? V

/**
 * split with limit 2 keeps everything after the first space together, so element 0 is the first
 * word. Example: "Hello big world" bolds indices 0 to 5, "Hello". A string without spaces is
 * bolded entirely.
 */
fun String.boldPrefix(): SpannableString {
    val prefix = this.split(" ", limit = 2).getOrNull(0) ?: return SpannableString(this) // Fallback to no formatting if there's no prefix
    val spannableString = SpannableString(this)
    spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, prefix.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

/**
 * Same first-word rule as boldPrefix, but the span carries a loaded font family rather than a
 * synthetic bold style.
 */
fun String.boldPrefixWithFont(context: Context): SpannableString {
    val prefix = this.split(" ", limit = 2).getOrNull(0) ?: return SpannableString(this)
    val spannableString = SpannableString(this)

    // Load the bold font, falling back to the default bold typeface
    val boldTypeface: Typeface = ResourcesCompat.getFont(context, R.font.montserrat_font_family_w400_bold) ?: Typeface.DEFAULT_BOLD

    val boldSpan = CustomTypefaceSpan(boldTypeface) // Apply the font in a span
    spannableString.setSpan(boldSpan, 0, prefix.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    return spannableString
}

@SuppressLint("NewApi")
fun String.capitalizeWord(locale: Locale = Lingver.getInstance().getLocale()): String {
    val lower = this.lowercase()
    if (lower.isEmpty()) return lower

    return buildString {
        val first = lower[0]
        append(if (first.isLowerCase()) first.titlecase(locale) else first.toString())
        append(lower.substring(1))
    }
}

@SuppressLint("NewApi")
fun String.capitalizeWords(locale: Locale = Lingver.getInstance().getLocale()): String {
    val lower = this.lowercase()
    val words = lower.split(" ")
    if (words.isEmpty()) return if (lower.isNotEmpty()) lower.capitalizeWord() else lower
    return words.joinToString(" ") {
        if (it.isEmpty()) it else buildString {
            val first = it[0]
            append(if (first.isLowerCase()) first.titlecase(locale) else first.toString())
            append(it.substring(1))
        }
    }
}

// ConstraintLayout centering
fun View.centerInParentConstraintLayout() {
    // No-op unless the parent is a ConstraintLayout. That check runs before the ID check, so only
    // views inside a ConstraintLayout can fail the require.
    val parent = this.parent as? ConstraintLayout ?: return
    val constraintSet = ConstraintSet()
    constraintSet.clone(parent)

    val viewId = this.id
    // ConstraintSet addresses views by ID, so an unset ID throws IllegalArgumentException here
    // instead of applying constraints to nothing.
    require(viewId != View.NO_ID) { "View must have an ID to use ConstraintLayout constraints" }

    // Center horizontally in parent
    constraintSet.connect(
        viewId,
        ConstraintSet.START,
        ConstraintSet.PARENT_ID,
        ConstraintSet.START
    )
    // Tying both opposite sides to the parent centers the view by the constraint bias on each
    // axis; existing margins on those sides are cleared by connect without a margin argument.
    constraintSet.connect(
        viewId,
        ConstraintSet.END,
        ConstraintSet.PARENT_ID,
        ConstraintSet.END
    )

    // Center vertically in parent
    constraintSet.connect(
        viewId,
        ConstraintSet.TOP,
        ConstraintSet.PARENT_ID,
        ConstraintSet.TOP
    )
    constraintSet.connect(
        viewId,
        ConstraintSet.BOTTOM,
        ConstraintSet.PARENT_ID,
        ConstraintSet.BOTTOM
    )

    // Apply constraints
    constraintSet.applyTo(parent)
}

// RelativeLayout centering
fun View.centerInParentRelativeLayout() {
    val params = this.layoutParams as? RelativeLayout.LayoutParams ?: return
    // Adds to the view's existing RelativeLayout rules; earlier alignment rules stay in place
    // alongside the centering rule.
    params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
    this.layoutParams = params
}

fun View.dismissKeyboard() {
    // Any exception from the lookup or the hide call is swallowed, so this never throws to the
    // caller.
    try{
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    } catch (e : Exception){

    }


}

fun String.doFeatureLog(
    featureTypeName: FeatureLoggerType,
    classNameTag: String,
    logLevel: Int = 1000
) {
    // A level of -1 routes to Logger.simpleLog and bypasses FeatureLogger entirely; any other
    // value, including the default 1000, goes to FeatureLogger.
    if (logLevel == -1)
        Logger.simpleLog(classNameTag, this)
    else
        FeatureLogger.log(featureTypeName, classNameTag, this, logLevel)
}

fun String.doLog(
    tag: String,
    logLevel: Int = 1000
) {
    // Same -1 convention as doFeatureLog, but the fallback path is the tag-only Logger.log.
    if (logLevel == -1)
        Logger.simpleLog(tag, this)
    else
        Logger.log(tag, this, logLevel)
}

fun String.doLog(
    featureTypeName: FeatureLoggerType?,
    classNameTag: String,
    logLevel: Int = 1000
) {
    // A null feature type delegates to the tag-only overload, which applies the -1 check itself,
    // so both branches honour that level.
    if (featureTypeName == null)
        doLog(classNameTag, logLevel)
    else
    if (logLevel == -1)
        Logger.simpleLog(classNameTag, this)
    else
        FeatureLogger.log(featureTypeName, classNameTag, this, logLevel)
}

/**
 * Runs only for an explicit false; null is treated as neither true nor false.
 */
inline fun Boolean?.doIfFalse(block: () -> Unit) {
    if (this == false) {
        block()
    }
}

/**
 * Runs for false and for null, that is for anything that is not true.
 */
inline fun Boolean?.doIfFalseOrNull(block: () -> Unit) {
    if (this != true) {
        block()
    }
}

/**
 * Runs only for an explicit true; null skips the block.
 */
inline fun Boolean?.doIfTrue(block: () -> Unit) {
    if (this == true) {
        block()
    }
}

/**
 * Keeps events of categories above 5 only when their count > 0, and all events of the other
 * categories except category 3, which is kept only if showCategoryThree == true.
 * Sorted by:
 *  1) count DESC
 *  2) UI name ASC
 */
fun filteredSortedForUi(
    list: List<CategoryEventsCount>?,
    showCategoryThree: Boolean,
    stringOf: (Int) -> String, // pass getString(context)
): List<CategoryEventsCount> {
    // Null and empty input both give a new empty list.
    if (list.isNullOrEmpty()) return emptyList()
    // Categories above 5 need count > 0; category 3 is kept only if showCategoryThree == true
    val filtered = list.filter { item ->
        val catId = item.categoryId
        // Ids of 5 and below, including negative ones, take the second branch. There they are kept
        // whatever their count, e.g. category 4 with count 0. Category 7 with count 0 is dropped.
        if (catId > 5)
            item.count > 0
        else
            showCategoryThree || catId != 3
    }
    // Negating the count turns ascending order into descending. compareBy calls the name selector
    // only when counts tie, so stringOf runs just for tied items. Example: counts 4, 9, 4 put 9
    // first, then orders the two 4s by their localized names.
    return filtered.sortedWith(
        compareBy<CategoryEventsCount>(
            { -it.count },
            { item ->
                val catId = item.categoryId
                // Categories above 5 need the event type id to resolve a name; lower categories
                // map by category id alone.
                val et = if (catId > 5) {
                    EventType.EventTypeCategoryEnum.getEventTypeByCategoryIdTypeAndEventId(
                        catId, item.eventTypeId
                    )
                } else {
                    EventType.EventTypeCategoryEnum.getEventTypeByCategoryId(catId)
                }
                stringOf(et.eventNameResId)
            }
        )
    )
}

fun format(d: Double, decimals: Int): String {
    // String.format uses the default locale, so format(3.14159, 2) gives "3.14" or "3,14"
    // depending on the device's decimal separator.
    return "%.${decimals}f".format(d)
}


@SuppressLint("StaticFieldLeak")
fun Context.getBaseActivity(): AppCompatActivity? {
    // The receiver context is not used; the activity comes from the Application singleton, and any
    // failed cast or lookup is turned into null.
    return try {
        (Application.getContextFromApplicationClass() as Application).activityContext as AppCompatActivity
    } catch (e: Exception) {
        null
    }
}

fun getDoubleFromLongInNanoSeconds(tick: Long): Double {
    /** converting ticks to seconds **/
    val second: Long = 1_000_000_000L
    // Whole seconds and the leftover nanoseconds are converted separately to keep precision in the
    // double. Example: 1_500_000_000 gives 1 + 500_000_000 / 1e9 = 1.5.
    val ticksPerSecond = second.toDouble()
    val seconds = tick / second
    val ticks = tick % second

    /** converting tick precent to second precent **/
    return seconds + ticks / ticksPerSecond
}

inline fun <R> Boolean?.getIfFalse(block: () -> R): R? {
    // Returns null both when the receiver is not false and when the block itself returns null;
    // callers cannot tell these apart.
    return if (this == false) {
        block()
    } else {
        null
    }
}

inline fun <R> Boolean?.getIfFalseOrNull(block: () -> R): R? {
    // Runs the block for false or null and returns its result; true gives null.
    return if (this != true) {
        block()
    } else {
        null
    }
}

inline fun <R> Boolean?.getIfTrue(block: () -> R): R? {
    // Runs the block only for an explicit true; false and null both give null.
    return if (this == true) {
        block()
    } else {
        null
    }
}

fun Date.getRemainingDatesOfMonth(): ArrayList<String> {
    // Uses the default calendar and time zone, so the day of month is the local one.
    var calendar = Calendar.getInstance()
    calendar.time = this
    val startDay = calendar[Calendar.DAY_OF_MONTH]
    val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    // The range is inclusive and the numbers are not zero-padded. Example: the 28th of a 30-day
    // month gives "28", "29", "30"; the last day gives a single element.
    return ArrayList((startDay..daysInMonth).map { it.toString() })
}

/**
 * Uses the runtime class, so a subclass instance reports the subclass's simple name.
 */
fun Any.getTAG(): String = this::class.java.simpleName

/** The class's simple name, as a property; getTAG() stays the name Java and older callers use. */
val Any.TAG: String
    /**
     * Without the JvmName the getter would compile to the same static JVM signature as getTAG()
     * above and clash.
     */
    @JvmName("tagOf") get() = getTAG()

fun Date.getWeekDates(): ArrayList<Date> {
    val calendar = Calendar.getInstance()
    // Fixing the first day of the week to Sunday makes the DAY_OF_WEEK assignment below resolve to
    // the Sunday of this date's week, independent of the device locale.
    calendar.firstDayOfWeek = Calendar.SUNDAY;
    calendar.time = this
    calendar[Calendar.DAY_OF_WEEK] = calendar.firstDayOfWeek
    val dates = ArrayList<Date>()
    // Collects Sunday through Saturday at local midnight; the dates are consecutive, so the sort
    // keeps this order.
    for (i in 0 until 7) {
        dates.add(calendar.time.setMidnight())
        calendar.add(Calendar.DAY_OF_MONTH, 1)
    }
    return ArrayList(dates.sorted())
}

fun Date.grServerDateFormatter(): String =
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss ZZZZ", Locale.US).format(this)

/**
 * Returns the input method manager's result, and false if anything throws.
 */
fun View.hideSoftKeyboard(): Boolean =
    try {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(
                windowToken,
                0
            )
    } catch (e: Exception) {
        false
    }

fun AppCompatActivity.hideSystemUI() {
    // API 30 and up hides both bars and lets a swipe show them briefly. Older versions only set
    // layout flags that draw content behind the bars without hiding them. Both paths make the
    // status bar transparent.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.insetsController?.let {
            it.hide(
                WindowInsets.Type.statusBars()
                        or WindowInsets.Type.navigationBars()
            )
            it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)
    } else {
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)
    }
}


fun Context.isInLandscapeMode(): Boolean {
    return this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}


fun View.isKeyboardVisible(): Boolean {
    // On API 30 and up this reads the IME inset, and a view with no root insets, e.g. detached,
    // reports false.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val insets = rootWindowInsets
        insets?.isVisible(WindowInsets.Type.ime()) ?: false
    } else {
        @Suppress("DEPRECATION")
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Before API 30 this reports whether the input method is accepting text for a connected
        // editor.
        imm.isAcceptingText
    }
}

fun Date.isTheSameMonthAndYearAs(otherDate: Date): Boolean {
    val myCalendar = Calendar.getInstance()
    myCalendar.time = this
    val otherCalendar = Calendar.getInstance()
    otherCalendar.time = otherDate
    // Both calendars use the default time zone; the day of month is ignored.
    return myCalendar[Calendar.MONTH] == otherCalendar[Calendar.MONTH] && myCalendar[Calendar.YEAR] == otherCalendar[Calendar.YEAR]
}

fun Date.isThisXMonthsAfterThis(otherDate: Date, months: Int = 3): Boolean {
    val calendar1 = Calendar.getInstance()
    calendar1.time = otherDate

    val calendar2 = Calendar.getInstance()
    calendar2.time = this

    val year1 = calendar1.get(Calendar.YEAR)
    val year2 = calendar2.get(Calendar.YEAR)

    val month1 = calendar1.get(Calendar.MONTH)
    val month2 = calendar2.get(Calendar.MONTH)

    // Calculate the month difference
    val monthDifference = (year2 - year1) * 12 + (month2 - month1)

    // Return true if the difference is exactly the given number of months
    return Math.abs(monthDifference) == months
}

fun Date.lastSevenDays(): List<Date> {
    val arrayList: ArrayList<Date> = arrayListOf()
    val calendar = Calendar.getInstance()

    calendar.time = this


    // Steps back one day first, so the receiver's own day is excluded. The list spans the seven
    // days before it, each at local midnight.
    for (i in 1..7) {
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        arrayList.add(calendar.time.setMidnight())
    }
    // Sorting puts the oldest day first, reversing the order in which the loop collected them.
    return arrayList.sorted()
}

/**
 * Returns the Job; cancelling it during the delay skips the action. The action runs on the scope's
 * dispatcher.
 */
fun CoroutineScope.launchInMillis(delay: Long = 0L, action: () -> Unit) = launch {
    kotlinx.coroutines.delay(delay)
    action()
}

/**
 * Same as launchInMillis, except the given value is handed to the action when it runs.
 */
fun <T> CoroutineScope.launchInMillisWithBundle(inMillisFromNow: Long, bundle: T, action: (T) -> Unit) = launch {
    delay(inMillisFromNow)
    action(bundle)
}

fun CoroutineScope.launchPeriodic(repeatMillis: Long, action: () -> Unit) =
    launch {
        // The action runs immediately, then the delay waits. The period counts from the end of
        // each action, so a slow action stretches the interval. Cancelling the Job ends the loop
        // at the next delay or isActive check.
        while (isActive) {
            action()
            delay(repeatMillis)
        }
    }

fun AppCompatActivity.removeKeyboardVisibilityListener(listener: ViewTreeObserver.OnGlobalLayoutListener) {
    // Must receive the exact listener object returned by addKeyboardVisibilityListener; any other
    // instance is not removed.
    val rootView = findViewById<View>(android.R.id.content)!!
    rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
}

fun ViewPager2.removeOverScroll() {
    (getChildAt(0) as? RecyclerView)?.overScrollMode =
        View.OVER_SCROLL_NEVER
}

fun NestedScrollView.scrollToBottom() {

    val lastChild = getChildAt(childCount - 1)
    val bottom = lastChild.bottom + paddingBottom
    // The distance from the viewport's bottom edge to the last child's bottom plus padding.
    // Example: child bottom 1200, padding 20, scrollY 300 and height 800 give 120. A negative
    // value scrolls up.
    val delta = bottom - (scrollY + height)
    smoothScrollBy(0, delta)
}

fun View.setBottomMarginForConstraintLayout(marginDp: Int) {
    val parent = this.parent as? ConstraintLayout ?: return
    // Converts with the system density via Int.dpToPx, not the view's context.
    val marginPx = marginDp.dpToPx()
    
    val constraintSet = ConstraintSet()
    constraintSet.clone(parent)
    
    val viewId = this.id
    require(viewId != View.NO_ID) { "View must have an ID to use ConstraintLayout constraints" }
    
    // Replaces any existing bottom constraint of this view with one to the parent's bottom, at the
    // given margin.
    constraintSet.connect(
        viewId,
        ConstraintSet.BOTTOM,
        ConstraintSet.PARENT_ID,
        ConstraintSet.BOTTOM,
        marginPx
    )
    
    constraintSet.applyTo(parent)
}

fun TextView.setClickableMarkedText(text: String, color: Int, onClick: () -> Unit) {
    // Regex to capture text inside { }
    val regex = "\\{(.+?)\\}".toRegex()

    // Extract the marked text
    val match = regex.find(text)
    // Only the first {…} pair is used, and the lazy group stops at the first closing brace. Text
    // without braces is shown as it is, and the method returns before the movement method is
    // changed.
    val markedText = match?.groupValues?.get(1) ?: run {
        this.text = text
        return
    }

    // Remove { } from the original text but keep the marked part highlighted
    val cleanText = text.replace(match.value, markedText)

    // Create SpannableString
    val spannableString = SpannableString(cleanText)
    val startIndex = cleanText.indexOf(markedText)
    val endIndex = startIndex + markedText.length

    // Apply Bold + Color Change to only the marked text
    spannableString.setSpan(
        StyleSpan(Typeface.BOLD),
        startIndex,
        endIndex,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    
    spannableString.setSpan(
        ForegroundColorSpan(color),
        startIndex,
        endIndex,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // Apply Clickable Span + Remove Highlight
    spannableString.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick.invoke() // Calls the passed function
        }

        override fun updateDrawState(ds: TextPaint) {
            // ClickableSpan otherwise draws link colour and an underline; this keeps the given
            // colour and drops the underline.
            ds.setColor(color) // Keep color for marked text
            ds.setUnderlineText(false) // Remove underline
            ds.bgColor = Color.TRANSPARENT // Remove blue highlight
        }
    }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    // Set the Text
    this.text = spannableString

    // Make it clickable only for the marked text
    this.movementMethod = LinkMovementMethod.getInstance()
    // Removes the selection colour the TextView paints over a pressed span.
    this.highlightColor = Color.TRANSPARENT
}
fun View.setHeightExt(heightDp: Int) {
    val params = layoutParams
    // Expects existing layout params; the dp value is converted with this view's context density
    // and truncated.
    params.height = context.dpToPx(heightDp)
    layoutParams = params
}

fun View.setMarginsInPx(leftMargin: Int, topMargin: Int, rightMargin: Int, bottomMargin: Int) {
    // Replaces the margins outright, unlike addMarginsRelativeLayoutInPx, which adds to them.
    // Values are pixels.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.leftMargin = leftMargin
    params.topMargin = topMargin
    params.rightMargin = rightMargin
    params.bottomMargin = bottomMargin
    layoutParams = params
}

/**
 * Clears the time fields in the default time zone and returns a new Date; the receiver is
 * unchanged.
 */
fun Date.setMidnight(): Date {
    val c = Calendar.getInstance()
    c.time = this
    c[Calendar.HOUR_OF_DAY] = 0
    c[Calendar.MINUTE] = 0
    c[Calendar.SECOND] = 0
    c[Calendar.MILLISECOND] = 0
    return c.time
}

fun View.setSizeAndTopMargin(widthDp: Int, heightDp: Int, topMarginDp: Int) {
    val widthPx = context.dpToPx(widthDp)
    val heightPx = context.dpToPx(heightDp)
    val topMarginPx = context.dpToPx(topMarginDp)
    
    // New params are plain ViewGroup.LayoutParams, which have no margins, so in that case the top
    // margin below is skipped.
    val params = layoutParams ?: ViewGroup.LayoutParams(widthPx, heightPx)
    
    params.width = widthPx
    params.height = heightPx
    
    if (params is ViewGroup.MarginLayoutParams) {
        params.topMargin = topMarginPx
    }
    
    layoutParams = params
}

fun TextView.setTextWithFade(duration: Long = 200, updateText: () -> Unit) {
    // The text changes in the end action, only after the fade-out completes, so the swap stays
    // hidden. The whole effect takes twice the duration.
    this.animate()
        .alpha(0f)
        .setDuration(duration)
        .withEndAction {
            updateText()
            this.animate()
                .alpha(1f)
                .setDuration(duration)
                .start()
        }
        .start()
}

fun View.setTopMarginForConstraintLayout(marginDp: Int) {
    val parent = this.parent as? ConstraintLayout ?: return
    // Takes dp and converts with the system density; the px variant below takes the value as
    // given.
    val marginPx = marginDp.dpToPx()
    
    val constraintSet = ConstraintSet()
    constraintSet.clone(parent)
    
    val viewId = this.id
    require(viewId != View.NO_ID) { "View must have an ID to use ConstraintLayout constraints" }
    
    constraintSet.connect(
        viewId,
        ConstraintSet.TOP,
        ConstraintSet.PARENT_ID,
        ConstraintSet.TOP,
        marginPx
    )
    
    constraintSet.applyTo(parent)
}

fun View.setTopMarginForConstraintLayoutInPx(marginPx: Int) {
    val parent = this.parent as? ConstraintLayout ?: return
    
    val constraintSet = ConstraintSet()
    constraintSet.clone(parent)
    
    val viewId = this.id
    // Same ID requirement and constraint replacement as the dp variant, without any conversion.
    require(viewId != View.NO_ID) { "View must have an ID to use ConstraintLayout constraints" }
    
    constraintSet.connect(
        viewId,
        ConstraintSet.TOP,
        ConstraintSet.PARENT_ID,
        ConstraintSet.TOP,
        marginPx
    )
    
    constraintSet.applyTo(parent)
}
fun View.setTopMarginLinearLayout(marginDp: Int) {
    // No-op unless the params are LinearLayout's; dp converted with the system density.
    val params = layoutParams as? LinearLayout.LayoutParams ?: return
    val marginPx = marginDp.dpToPx()
    params.topMargin = marginPx
    layoutParams = params
}

fun View.setTopMarginRelativeLayout(marginDp: Int) {
    // RelativeLayout counterpart of the LinearLayout helper; other margins stay as they are.
    val params = layoutParams as? RelativeLayout.LayoutParams ?: return
    val marginPx = marginDp.dpToPx()
    params.topMargin = marginPx
    layoutParams = params
}

fun View.setTopMarginRelativeLayoutInPx(topMargin: Int) {
    // Pixel variant: the value is stored without conversion.
    val params = layoutParams as? RelativeLayout.LayoutParams ?: return
    params.topMargin = topMargin
    layoutParams = params
}

fun View.setWidthAndHeightExt(widthDp: Int, heightDp: Int) {
    val widthPx = context.dpToPx(widthDp)
    val heightPx = context.dpToPx(heightDp)
    
    // Only when the view has no params yet does this build new ones; otherwise the existing ones
    // are resized in place.
    val params = layoutParams ?: ViewGroup.LayoutParams(widthPx, heightPx)
    
    params.width = widthPx
    params.height = heightPx
    
    layoutParams = params
}

fun View.showSoftKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
        this,
        InputMethodManager.SHOW_FORCED
    )
}

fun timeAgoInSeconds(timeMillis: Long): Int {
    // Elapsed whole seconds, truncated; a time in the future gives a negative value.
    return ((System.currentTimeMillis() - timeMillis) / 1000).toInt()
}

fun toPx(dp: Int): Int {
    // Uses the system display metrics, which ignore any density override in the app's own
    // resources.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        Resources.getSystem().getDisplayMetrics()
    ).toInt()
}

fun String.uiStringDateToEnglishLocale(): String {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    // parse throws ParseException on text that does not match. Parsing and formatting share one
    // pattern, so the result is the same date written with English digits, zero-padded to
    // two-digit month and day.
    val parsedDate = dateFormat.parse(this)

    return parsedDate?.let {
        // This return exits the whole function, so the empty-string fallback is reached only when
        // parse yields null.
        return dateFormat.format(it)
    } ?: ""
}

fun Context.dpToPx(dp: Int): Int {
    // Uses this context's resources, so app-level density configuration applies; the result is
    // truncated.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        resources.displayMetrics
    ).toInt()
}

fun Dialog.dismissIfShown() {
    // Checking isShowing first avoids dismissing a dialog that is already hidden.
    if (this.isShowing) {
        this.dismiss()
    }
}

fun ProgressDialog.dismissIfShown() {
    // ProgressDialog is itself a Dialog; this overload is chosen for ProgressDialog receivers and
    // behaves the same.
    if (this.isShowing) {
        this.dismiss()
    }
}

fun AppCompatActivity.addKeyboardVisibilityListener(
    onKeyboardVisibilityChanged: (Boolean, Int) -> Unit
): ViewTreeObserver.OnGlobalLayoutListener {
    val rootView = findViewById<View>(android.R.id.content)!!
    // These locals are captured by the listener, so each registration keeps its own state.
    // Visibility starts as hidden.
    var wasKeyboardVisible = false
    var keyboardHeight = 0 // Store keyboard height
    var isFirstLayout = true // Track if it's the first check

    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        // The first global layout is skipped, so the state starts from the second pass.
        if (isFirstLayout) {
            isFirstLayout = false // Ignore the first layout pass
            return@OnGlobalLayoutListener
        }

        val visibleRect = Rect()
        rootView.getWindowVisibleDisplayFrame(visibleRect)
        val screenHeight = rootView.height
        // The keyboard height is estimated as the root height minus the visible frame's bottom.
        val heightDiff = screenHeight - visibleRect.bottom
        // More than 15% of the root height counts as open. Example: height 2000 with visible
        // bottom 1200 gives 800, above 300, so the keyboard is open and 800 is reported.
        val isKeyboardVisible = heightDiff > screenHeight * 0.15

        // Only trigger the callback when keyboard visibility changes
        if (isKeyboardVisible != wasKeyboardVisible) {
            if (isKeyboardVisible) {
                keyboardHeight = heightDiff // Save keyboard height when visible
            }
            // On hiding, the last height seen while open is passed again, since keyboardHeight is
            // updated only when visible.
            onKeyboardVisibilityChanged(isKeyboardVisible, keyboardHeight)
            wasKeyboardVisible = isKeyboardVisible
        }
    }

    rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    // Keep this object to pass to removeKeyboardVisibilityListener; otherwise the listener stays
    // registered on the view tree.
    return listener // Return listener to allow removal later
}

fun dpToPx(dp: Int, context: Context): Int {
    val density = context.resources.displayMetrics.density
    // Multiplies and truncates rather than calling applyDimension; the context's density is used.
    return (dp * density).toInt()
}

fun Int.dpToPx(): Int {
    // Reads the system density, not the app's resources, and truncates.
    val density = Resources.getSystem().displayMetrics.density
    return (this * density).toInt()
}
/**
 * Usage example:
 * binding.upperContainer.animateBetweenFixedHeightAndViewConstraints(30)
 *
 * Usage example:
 * rightMarginIndicator.animateRightMargin(20.dpToPx(), 300) // Animate to a 20dp margin in 300ms
 */

// The same functions in the form many callers use: the receiver passed as the first argument.
@JvmName("getTagOf") fun getTAG(receiver: Any): String = receiver.getTAG()
/**
 * Extensions compile to static methods whose first parameter is the receiver, so each wrapper here
 * would clash with its extension on the JVM without a distinct JvmName.
 */
@JvmName("doFeatureLogOf") fun doFeatureLog(message: String, featureTypeName: FeatureLoggerType, classNameTag: String, logLevel: Int = 1000) =
    message.doFeatureLog(featureTypeName, classNameTag, logLevel)
/**
 * Both wrappers share the JVM name doLogOf but differ in parameter types, so they remain separate
 * overloads.
 */
@JvmName("doLogOf") fun doLog(message: String, tag: String, logLevel: Int = 1000) = message.doLog(tag, logLevel)
@JvmName("doLogOf") fun doLog(message: String, featureTypeName: FeatureLoggerType?, classNameTag: String, logLevel: Int = 1000) =
    message.doLog(featureTypeName, classNameTag, logLevel)
/**
 * Uses the system density through Int.dpToPx, not the context-based dpToPx(dp, context) above.
 */
@JvmName("dpToPxOf") fun dpToPx(dp: Int): Int = dp.dpToPx()
/**
 * Accepts any Dialog, including ProgressDialog, and dispatches to the Dialog extension.
 */
@JvmName("dismissIfShownOf") fun dismissIfShown(dialog: Dialog) = dialog.dismissIfShown()
@JvmName("showSoftKeyboardOf") fun showSoftKeyboard(view: View) = view.showSoftKeyboard()
@JvmName("hideSoftKeyboardOf") fun hideSoftKeyboard(view: View): Boolean = view.hideSoftKeyboard()
@JvmName("capitalizeWordsOf") fun capitalizeWords(text: String, locale: Locale = Lingver.getInstance().getLocale()): String = text.capitalizeWords(locale)
@JvmName("lastSevenDaysOf") fun lastSevenDays(date: Date): List<Date> = date.lastSevenDays()
@JvmName("getWeekDatesOf") fun getWeekDates(date: Date): ArrayList<Date> = date.getWeekDates()
@JvmName("getRemainingDatesOfMonthOf") fun getRemainingDatesOfMonth(date: Date): ArrayList<String> = date.getRemainingDatesOfMonth()
@JvmName("isTheSameMonthAndYearAsOf") fun isTheSameMonthAndYearAs(date: Date, otherDate: Date): Boolean = date.isTheSameMonthAndYearAs(otherDate)
@JvmName("isThisXMonthsAfterThisOf") fun isThisXMonthsAfterThis(date: Date, otherDate: Date, months: Int = 3): Boolean =
    date.isThisXMonthsAfterThis(otherDate, months)
@JvmName("launchInMillisOf") fun launchInMillis(scope: CoroutineScope, delay: Long = 0L, action: () -> Unit) =
    scope.launchInMillis(delay, action)
@JvmName("launchInMillisWithBundleOf") fun <T> launchInMillisWithBundle(scope: CoroutineScope, inMillisFromNow: Long, bundle: T, action: (T) -> Unit) =
    scope.launchInMillisWithBundle(inMillisFromNow, bundle, action)
/**
 * The parameter periodicMillis is passed as repeatMillis: the pause after each action finishes.
 */
@JvmName("launchPeriodicOf") fun launchPeriodic(coroutineScope: CoroutineScope, periodicMillis: Long, action: () -> Unit) =
    coroutineScope.launchPeriodic(periodicMillis, action)
