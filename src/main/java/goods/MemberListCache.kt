package goods

import com.elvivan.lib_vip.bean.GoodsMemberBean

/**
 * The member groups of the paged VIP centre's last package list, kept for this process so the centre
 * opened again shows them at once, before the server answers. The first group list is the one shown;
 * the second is the fallback while the first is unset.
 */
object MemberListCache {
    private var firstGroup: List<GoodsMemberBean>? = null
    private var secondGroup: List<GoodsMemberBean>? = null

    /** Nothing to prepare: the groups live in memory only. */
    fun initJoinPoints() {}

    fun setFirstGroup(groups: List<GoodsMemberBean>) {
        firstGroup = groups
    }

    fun setSecondGroup(groups: List<GoodsMemberBean>) {
        secondGroup = groups
    }

    fun getMemberList(): List<GoodsMemberBean>? = firstGroup ?: secondGroup
}
