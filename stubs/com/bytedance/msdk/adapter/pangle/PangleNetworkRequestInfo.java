// Stand-in for the GroMore (Pangle mediation) ad SDK, com.bytedance.msdk: no ad is ever served.
package com.bytedance.msdk.adapter.pangle;

import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

public class PangleNetworkRequestInfo extends GMNetworkRequestInfo {
    public PangleNetworkRequestInfo(String appId, String adnSlotId) {
        super(appId, adnSlotId);
    }
}
