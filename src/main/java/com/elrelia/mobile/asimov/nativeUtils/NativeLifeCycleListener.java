/*
 * Callback contract that is invoked when the owning activity is destroyed.
 */
package com.elrelia.mobile.asimov.nativeUtils;

public interface NativeLifeCycleListener {
  void onActivityDestroyed();
}
