/*
 * Registers the app's Glide module so Glide's annotation processor can generate its API.
 */
package com.elrelia.mobile.asimov.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {
}
