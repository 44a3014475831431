// Stand-in for the R class of the Batch SDK (com.batch.android, not served): the app reads only
// resources that it has itself through it, so each kind is the app's own R kind, the way the
// build gives every library package its R.
package com.batch.android;

public final class R {
    public static final class id extends com.elrelia.mobile.asimov.R.id {
    }

    public static final class color extends com.elrelia.mobile.asimov.R.color {
    }

    public static final class string extends com.elrelia.mobile.asimov.R.string {
    }
}
