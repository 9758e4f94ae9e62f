package ad

/**
 * Events of a reward video ad. Screens override only the events they use: the page viewer listens for
 * [onRewardVerify] and [onAdLoaded]; the older callback form listens for the play and close events.
 */
interface RewardAdListener {
    /** The user watched enough of the video to earn the reward. */
    fun onRewardVerify() {}

    /** The load finished; success is false when no ad was served. */
    fun onAdLoaded(success: Boolean) {}

    fun onVideoAdLoadSuccess() {}

    fun onVideoRewarded(rewardChanged: Boolean) {}

    fun onVideoAdPlayStart() {}

    fun onVideoAdPlayEnd() {}

    fun onVideoAdPlayError(error: String) {}

    fun onAdFailed(code: Int, errorMsg: String) {}

    fun onAdClicked() {}

    fun onAdClosed() {}
}
