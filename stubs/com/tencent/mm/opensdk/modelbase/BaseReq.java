// Stand-in for the WeChat OpenSDK: see IWXAPI.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
