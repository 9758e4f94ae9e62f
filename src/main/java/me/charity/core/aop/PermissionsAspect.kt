/*
 * Wraps each method annotated with RequiresPermissions in AspectJ around advice. The advice asks
 * for the annotation's permissions on the current top activity and runs the method only once all
 * are granted. If the user denies them permanently, it shows a toast chosen from the first denied
 * permission. The companion keeps one shared instance, which AspectJ gets through aspectOf.
 */
package me.charity.core.aop

import com.blankj.utilcode.util.ActivityUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut

@Aspect
class PermissionsAspect {
    @Pointcut("execution(@me.charity.core.aop.RequiresPermissions * *(..))")
    fun method() {
    }

    @Around("method() && @annotation(permissions)")
    fun checkPermissions(joinPoint: ProceedingJoinPoint, permissions: RequiresPermissions): Unit = with(joinPoint) {
        ActivityUtils.getTopActivity().let {
            // A finishing or destroyed activity cannot host the request, so the method is skipped.
            if (it.isFinishing || it.isDestroyed) return
            XXPermissions.with(it).permission(*permissions.value)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // A partial grant (all false) does not run the method.
                        if (all) proceed()
                    }

                    override fun onDenied(list: MutableList<String>?, never: Boolean) {
                        // An ordinary denial stays silent; the toast appears only when never is
                        // true.
                        if (never) Toaster.show(buildMessage(list))
                    }
                })
        }
    }

    fun aroundJoinPoint(joinPoint: ProceedingJoinPoint, permissions: RequiresPermissions) =
        checkPermissions(joinPoint, permissions)

    companion object {
        private val INSTANCE = PermissionsAspect()

        @JvmStatic
        fun aspectOf(): PermissionsAspect = INSTANCE

        @JvmStatic
        fun getInstance(): PermissionsAspect = INSTANCE
    }

    private fun buildMessage(list: List<String>?): String {
        if (list.isNullOrEmpty()) return "权限已被禁用，请到应用管理中打开"
        // Only the first denied permission is used, e.g. [RECORD_AUDIO, CAMERA] gives the
        // microphone text. A null or empty list gives the generic text.
        return when (list[0]) {
            Permission.CAMERA -> "相机权限已被禁用，请到应用管理中打开"
            Permission.RECORD_AUDIO -> "麦克风权限已被禁用，请到应用管理中打开"
            Permission.READ_EXTERNAL_STORAGE,
            Permission.WRITE_EXTERNAL_STORAGE ->
                "存储权限已被禁用，请到应用管理中打开"
            else -> "权限已被禁用，请到应用管理中打开"
        }
    }
}
