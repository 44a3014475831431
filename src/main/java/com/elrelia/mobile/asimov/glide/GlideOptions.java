package com.elrelia.mobile.asimov.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's generated RequestOptions of this app (what Glide's annotation processor writes for
 * MyAppGlideModule), written by hand beside the committed GlideRequest and GlideRequests. The app
 * registers no option extensions, so it adds nothing to RequestOptions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
