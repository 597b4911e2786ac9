// Stand-in for the GeTui push SDK, which this machine cannot get. It fails softly, as a device
// without the push service would: the stand-in PushManager never logs.
package com.igexin.sdk;

public interface IUserLoggerInterface {
    void log(String message);
}
