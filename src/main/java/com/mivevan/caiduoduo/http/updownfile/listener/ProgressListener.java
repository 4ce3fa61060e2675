package com.mivevan.caiduoduo.http.updownfile.listener;

/**
 * Listener for request/response progress.
 */
public interface ProgressListener {

  void onProgress(long hasWrittenLen, long totalLen, boolean hasFinish);

}
