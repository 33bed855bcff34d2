/*
 * Turns the ad SDK's native ad listener events into ResultCallback calls for one loader request.
 * Only the first ad of a loaded list is delivered through onResult. Empty lists, a null first
 * item, no-ad and ad errors are reported through onProgress with an AdError, and status changes go
 * to onError. Each call is skipped when no callback was given.
 */
package com.app.movie;

import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;

import java.util.List;

class NativeAdListenerAdapter implements NativeAD.NativeAdListener {
  final NativeAdLoader owner;
  final ResultCallback callback;

  NativeAdListenerAdapter(NativeAdLoader owner, ResultCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onADLoaded(List<NativeADDataRef> list) {
    // An empty or null list produces error code 1, and a null first element produces code 2 below.
    if (list == null || list.size() <= 0) {

      if (this.callback != null) {
        AdError error = new AdError(1, "数据长度不对，或者数据为空");
        this.callback.onProgress(null, error);
      }
      return;
    }

    NativeADDataRef data = list.get(0);
    if (data == null) {
      if (this.callback != null) {
        AdError error = new AdError(2, "data数据为空");
        this.callback.onProgress(null, error);

      }
      return;
    }

    if (this.callback != null) {
      this.callback.onResult(data);
    }
  }

  @Override
  public void onNoAD(AdError adError) {
    if (this.callback != null) {
      this.callback.onProgress(null, adError);
    }
  }

  @Override
  public void onADStatusChanged(NativeADDataRef nativeADDataRef) {
    if (this.callback != null) {
      this.callback.onError(nativeADDataRef);
    }
  }

  @Override
  public void onADError(NativeADDataRef nativeADDataRef, AdError adError) {
    if (this.callback != null) {
      this.callback.onProgress(nativeADDataRef, adError);
    }
  }
}
