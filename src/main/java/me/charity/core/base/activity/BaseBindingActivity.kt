/*
 * Base activity for screens whose layout is a ViewBinding of type VB. onCreate inflates the
 * binding and may place it under a white TitleBar in a vertical LinearLayoutCompat; it also sets
 * up the immersion status bar, runs ARouter injection, creates the result launcher and can
 * register with EventBus, and onDestroy undoes the EventBus and title-bar listener links.
 * Navigation goes by ARouter route path. Each @AdGate startActivity variant builds an AspectJ join
 * point and hands it, with the shared AdGateAspect and the cached AdGate annotation, to a
 * companion helper that drops a repeat call with equal arguments inside the annotation's interval.
 * Loading popups, toasts and click wiring are small helpers for subclasses and outside services.
 */
package me.charity.core.base.activity

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.annotation.AnimRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.dylanc.viewbinding.base.ViewBindingUtil
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import event.MessageEvent
import ext.createFragment
import me.charity.core.R
import me.charity.core.aop.AdGate
import me.charity.core.aop.AdGateAspect
import me.charity.core.ext.getViewColor
import me.charity.core.ext.getViewDimen
import me.charity.core.ext.getViewDimenPixelSize
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.reflect.CodeSignature
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Subclasses supply VB as the type argument. Clicks and the title bar's left, title and right
 * callbacks all come to this activity, so subclasses override these methods instead of setting
 * their own listeners; of those callbacks only onLeftClick does anything here.
 */
abstract class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity(), View.OnClickListener, OnTitleBarListener {
    /**
     * ViewBinding
     */
    lateinit var mBinding: VB
        /**
         * Assigned in onCreate before setContentView, so reading it earlier throws
         * UninitializedPropertyAccessException; only this class and its subclasses can reassign
         * it.
         */
        protected set

    /**
     * 标题栏
     */
    private var mBaseTitleBar: TitleBar? = null

    /**
     * activity返回值
     */
    lateinit var mStartActivityLauncher: StartActivityLauncher

    /**
     * 设置监听
     */
    protected fun bindClickListeners(vararg views: View) {
        // Every view gets this activity as its listener, so all those clicks arrive at the one
        // onClick override.
        setOnClickListeners(this, *views)
    }

    /**
     * 获取标题栏
     */
    protected fun getBaseTitleBar() = mBaseTitleBar

    /**
     * Empty by default; subclasses that call bindClickListeners override it and branch on the
     * clicked view.
     */
    override fun onClick(v: View) = Unit

    /**
     * 关闭当前页面
     */
    override fun onLeftClick(bar: TitleBar?) {
        // Bound to the back icon set in createTitleBar, so the left title-bar item closes the
        // screen.
        finish()
    }

    override fun onTitleClick(bar: TitleBar?) = Unit

    override fun onRightClick(bar: TitleBar?) = Unit

    /**
     * 加载Loading弹窗
     */
    private val mLoadingView: LoadingPopupView by lazy {
        // Built on first use and then reused: with isDestroyOnDismiss false, the same popup
        // instance can be shown again after dismiss, and touches outside it do not close it.
        val builder = XPopup.Builder(this)
        builder.dismissOnTouchOutside(false)
        builder.isDestroyOnDismiss(false)
        builder.asLoading(
            null,
            R.layout.xpopup_custom_center_loading, null
        )
    }

    /**
     * 显示弹窗
     */
    open fun showLoading(msg: String) {
        mLoadingView.apply {
            // The message is written into the shared popup before each show, so the latest call's
            // text is the one displayed.
            setTitle(msg)
        }.show()
    }

    /**
     * 隐藏弹窗
     */
    protected fun dismissLoading() {
        // Only hides the popup; the lazy instance stays cached for the next showLoading.
        mLoadingView.dismiss()
    }

    /** [dismissLoading] for helpers outside the activity. */
    fun dismissLoadingPopup() = dismissLoading()

    /** [bindClickListeners] under the scanner screens' name. */
    protected fun addOnClickListener(vararg views: View) = bindClickListeners(*views)

