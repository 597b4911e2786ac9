// Stand-in for fengxu's voice module (Aliyun speech synthesis), which this machine cannot get. It
// fails softly, as a device without the TTS service would: each session reports onTaskFailed and
// then onFinishPlay, posted to the main thread so they run after the caller has kept the helper.
package com.fengxu.modulevoice;

import android.os.Handler;
import android.os.Looper;

public class SynthesizerHelper {

    public SynthesizerHelper(String text, Callback callback, String token) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onTaskFailed("", -1);
            callback.onFinishPlay();
        });
    }

    public void release() {
    }

    public static class Callback {

        public void onBinaryReceived(byte[] data, int soundSize) {
        }

        public void onTaskFailed(String taskId, int errorCode) {
        }

        public void onFinishPlay() {
        }
    }
}
