/*
 * Contract for a page indicator. newInstance builds its view, and an initialize overload sets the
 * slide count, optionally with a scale. Further methods select a position, set dot spacing, and
 * colour the selected and unselected indicators; the "WithResize" variants also take a scale.
 */
package com.elrelia.mobile.asimov.appintro;

import android.content.Context;
import android.view.View;

public interface IndicatorController {
    View newInstance(Context context);

    void initialize(int slideCount);

    void initialize(int slideCount, float scale);

    void selectPosition(int index);

    void selectPositionWithDotResize(int index, float scale, float minScaleNo);

    void setDotSpacing(int spacingPx);

    void setSelectedIndicatorColorWithResize(int color, float scale);

    void setUnSelectedIndicatorColorWithResize(int color, float scale);

    void setSelectedIndicatorColor(int color);

    void setUnselectedIndicatorColor(int color);

}