    /** [showLoading] for helpers outside the activity (the pay and user services). */
    @JvmOverloads
    fun showLoadingView(msg: String, cancelable: Boolean = false) = showLoading(msg)

    /** [dismissLoading] under the name the services call. */
    fun hideLoadingView() = dismissLoading()

    /** Whether the hot-start splash may show over this screen; pay screens answer the opposite. */
    open fun isCanShowHotSplash(): Boolean = true

    /** A success message of a finished action (the VIP screens' pay result). */
    open fun showSuccess(msg: String) = Toaster.show(msg)

    /** A failure message of an action. */
    open fun showFailed(msg: String) = Toaster.show(msg)


    fun getFragment(routePath: String): Fragment {
        return getFragmentWithBundle(routePath, null)
    }

    /**
     * Both fragment lookups go through createFragment by route path; getFragment is this call with
     * a null bundle.
     */
    fun getFragmentWithBundle(routePath: String, bundle: Bundle?): Fragment {
        return createFragment(routePath, bundle)
    }

    /**
     * Public guarded navigation: instead of navigating directly, it wraps the call in a join point
     * and passes it to navigateSingleClick, which applies the AdGate interval check and then
     * navigates through ARouter.
     */
    @AdGate
    fun startActivity(routePath: String, bundle: Bundle?) {
        // 构造连接点，交给切面做防重复点击判断
        val joinPoint = Factory.makeJP(startActivityJoinPoint, this, this, routePath, bundle)
        // One aspect instance holds the last click time and call key for every activity and all
        // four guarded methods, so a check in one screen depends on the previous guarded call
        // anywhere.
        val aspect = AdGateAspect.aspectOf()
        val proceedingJoinPoint = joinPoint as ProceedingJoinPoint
        // The AdGate annotation is read by reflection only on the first call and kept in the
        // companion cache for every later call from any subclass. getDeclaredMethod must name this
        // overload's exact parameter types, or it throws NoSuchMethodException.
        var annotation = startActivityAnnotation
        if (annotation == null) {
            annotation = BaseBindingActivity::class.java
                .getDeclaredMethod("startActivity", String::class.java, Bundle::class.java)
                .getAnnotation(AdGate::class.java)
            startActivityAnnotation = annotation
        }
        // This method must keep its @AdGate: without it getAnnotation returns null and the cast to
        // AdGate throws.
        navigateSingleClick(this, routePath, bundle, joinPoint, aspect, proceedingJoinPoint, annotation as AdGate)
    }

