/*
 * Uses the wrapped comparator first and, only when it returns 0, breaks the tie by
 * cooldownProgress in descending order, so the larger progress sorts first.
 */
package com.elrelia.mobile.asimov.screens.main

import com.elrelia.mobile.asimov.screens.models.SafetyEventItem
import kotlin.comparisons.compareValues

class HandleTrippingThenByDescendingComparator<T>(val comparator: Comparator<SafetyEventItem>) :
    Comparator<SafetyEventItem> {

    override fun compare(o1: SafetyEventItem, o2: SafetyEventItem): Int {

        val cmp = comparator.compare(o1, o2)

        return when {
            cmp != 0 -> cmp
            else -> compareValues(o2.cooldownProgress, o1.cooldownProgress)
        }
    }
}
