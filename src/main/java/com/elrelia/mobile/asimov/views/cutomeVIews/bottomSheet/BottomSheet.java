package com.elrelia.mobile.asimov.views.cutomeVIews.bottomSheet;

/**
 * The trips management list's bottom sheet. The list only holds a reference to it; nothing of it
 * is called.
 */
public class BottomSheet {
}
