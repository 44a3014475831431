package com.elrelia.mobile.asimov.glide;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Glide's generated entry point of this app (what Glide's annotation processor writes for
 * MyAppGlideModule), written by hand. Its request managers are GlideRequests, which
 * com.bumptech.glide.GeneratedAppGlideModuleImpl makes Glide build.
 */
public final class GlideApp {
    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }
}
