// Stand-in for Play Core in-app updates (com.google.android.play.core, which needs the Play Store): told of install state changes.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