    /**
     * 跳转页面，自定义进场动画，非关闭 activity
     *
     * @param routePath 跳转的路径
     * @param bundle    参数
     * @param inAnimRes 动画资源
     */
    @AdGate
    protected fun startActivity(routePath: String, bundle: Bundle?, @AnimRes inAnimRes: Int, @AnimRes outAnimRes: Int) {
        // Join point arguments form an Object array, so the int animation ids are boxed; they also
        // enter the duplicate-check key, so the same route with different animations counts as a
        // different call.
        val joinPoint = Factory.makeJP(
            startActivityWithAnimJoinPoint, this, this,
            arrayOf<Any?>(routePath, bundle, Conversions.intObject(inAnimRes), Conversions.intObject(outAnimRes))
        )
        val aspect = AdGateAspect.aspectOf()
        val proceedingJoinPoint = joinPoint as ProceedingJoinPoint
        var annotation = startActivityWithAnimAnnotation
        // Int::class.javaPrimitiveType matches the declared int parameters; the boxed Integer
        // class would not find this overload.
        if (annotation == null) {
            annotation = BaseBindingActivity::class.java
                .getDeclaredMethod(
                    "startActivity",
                    String::class.java,
                    Bundle::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                .getAnnotation(AdGate::class.java)
            startActivityWithAnimAnnotation = annotation
        }
        navigateWithAnimSingleClick(
            this, routePath, bundle, inAnimRes, outAnimRes, joinPoint, aspect, proceedingJoinPoint,
            annotation as AdGate
        )
    }

    /**
     * Guarded like startActivity, but this activity finishes after the navigation, and only when
     * the call is not dropped as a repeat.
     */
    @AdGate
    protected fun startActivityWithFinish(routePath: String, bundle: Bundle?) {
        val joinPoint = Factory.makeJP(startActivityWithFinishJoinPoint, this, this, routePath, bundle)
        val aspect = AdGateAspect.aspectOf()
        val proceedingJoinPoint = joinPoint as ProceedingJoinPoint
        var annotation = startActivityWithFinishAnnotation
        if (annotation == null) {
            annotation = BaseBindingActivity::class.java
                .getDeclaredMethod("startActivityWithFinish", String::class.java, Bundle::class.java)
                .getAnnotation(AdGate::class.java)
            startActivityWithFinishAnnotation = annotation
        }
        navigateAndFinishSingleClick(
            this, routePath, bundle, joinPoint, aspect, proceedingJoinPoint, annotation as AdGate
        )
    }

    /**
     * 跳转页面，自定义进场动画，关闭 activity
     *
     * @param routePath 跳转的路径
     * @param bundle    参数
     * @param inAnimRes 动画资源
     */
    @AdGate
    protected fun startActivityWithFinish(routePath: String, bundle: Bundle?, @AnimRes inAnimRes: Int) {
        // Only the enter animation is taken; navigateWithAnimAndFinish passes 0 as the exit
        // animation.
        val joinPoint = Factory.makeJP(
            startActivityWithFinishWithAnimJoinPoint, this, this,
            arrayOf<Any?>(routePath, bundle, Conversions.intObject(inAnimRes))
        )
        val aspect = AdGateAspect.aspectOf()
        val proceedingJoinPoint = joinPoint as ProceedingJoinPoint
        var annotation = startActivityWithFinishWithAnimAnnotation
        if (annotation == null) {
            annotation = BaseBindingActivity::class.java
                .getDeclaredMethod(
                    "startActivityWithFinish",
                    String::class.java,
                    Bundle::class.java,
                    Int::class.javaPrimitiveType
                )
                .getAnnotation(AdGate::class.java)
            startActivityWithFinishWithAnimAnnotation = annotation
        }
        navigateWithAnimAndFinishSingleClick(
            this, routePath, bundle, inAnimRes, joinPoint, aspect, proceedingJoinPoint, annotation as AdGate
        )
    }

    /**
     * Goes through the guarded overload with a null bundle, so it is throttled too, and its key
     * equals that of a direct startActivity(routePath, null) call.
     */
    fun startActivity(routePath: String) {
        startActivity(routePath, null)
    }

    /**
     * Also reaches the guarded four-argument overload, with a null bundle.
     */
    protected fun startActivity(routePath: String, @AnimRes inAnimRes: Int, @AnimRes outAnimRes: Int) {
        startActivity(routePath, null, inAnimRes, outAnimRes)
    }

    /**
     * 跳转页面并关闭当前 activity
     */
    protected fun navigateWithFinish(routePath: String) {
        // The current activity closes only if the guarded call is let through.
        startActivityWithFinish(routePath, null)
    }

    /**
     * 跳转页面，自定义进场动画，并关闭当前 activity
     */
    protected fun navigateWithFinishAnim(routePath: String, @AnimRes inAnimRes: Int) {
        startActivityWithFinish(routePath, null, inAnimRes)
    }

    /** [setTitle] under the name the scanner module's screens call. */
    fun setBaseTitleName(titleName: String) = setTitle(titleName)

    /**
     * A new overload taking String, so String calls land here and change only the TitleBar text;
     * when hasTitleBar is false mBaseTitleBar stays null and nothing happens.
     */
    fun setTitle(titleName: String) {
        mBaseTitleBar?.setTitle(titleName)
    }

    /**
     * 创建内容view
     */
    private fun createContentView(): View =
        LinearLayoutCompat(this).apply {
            // Vertical stacking places the title bar above the binding root.
            layoutParams = LinearLayoutCompat.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            orientation = LinearLayoutCompat.VERTICAL

            // createTitleBar runs before setTitleBar below and assigns mBaseTitleBar, so
            // ImmersionBar receives a non-null bar; the bar is dp_48 high in pixels.
            addView(createTitleBar(), MATCH_PARENT, getViewDimenPixelSize(R.dimen.dp_48))
            // Lets ImmersionBar adjust the title bar for the status bar drawn over it.
            ImmersionBar.setTitleBar(this@BaseBindingActivity, mBaseTitleBar)
            ImmersionBar.with(this@BaseBindingActivity, false).apply {
                // Dark status bar icons stay readable over the white title bar.
                statusBarDarkFont(true)
                init()
            }

            // With MATCH_PARENT height after a fixed 48dp child, the binding root fills the
            // remaining height.
            addView(mBinding.root, MATCH_PARENT, MATCH_PARENT)
        }

    /**
     * 创建标题栏
     */
    private fun createTitleBar(): TitleBar =
        TitleBar(this).apply {
            // White background, matching the dark status bar font set in createContentView.
            setBackgroundColor(getViewColor(R.color.white))

            // 返回按钮
            setLeftIcon(R.mipmap.ic_black_finish)
            val dp26 = R.dimen.dp_26
            // The back icon is drawn at 26dp by 26dp, converted to pixels.
            setLeftIconSize(getViewDimenPixelSize(dp26), getViewDimenPixelSize(dp26))

            setTitleColor(getViewColor(R.color.c_333333))
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the value from getViewDimen is taken as
            // pixels.
            setTitleSize(0, getViewDimen(R.dimen.sp_18))
            setTitleStyle(1)
            setLineVisible(false)
            // 点击事件
            setOnTitleBarListener(this@BaseBindingActivity)
            // The field is assigned only here, so a title bar instance exists only when
            // hasTitleBar returned true in onCreate.
            mBaseTitleBar = this
        }

    /**
     * 是否添加标题栏
     */
    protected open fun hasTitleBar() = isCreateBaseTitleBar()

    /**
     * Older name of [hasTitleBar]; screens that override it (to false) get no base title bar.
     */
    open fun isCreateBaseTitleBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Default status bar setup; createContentView configures it again with a dark font when a
        // title bar is added.
        ImmersionBar.with(this, false).apply {
            init()
            init()
        }

        // ARouter fills the activity's @Autowired fields from the intent before the binding or any
        // subclass code uses them.
        ARouter.getInstance().inject(this)
        // 启动Activity
        mStartActivityLauncher = StartActivityLauncher(this)
        // 获取 ViewBinding
        mBinding = ViewBindingUtil.inflateWithGeneric<VB>(this, layoutInflater)
        // The binding must be inflated first because both branches use mBinding.root; with a title
        // bar the content root is the LinearLayoutCompat, not the binding root.
        super.setContentView(if (hasTitleBar()) createContentView() else mBinding.root)
        // Registration is opt-in through isRegisterEventBus; onDestroy checks isRegistered, so
        // screens that never registered are handled too.
        if (isRegisterEventBus()) EventBus.getDefault().register(this)
    }

