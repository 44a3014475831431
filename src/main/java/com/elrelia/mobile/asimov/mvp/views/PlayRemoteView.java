package com.elrelia.mobile.asimov.mvp.views;

import android.app.Activity;

/**
 * View side for playing a downloaded file and showing its download progress.
 */
public interface PlayRemoteView {
  /**
   * Play the given file
   *
   * @param path path to the file
   */
  void playFile(String path);

  Activity getContext();

  void setShowProgressDialog(boolean show);

  void setProgress(Integer downloadProgress);
}
