/*
 * Three categories for an application shortcut: music, navigation, or anything else.
 */
package com.elrelia.mobile.asimov.domain;

public enum ApplicationsShortcuts$Type {
    MUSIC, NAVIGATION, OTHER;
}