    /** Screens that answer [MessageEvent]s return true; they get them in [messageEventBusMain]. */
    open fun isRegisterEventBus(): Boolean = false

    /** A [MessageEvent] sent by another screen, on the main thread. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun messageEventBusMain(messageEvent: MessageEvent) = Unit

    /** Sends [messageEvent] to the screens that listen. */
    fun postEventBus(messageEvent: MessageEvent) = EventBus.getDefault().post(messageEvent)

    /**
     * 设置监听
     */
    private fun setOnClickListeners(listener: View.OnClickListener, vararg views: View) {
        // Each view gets the same listener; an empty vararg changes nothing.
        views.let {
            for (v in it) {
                v.setOnClickListener(listener)
            }
        }
    }

    /**
     * Runs before onCreate: fontScale is forced to 1, so with a system font scale of 1.3 a text of
     * sp_18 is still drawn as at 1.0, and the activity works in the new configuration context.
     */
    override fun attachBaseContext(context: Context) {
        val configuration: Configuration = context.resources.configuration
        configuration.fontScale = 1f // 字体不跟随系统缩放
        val configurationContext: Context = context.createConfigurationContext(configuration)
        super.attachBaseContext(configurationContext)
    }

    /**
     * The isRegistered check covers screens that never opted in; clearing the listener drops the
     * title bar's reference to this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        mBaseTitleBar?.setOnTitleBarListener(null)
    }


    /**
     * Companion state is static and shared by every subclass: the four join point static parts are
     * built once in init, and the four annotation caches fill on the first call of each guarded
     * method.
     */
    companion object {
        private var startActivityAnnotation: Annotation? = null
        private var startActivityWithAnimAnnotation: Annotation? = null
        private var startActivityWithFinishAnnotation: Annotation? = null
        private var startActivityWithFinishWithAnimAnnotation: Annotation? = null

        // 初始化 AOP 连接点
        @JvmStatic
        private lateinit var startActivityJoinPoint: JoinPoint.StaticPart

        @JvmStatic
        private lateinit var startActivityWithAnimJoinPoint: JoinPoint.StaticPart

        @JvmStatic
        private lateinit var startActivityWithFinishJoinPoint: JoinPoint.StaticPart

        @JvmStatic
        private lateinit var startActivityWithFinishWithAnimJoinPoint: JoinPoint.StaticPart

        /**
         * One StaticPart per guarded method. Name, declaring type and parameter lists must match
         * the real overload, because the single-click helpers read the name and declaring type
         * from it to build their duplicate-check key.
         */
        @JvmStatic
        @Suppress("FunctionName")
        private fun `BaseBindingActivity$$initAspectJoinPoints`() {
            // The factory is bound to this source file name and class; every signature below
            // reports BaseBindingActivity as declaring type.
            val makeMethodSig = Factory("BaseBindingActivity.kt", BaseBindingActivity::class.java)
            startActivityJoinPoint = makeMethodSig.makeSJP(
                "method-execution",
                makeMethodSig.makeMethodSig(
                    "14",
                    "startActivity",
                    "me.charity.core.base.activity.BaseBindingActivity",
                    "java.lang.String:android.os.Bundle",
                    "routePath:bundle",
                    "",
                    "void"
                ), 0
            )
            // The parameter type list uses int to match the primitive overload with two animation
            // ids.
            startActivityWithAnimJoinPoint = makeMethodSig.makeSJP(
                "method-execution",
                makeMethodSig.makeMethodSig(
                    "14",
                    "startActivity",
                    "me.charity.core.base.activity.BaseBindingActivity",
                    "java.lang.String:android.os.Bundle:int:int",
                    "routePath:bundle:inAnimRes:outAnimRes",
                    "",
                    "void"
                ), 0
            )
            startActivityWithFinishJoinPoint = makeMethodSig.makeSJP(
                "method-execution",
                makeMethodSig.makeMethodSig(
                    "14",
                    "startActivityWithFinish",
                    "me.charity.core.base.activity.BaseBindingActivity",
                    "java.lang.String:android.os.Bundle",
                    "routePath:bundle",
                    "",
                    "void"
                ), 0
            )
            // The finish-with-animation overload has one int, so its list ends in a single int.
            startActivityWithFinishWithAnimJoinPoint = makeMethodSig.makeSJP(
                "method-execution",
                makeMethodSig.makeMethodSig(
                    "14",
                    "startActivityWithFinish",
                    "me.charity.core.base.activity.BaseBindingActivity",
                    "java.lang.String:android.os.Bundle:int",
                    "routePath:bundle:inAnimRes",
                    "",
                    "void"
                ), 0
            )
        }

        /**
         * Runs when the companion is first initialized, before any instance can reach the lateinit
         * join points.
         */
        init {
            `BaseBindingActivity$$initAspectJoinPoints`()
        }


        // AOP 切入点方法

        /**
         * AOP
         */
        @JvmStatic
        private fun navigateSingleClick(
            activity: BaseBindingActivity<*>,
            routePath: String,
            bundle: Bundle?,
            joinPoint: JoinPoint,
            aspect: AdGateAspect,
            proceedingJoinPoint: ProceedingJoinPoint,
            adGate: AdGate
        ) {
            // 获取当前执行的类名
            val signature = proceedingJoinPoint.signature as CodeSignature
            // The key has the form declaringType.method(args). Since the declaring type is always
            // BaseBindingActivity, two different screens calling the same route within the
            // interval share one key.
            val className = signature.declaringType.name

            // 获取当前执行的方法名
            val methodName = signature.name

            val sb = StringBuilder("$className.$methodName")
            sb.append("(")

            // 获取当前执行的方法参数
            val args = proceedingJoinPoint.args
            // Arguments are joined with commas and no spaces, using each one's toString; a null
            // bundle appears as null.
            for (i in args.indices) {
                val obj = args[i]
                if (i == 0) {
                    sb.append(obj)
                } else {
                    sb.append(",").append(obj)
                }
            }
            sb.append(")")
            val currentMethodName = sb.toString()

            // Example: with adGate.value 500, a second call with the same key 300 ms after the
            // last one is dropped; at 600 ms, or with another route, it navigates.
            val thisClickTime = System.currentTimeMillis()
            // 判断上次点击时间跟这次点击时间是否小于指定时间间隔
            if (thisClickTime - aspect.lastClickTime < adGate.value &&
                currentMethodName == aspect.lastMethodName
            ) {
                // The dropped call returns without navigating and does not store its own time.
                aspect.reset()
                return
            }
            // On a pass, reset runs first, then the time and key are stored, so the next call is
            // measured from this one.
            aspect.reset()
            aspect.lastClickTime = thisClickTime
            aspect.lastMethodName = currentMethodName


            navigate(activity, routePath, bundle, joinPoint)
        }

        /**
         * AOP
         */
        @JvmStatic
        private fun navigate(
            activity: BaseBindingActivity<*>,
            routePath: String,
            bundle: Bundle?,
            joinPoint: JoinPoint
        ) {
            // Starts the route with the bundle as extras; no transition is set and the current
            // screen stays open.
            ARouter.getInstance().build(routePath).with(bundle).navigation()
        }

        /**
         * AOP
         */
        @JvmStatic
        private fun navigateWithAnimSingleClick(
            activity: BaseBindingActivity<*>,
            routePath: String,
            bundle: Bundle?,
            inAnimRes: Int,
            outAnimRes: Int,
            joinPoint: JoinPoint,
            aspect: AdGateAspect,
            proceedingJoinPoint: ProceedingJoinPoint,
            adGate: AdGate
        ) {
            // 获取当前执行的类名
            val signature = proceedingJoinPoint.signature as CodeSignature
            // Same duplicate check as navigateSingleClick; here the key also holds both animation
            // ids.
            val className = signature.declaringType.name

            // 获取当前执行的方法名
            val methodName = signature.name

            val sb = StringBuilder("$className.$methodName")
            sb.append("(")

            // 获取当前执行的方法参数
            val args = proceedingJoinPoint.args
            for (i in args.indices) {
                val obj = args[i]
                if (i == 0) {
                    sb.append(obj)
                } else {
                    sb.append(",").append(obj)
                }
            }
            sb.append(")")
            val currentMethodName = sb.toString()

            val thisClickTime = System.currentTimeMillis()
            // 判断上次点击时间跟这次点击时间是否小于指定时间间隔
            if (thisClickTime - aspect.lastClickTime < adGate.value &&
                currentMethodName == aspect.lastMethodName
            ) {
                aspect.reset()
                return
            }
            aspect.reset()
            aspect.lastClickTime = thisClickTime
            aspect.lastMethodName = currentMethodName


            navigateWithAnim(activity, routePath, bundle, inAnimRes, outAnimRes, joinPoint)
        }

        /**
         * AOP
         */
        @JvmStatic
        private fun navigateWithAnim(
            activity: BaseBindingActivity<*>,
            routePath: String,
            bundle: Bundle?,
            inAnimRes: Int,
            outAnimRes: Int,
            joinPoint: JoinPoint
        ) {
            // The activity is passed as navigation context, and overridePendingTransition right
            // after the start applies inAnimRes to the new screen and outAnimRes to this one.
            ARouter.getInstance().build(routePath).with(bundle).navigation(activity)
            activity.overridePendingTransition(inAnimRes, outAnimRes)
        }

        /**
         * AOP
         */
        @JvmStatic
        private fun navigateAndFinishSingleClick(
            activity: BaseBindingActivity<*>,
            routePath: String,
            bundle: Bundle?,
            joinPoint: JoinPoint,
            aspect: AdGateAspect,
            proceedingJoinPoint: ProceedingJoinPoint,
            adGate: AdGate
        ) {
            // 获取当前执行的类名
            val signature = proceedingJoinPoint.signature as CodeSignature
            // Same duplicate check, keyed on startActivityWithFinish with its route and bundle.
            val className = signature.declaringType.name

            // 获取当前执行的方法名
            val methodName = signature.name

            val sb = StringBuilder("$className.$methodName")
            sb.append("(")

            // 获取当前执行的方法参数
            val args = proceedingJoinPoint.args
            for (i in args.indices) {
                val obj = args[i]
                if (i == 0) {
                    sb.append(obj)
                } else {
                    sb.append(",").append(obj)
                }
            }
            sb.append(")")
            val currentMethodName = sb.toString()

            val thisClickTime = System.currentTimeMillis()
            // 判断上次点击时间跟这次点击时间是否小于指定时间间隔
            if (thisClickTime - aspect.lastClickTime < adGate.value &&
                currentMethodName == aspect.lastMethodName
            ) {
                aspect.reset()
                return
            }
            aspect.reset()
            aspect.lastClickTime = thisClickTime
            aspect.lastMethodName = currentMethodName


            navigateAndFinish(activity, routePath, bundle, joinPoint)
        }

        /**
         * AOP
         */
        @JvmStatic
        private fun navigateAndFinish(
            activity: BaseBindingActivity<*>,
            routePath: String,
            bundle: Bundle?,
            joinPoint: JoinPoint
        ) {
            // Starts the route first and then finishes, so this screen leaves the back stack once
            // the new one is launched.
            ARouter.getInstance().build(routePath).with(bundle).navigation()
            activity.finish()
        }

        /**
         * AOP
         */
        @JvmStatic
        private fun navigateWithAnimAndFinishSingleClick(
            activity: BaseBindingActivity<*>,
            routePath: String,
            bundle: Bundle?,
            inAnimRes: Int,
            joinPoint: JoinPoint,
            aspect: AdGateAspect,
            proceedingJoinPoint: ProceedingJoinPoint,
            adGate: AdGate
        ) {
            // 获取当前执行的类名
            val signature = proceedingJoinPoint.signature as CodeSignature
            // Same duplicate check; the key also holds the enter animation id.
            val className = signature.declaringType.name

            // 获取当前执行的方法名
            val methodName = signature.name

            val sb = StringBuilder("$className.$methodName")
            sb.append("(")

            // 获取当前执行的方法参数
            val args = proceedingJoinPoint.args
            for (i in args.indices) {
                val obj = args[i]
                if (i == 0) {
                    sb.append(obj)
                } else {
                    sb.append(",").append(obj)
                }
            }
            sb.append(")")
            val currentMethodName = sb.toString()

            val thisClickTime = System.currentTimeMillis()
            // 判断上次点击时间跟这次点击时间是否小于指定时间间隔
            if (thisClickTime - aspect.lastClickTime < adGate.value &&
                currentMethodName == aspect.lastMethodName
            ) {
                aspect.reset()
                return
            }
            aspect.reset()
            aspect.lastClickTime = thisClickTime
            aspect.lastMethodName = currentMethodName


            navigateWithAnimAndFinish(activity, routePath, bundle, inAnimRes, joinPoint)
        }

        /**
         * AOP
         */
        @JvmStatic
        private fun navigateWithAnimAndFinish(
            activity: BaseBindingActivity<*>,
            routePath: String,
            bundle: Bundle?,
            inAnimRes: Int,
            joinPoint: JoinPoint
        ) {
            // Exit animation 0 gives the closing screen no animation; the transition is set after
            // the start and before finish.
            ARouter.getInstance().build(routePath).with(bundle).navigation()
            activity.overridePendingTransition(inAnimRes, 0)
            activity.finish()
        }
    }
}
