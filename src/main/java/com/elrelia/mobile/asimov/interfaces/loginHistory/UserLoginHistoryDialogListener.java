/*
 * Callback from the login history dialog carrying the chosen username, which may be null.
 */
package com.elrelia.mobile.asimov.interfaces.loginHistory;

import androidx.annotation.Nullable;

public interface UserLoginHistoryDialogListener {
    void onUserSelected(@Nullable String username);
}
