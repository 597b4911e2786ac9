// Stand-in for the Douyin (ByteDance) OpenSDK, which this machine cannot get. It fails softly, as
// a device without Douyin would: init returns false.
package com.bytedance.sdk.open.douyin;

public class DouYinOpenApiFactory {

    public static boolean init(DouYinOpenConfig config) {
        return false;
    }
}
