package com.elrelia.mobile.asimov.enums;

/**
 * Represents the possible type of template for
 * show driver popup
 */
public enum PopupTemplateType {
    /**
     * Each constant names where the popup sits: top, middle or bottom.
     */
    TopPopup,
    MiddlePopup,
    BottomPopup
}
