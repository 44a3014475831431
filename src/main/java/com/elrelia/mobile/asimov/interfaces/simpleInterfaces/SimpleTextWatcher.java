package com.elrelia.mobile.asimov.interfaces.simpleInterfaces;

import com.elrelia.mobile.asimov.fe.listeners.SimpleOnTextWatcher;

/**
 * The no-op TextWatcher under the name the Kotlin views use.
 */
public abstract class SimpleTextWatcher extends SimpleOnTextWatcher {
}
