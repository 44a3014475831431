/*
 * Orders SafetyEventItems by severity priority, highest first: the arguments go to compareValues
 * swapped, so priority 3 sorts before 1.
 */
package com.elrelia.mobile.asimov.screens.main

import com.elrelia.mobile.asimov.screens.models.SafetyEventItem
import com.elrelia.mobile.asimov.screens.models.priority
import kotlin.comparisons.compareValues

class HandleTrippingDescendingComparator<T> : Comparator<SafetyEventItem> {

    override fun compare(o1: SafetyEventItem, o2: SafetyEventItem): Int {
        return compareValues(o2.severity.priority(), o1.severity.priority())
    }

}
