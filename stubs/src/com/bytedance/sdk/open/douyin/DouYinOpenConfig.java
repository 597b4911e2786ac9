// Stand-in for the Douyin (ByteDance) OpenSDK, which this machine cannot get. It fails softly, as
// a device without Douyin would: DouYinOpenApiFactory.init returns false.
package com.bytedance.sdk.open.douyin;

public class DouYinOpenConfig {

    public final String clientKey;

    public DouYinOpenConfig(String clientKey) {
        this.clientKey = clientKey;
    }
}
