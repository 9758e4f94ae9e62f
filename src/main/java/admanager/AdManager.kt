package admanager

import ad.RewardVideoAd
import androidx.fragment.app.FragmentActivity

/**
 * Makes the ads the screens show.
 */
object AdManager {
    /** A reward video bound to the activity's lifecycle. */
    @JvmStatic
    fun createRewardVideoAd(activity: FragmentActivity): RewardVideoAd? = RewardVideoAd(activity)
}
