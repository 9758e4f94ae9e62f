/*
 * Hosts a three-tab pager for a document conversion screen: finished results, files from WeChat
 * and files from other apps. Route extras set the conversion type, source type and file name;
 * these pick the header icon and are copied into each page's ChangePageBean. Tab taps, swipes,
 * onCreate and onNewIntent all go through selectTab, which keeps the tab highlight, the pager
 * position and the red badge in step. Events with code "6" add to the badge count while another
 * tab is open. Back handling reads and resets the shared ScanConstants.sessionCount.
 */
package com.elvivan.implement_module_scanner.ui.function.documentChange

import AspectSupport.ClickThrottle
import app.ui.ViewUtils
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.ChangePageBean
import com.elvivan.implement_module_scanner.databinding.ActivityDocumentChangeBinding
import com.elvivan.implement_module_scanner.ui.function.documentChange.finish.ChangeFinishFragment
import com.elvivan.implement_module_scanner.ui.function.documentChange.fromwx.ChangeFromWxFragment
import com.elvivan.implement_module_scanner.ui.function.documentChange.other.ChangeOtherAppFragment
import com.elvivan.implement_module_scanner.ui.function.documentChange.scan.ChangeScanFragment
import com.lxj.xpopup.XPopup
import com.smart.adapter.SmartViewPager2Adapter
import app.routes.data.ScanConstants
import event.MessageEvent
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.base.activity.BaseBindingActivity as BaseActivity

@AndroidEntryPoint
@Route(path = "/scanner/DocumentChangeActivity")
class DocumentChangeActivity : BaseActivity<ActivityDocumentChangeBinding>() {

    @JvmField
    @Autowired(name = "type")
    var mFileChangeType: Int = 0

    @JvmField
    @Autowired(name = "file_from_type")
    var mFileFromType: Int = 0

    @JvmField
    @Autowired(name = "file_path_change")
    var mFilePath: String? = null

    @JvmField
    @Autowired(name = "file_name_change")
    var mFileName: String = ""

    /*****************************************adapter pager*************************************/
    private val adapter by lazy {
        // Built lazily on first use in setupPager, after the binding exists. The numeric keys
        // match the third ChangePageBean argument in setupPager, so page index 0 uses key 1, index
        // 1 uses key 3 and index 2 uses key 4.
        SmartViewPager2Adapter.NewBuilder<ChangePageBean>(this)
            .addLifecycleObserver()
            .setOffscreenPageLimit(5)
            .setPreLoadLimit(4)
            .addFragment(1, ChangeFinishFragment::class.java)
            .addFragment(2, ChangeScanFragment::class.java)
            .addFragment(3, ChangeFromWxFragment::class.java)
            .addFragment(4, ChangeOtherAppFragment::class.java)
            .build(mBinding.viewPager2)
    }
    /**
     * Holds the tab labels in the same order as the pages, so a list index is also a pager
     * position. Set in onCreate before the first selectTab call.
     */
    private lateinit var txtList: List<TextView>
    /**
     * Counts "6" events received while the finish tab was not showing. selectTab resets it to 0
     * when index 0 is chosen.
     */
    private var redCount = 0

    /**
     * Created once and reused on every back press; confirming it finishes the activity.
     */
    private val popup by lazy {
        BackChangeXPopup(this).apply {
            setListener { this@DocumentChangeActivity.finish() }
        }
    }

    @ClickThrottle
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.img_back -> finish()
            // Indices 0, 1 and 2 match the page order built in setupPager.
            R.id.txt_finish -> selectTab(0)
            R.id.txt_wx -> selectTab(1)
            R.id.txt_other_app -> selectTab(2)
            else -> {}
        }
    }

    private fun setupPager() {
        val pageList = arrayListOf(
            ChangePageBean(mFileChangeType, mFileFromType, 1, mFileName),
            ChangePageBean(mFileChangeType, mFileFromType, 3, mFileName),
            ChangePageBean(mFileChangeType, mFileFromType, 4, mFileName),
        )
        adapter.addData(pageList)
        mBinding.viewPager2.adapter = adapter
        // Swipes go through selectTab too, so the highlight and badge logic match a tap.
        mBinding.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
    }

    private fun initView() {
        // Any conversion type other than 1 to 4 leaves the layout's default image.
        when (mFileChangeType) {
            1 -> {
                mBinding.imgChangeType.setImageResource(com.elvivan.module.res.R.mipmap.ic_document_to_pdf)
            }

            2 -> {
                mBinding.imgChangeType.setImageResource(com.elvivan.module.res.R.mipmap.ic_document_to_word)
            }

            3 -> {
                mBinding.imgChangeType.setImageResource(com.elvivan.module.res.R.mipmap.ic_document_to_excel)
            }

            4 -> {
                mBinding.imgChangeType.setImageResource(com.elvivan.module.res.R.mipmap.ic_document_to_ppt)
            }
        }
    }

    override fun messageEventBusMain(messageEvent: MessageEvent) {
        super.messageEventBusMain(messageEvent)
        when (messageEvent.code) {
            "6" -> {
                // 红点逻辑
                if (mBinding.viewPager2.currentItem == 0) return
                // For example, two such events on tab 1 make the badge read "2". After the
                // increment the count is never zero here, so the zero check always passes false.
                redCount++
                mBinding.txtRedPoint.text = redCount.toString()
                ViewUtils.setGone(mBinding.txtRedPoint, redCount == 0)
            }
        }
    }

    private fun selectTab(selectIndex: Int) {
        txtList.forEachIndexed { index, textView ->
            textView.isSelected = selectIndex == index
        }
        mBinding.viewPager2.setCurrentItem(selectIndex)
        if (selectIndex == 0) {
            redCount = 0
            mBinding.txtRedPoint.text = redCount.toString()
            // The delayed task reads redCount again when it runs after 800 ms, not the value set
            // above.
            mBinding.txtRedPoint.postDelayed({
                ViewUtils.setGone(mBinding.txtRedPoint, redCount == 0)
            }, 800)
        }
    }

    /**
     * 是否使用toolbar
     * **/
    override fun isCreateBaseTitleBar(): Boolean = false

    /**
     * Needed so messageEventBusMain receives the "6" badge events.
     */
    override fun isRegisterEventBus(): Boolean = true

    override fun onBackPressed() {
        // The back icon calls finish() directly, so this check applies only to the system back
        // action. A nonzero session count shows the confirmation popup instead of closing.
        if (ScanConstants.sessionCount == 0) {
            super.onBackPressed()
            return
        }
        XPopup.Builder(this)
            .asCustom(popup)
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        addOnClickListener(
            mBinding.imgBack,
            mBinding.txtFinish,
            mBinding.txtWx,
            mBinding.txtOtherApp
        )
        // Must be set before selectTab runs, because txtList is lateinit. setupPager must also run
        // first, so that setCurrentItem has an adapter.
        txtList = listOf(
            mBinding.txtFinish,
            mBinding.txtWx,
            mBinding.txtOtherApp
        )
        initView()
        setupPager()
        // A non-empty file name opens the other-app tab (index 2); otherwise the finish tab opens.
        selectTab(if (mFileName.isNotEmpty()) 2 else 0)
    }

    override fun onDestroy() {
        // Resets the shared counter so later back presses do not see this screen's sessions.
        ScanConstants.sessionCount = 0
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val tabPos = intent?.getIntExtra(
            "tabPos",
            -1
        )
        // A null intent or a missing "tabPos" extra (-1 by default) leaves the current tab
        // unchanged.
        if (tabPos == null || tabPos == -1) return
        selectTab(tabPos)
    }
}
