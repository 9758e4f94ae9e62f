/*
 * Hosts an AR measuring screen. On creation it looks for Huawei AR Engine, then ARCore, and mounts
 * the matching measuring fragment into the frame layout, or closes when neither is available.
 * Button clicks are forwarded to that fragment through IARAction, and the public show/hide methods
 * update the hint, distance, length, area and photo-button views. The measurement type arrives as
 * a routed extra injected into type before initView reads it. A guide video popup is shown on
 * first launch or from the help button.
 */
package com.elvivan.ar.activity

import com.lxj.xpopup.XPopup

import aspect.ClickThrottle
import CachedPath.InjectedArg
import settings.AppSettings
import com.lxj.xpopup.interfaces.SimpleCallback
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.ar.core.Session
import com.google.ar.core.exceptions.UnavailableApkTooOldException
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException
import com.google.ar.core.exceptions.UnavailableSdkTooOldException
import com.huawei.hiar.AREnginesApk
import com.elvivan.ar.R
import com.elvivan.ar.arcore.fragment.ArCoreFragment
import com.elvivan.ar.databinding.ActivityArBinding
import com.elvivan.ar.dialog.GuideStepTwoXpopup
import com.elvivan.ar.dialog.GuideStepVideoXpopup
import com.elvivan.ar.huwei.fragment.HuaweiDistanceArFragment
import com.elvivan.ar.listener.IARAction
import com.elvivan.implement_module_scanner.widget.dialog.SmartMsgXPopup
import com.lxj.xpopup.core.BasePopupView
import dialogs.DialogUtils
import imageloading.ImageLoader
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/ar/activity/ARActivity")
@AndroidEntryPoint
class ARActivity:Hilt_ARActivity<ActivityArBinding>() {

    /**
     * Mode values are passed unchanged to the fragments. State values pick a hint text in
     * showHint, and STATE_MEASURE_LENGTH shares the value 1 with STATE_HINT_VISIBLE.
     */
    companion object{
        const val MODE_POINT = 0;//画点测距
        const val MODE_LENGTH = 1;//测长度
        const val MODE_AREA = 2;//测面积
        const val MODE_FINISH = 2;//测完

        const val STATE_HINT_VISIBLE = 1;
        const val STATE_MEASURE_LENGTH = STATE_HINT_VISIBLE
        const val STATE_MEASURE_AREA = 2;
        const val STATE_HINT_ERROR = 3;

    }

    /**
     * Created once and reused by every later showGuideVideo call.
     */
    private var guideVideoPopup:GuideStepVideoXpopup? = null


