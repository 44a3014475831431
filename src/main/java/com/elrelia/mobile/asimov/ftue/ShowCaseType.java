/*
 * Kinds of showcase, each pairing a title string with a dimension resource id that gives its
 * highlight radius.
 */
package com.elrelia.mobile.asimov.ftue;

import com.elrelia.mobile.asimov.R;

public enum ShowCaseType {
    TypeA("Lorem Ipsum we added\n" +
            "notification center", R.dimen.type_a_showcase_radius),

    TypeB("Lorem Ipsum we added\n" +
            "notification center", R.dimen.type_b_showcase_radius),

    TypeC("Lorem Ipsum we added\n" +
            "notification center", R.dimen.type_c_showcase_radius),

    TypeD("Lorem Ipsum we added\n" +
            "notification center", R.dimen.type_d_showcase_radius),

    TypeE("Lorem Ipsum we added\n" +
            "notification center", R.dimen.type_e_showcase_radius),

    TypeDutyState("Lorem Ipsum we added\n" +
            "notification center", R.dimen.type_duty_state_showcase_radius),

    TypeExpenseReport("Lorem Ipsum we added\n" +
            "notification center", R.dimen.type_trips_expense_showcase_radius);

    private String title;
    private int radiusDimenRes;

    /**
     * This form leaves radiusDimenRes at 0; each constant listed above uses the two-argument form
     * instead.
     */
    ShowCaseType(String title) {
        this.title = title;
    }

    ShowCaseType(String title, int radiusDimenRes) {
        this.title = title;
        this.radiusDimenRes = radiusDimenRes;
    }

    /**
     * Returns a resource id, not a size; pass it to Resources, for example getDimensionPixelSize,
     * to get pixels.
     */
    public int getRadiusDimenRes() {
        return radiusDimenRes;
    }

    /**
     * Every constant currently carries the same two-line title, split by a newline.
     */
    public String getTitle() {
        return title;
    }
}
