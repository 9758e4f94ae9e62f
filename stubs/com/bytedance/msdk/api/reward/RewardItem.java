// Stand-in for the GroMore (Pangle mediation) ad SDK, com.bytedance.msdk: no ad is ever served.
package com.bytedance.msdk.api.reward;

public interface RewardItem {
    boolean rewardVerify();

    float getAmount();

    String getRewardName();
}
