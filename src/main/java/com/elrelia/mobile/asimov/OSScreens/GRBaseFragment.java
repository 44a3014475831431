package com.elrelia.mobile.asimov.OSScreens;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments.
 */
public abstract class GRBaseFragment extends Fragment {
}
