package com.elrelia.mobile.asimov.enums;

/**
 * UNKNOWN is declared first, so it holds ordinal 0 ahead of SSO and NORMAL.
 */
public enum LoginStates {

    UNKNOWN,
    /**
     * SSO - single sign on
     */
    SSO,
    NORMAL
}