    /**
     * Builds a new popup configuration on each call but reuses the same popup instance, and hands
     * the video url to it from the creation callback, after the popup's views exist.
     */
    fun showGuideVideo(videoUrl:String){
        if(guideVideoPopup == null){
            guideVideoPopup = GuideStepVideoXpopup(this);
        }
        XPopup.Builder(this).navigationBarColor(Color.parseColor("#000000")).dismissOnBackPressed(true).dismissOnTouchOutside(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun onCreated(popupView: BasePopupView) {
                    super.onCreated(popupView)
                    guideVideoPopup!!.setVideoData(videoUrl);
                }
            })
            .asCustom(guideVideoPopup).show()
    }

    /**
     * Filled from the launch intent's "type" extra by the generated injector, and stays MODE_POINT
     * when the extra is missing.
     */
    @InjectedArg
    @Autowired(name = "type")
    var type:Int = MODE_POINT

    /**
     * Set by checkArSupport: 1 selects ARCore and 2 selects Huawei AR Engine; it stays 0 until a
     * probe succeeds.
     */
    private var arType:Int = 0;

    private var fragmentManager:FragmentManager? = null;
    private var arFragment:Fragment? = null;
    private var guideStepTwoPopup:GuideStepTwoXpopup? = null

    override fun isCreateBaseTitleBar(): Boolean {
        return false
    }

    /**
     * Clears the first-show flag in AppSettings before showing the video.
     */
    fun playGuideVideo() {
        AppSettings.setIsFirstShowVideoXPopup(false)
        showGuideVideo("https://cdn.example/guide/ar_measure_guide.mp4")
    }

    /**
     * The text depends on both state and type. For example, STATE_MEASURE_AREA with MODE_LENGTH
     * picks the end-point prompt, while STATE_HINT_VISIBLE (1) falls through to the start-point
     * prompt whatever the type.
     */
    fun showHint(state:Int) {
        mBinding.hintView.visibility = View.VISIBLE;

        val hintStr = when(state){
            STATE_MEASURE_AREA -> when(type){
                MODE_POINT -> "添加起点"
                MODE_LENGTH -> "添加终点"
                MODE_AREA -> "请继续添加点并闭合"
                else -> "添加起点"
            }
            STATE_HINT_ERROR -> {
                "测量结果可能存在误差，仅供参考"
            }
            else -> "添加起点"
        }
        mBinding.hintText.text = hintStr
    }

    fun checkArSupport():Boolean{
        LogUtils.d("看看当前什么情况撒","0000")
        // AR Engine is checked first and wins whenever it reports ready.
        if (AREnginesApk.isAREngineApkReady(applicationContext)) {
            LogUtils.d("看看当前什么情况撒","1111")
            arType = 2;
            return true;
        }else{
            // Opening and at once closing an ARCore Session tests availability. Any of the four
            // caught exceptions means no usable ARCore, and other exceptions are not caught here.
            try{
                Session(this).close()
            }catch (e:UnavailableArcoreNotInstalledException) {
                e.printStackTrace()
                ToastUtils.showShort("设备不支持AR")
                return false
            } catch (e:UnavailableApkTooOldException) {
                e.printStackTrace()
                ToastUtils.showShort("设备不支持AR")
                return false
            } catch (e:UnavailableSdkTooOldException) {
                e.printStackTrace()
                ToastUtils.showShort("设备不支持AR")
                return false
            } catch (e:UnavailableDeviceNotCompatibleException) {
                e.printStackTrace()
                ToastUtils.showShort("设备不支持AR")
                return false
            }
            LogUtils.d("看看当前什么情况撒","2222")
            arType = 1;
            return true
        }
    }


    private var currentMode = 0;


    fun setTakePhotoEnabled(enable:Boolean){
        mBinding.takePhoto.isEnabled = enable
        mBinding.takePhoto.setImageResource(if(enable){ com.elvivan.module.res.R.mipmap.ar_ic_take_photo_light }else{ com.elvivan.module.res.R.mipmap.ar_ic_take_photo })
    }


    /**
     * Length is treated as metres, and values below 1 are scaled to centimetres: 0.4567 shows
     * 45.67cm and 1.5 shows 1.50m.
     */
    fun showLength(length:Double){
        mBinding.areaText.visibility = View.VISIBLE;
        val text = if(length < 1){
            "测量出的长度为${String.format("%.2f",length*100)}cm"
        }else{
            "测量出的长度为${String.format("%.2f",length)}m"
        }
        mBinding.areaText.text = text
    }

    fun hideArea(){
        mBinding.areaText.visibility = View.GONE;
    }

    /**
     * Areas below one square metre are scaled by 10000, so 0.25 shows 2500.00cm².
     */
    fun showArea(area:Double){
        mBinding.areaText.visibility = View.VISIBLE;
        val text = if(area < 1){
            "测量出的面积为${String.format("%.2f",area*10000)}cm²"
        }else{
            "测量出的面积为${String.format("%.2f",area)}m²"
        }
        mBinding.areaText.text = text
    }

    fun hideDistance(){
        mBinding.distanceText.visibility = View.GONE
    }

    /**
     * Uses the same metre/centimetre split as showLength without a caption, so 0.08 shows 8.00cm.
     */
    fun showDistance(distance:Double){
        mBinding.distanceText.visibility = View.VISIBLE;
        val text = if(distance < 1){
            "${String.format("%.2f",distance*100)}cm"
        }else{
            "${String.format("%.2f",distance)}m"
        }
        mBinding.distanceText.text = text;
    }



    /**
     * The support check must run first because arType is only set there. An unsupported device
     * finishes the activity before any transaction starts.
     */
    fun switchFragment(type:Int){
        if(!checkArSupport()){
            finish()
            return
        }
        if(fragmentManager == null){
            fragmentManager = supportFragmentManager;
        }
        val transaction = fragmentManager!!.beginTransaction()
        // An existing fragment is hidden and reused rather than rebuilt.
        if(arFragment != null){
            transaction.hide(arFragment!!)
        }
        if(arFragment == null){
            when(arType){
                1 ->
                    arFragment = ArCoreFragment(type)
                2 ->
                    arFragment = HuaweiDistanceArFragment(type)
            }
        }
        // Reached only when arType is neither 1 nor 2.
        if(arFragment == null){
            showUnsupportedDialog()
            return
        }
        transaction.add(R.id.framelayout,arFragment!!)
        transaction.show(arFragment!!)
        // commitAllowingStateLoss lets the transaction proceed even after the activity state was
        // saved.
        transaction.commitAllowingStateLoss()
        currentMode = type;
    }

    fun showGuideViews() {
        if (mBinding == null) {
            return
        }
        mBinding.guideAnimation.visibility = View.VISIBLE
        mBinding.guideTips.visibility = View.VISIBLE
    }

    fun hideGuideViews() {
        if (mBinding == null) {
            return
        }
        mBinding.guideAnimation.visibility = View.GONE
        mBinding.guideTips.visibility = View.GONE
    }


    /**
     * The photo button starts disabled, and switchFragment depends on type having already been
     * injected.
     */
    fun initView() {
        setTakePhotoEnabled(false);
        addOnClickListener(mBinding.addPoint,mBinding.removeAll,mBinding.rollback,mBinding.takePhoto,mBinding.finish,mBinding.help)
        switchFragment(type)
        showHint(STATE_HINT_VISIBLE);
        ImageLoader.with(this).load(com.elvivan.module.res.R.mipmap.ar_ic_animation).into(mBinding.guideAnimation);
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        if(AppSettings.shouldPlayGuide()){
            playGuideVideo()
        }
    }


    @ClickThrottle
    override fun onClick(view: View) {
        // Fragment actions cast arFragment to IARAction, so any mounted fragment must implement
        // it. While no fragment exists, these buttons do nothing.
        when(view.id){
            R.id.add_point -> {
                if (arFragment != null) {
                    (arFragment as IARAction).addAnchor()
                }
            }
            R.id.rollback -> {
                if (arFragment != null) {
                    (arFragment as IARAction).requestPhoto()
                }
            }

            R.id.removeAll ->{
                if (arFragment != null) {
                    (arFragment as IARAction).removeAll()
                }
            }

            R.id.take_photo ->{
                if (arFragment != null) {
                    (arFragment as IARAction).takePhoto()
                }
            }

            R.id.finish ->
                finish();


            R.id.help ->
                playGuideVideo()

        }
    }

    /**
     * Back presses and outside taps are disabled and the cancel button is hidden, so the confirm
     * click, which finishes the activity, is the only way out.
     */
    fun showUnsupportedDialog(){
        val dialog = SmartMsgXPopup(this);
        dialog.setAllContent("错误","当前设备不支持AR","","确认")
        dialog.setCancelShow(false);
        dialog.setOnMessageClickListener { finish() }
        XPopup.Builder(this).navigationBarColor(Color.parseColor("#000000")).dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .asCustom(dialog).show()
    }

}
