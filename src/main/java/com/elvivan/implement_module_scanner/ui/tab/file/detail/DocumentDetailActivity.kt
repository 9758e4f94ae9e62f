/*
 * Shows, in a two-column grid, the pages of the folder record whose id arrives as "currentId", and
 * opens the single-page viewer when a page's container is tapped. The Realm block copies the
 * folder's title, card type and images out of Realm, and the second block puts them on screen. The
 * click bundle gives the viewer the whole page list, the tapped position, the title twice and the
 * card type.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.detail

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.ArouterHost
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.ScannerActivityDocumentDetailBinding
import com.elvivan.module.bean.arealm.RealmFileBean
import com.elvivan.module.bean.arealm.RealmFoldBean
import com.elvivan.module.common.realm.RealmManager
import dagger.hilt.android.AndroidEntryPoint
import documentdetail.BaseInjectActivity

/**
 * The pages of one scanned document (opened from the document tab and the folder screens with its
 * "currentId"); tapping a page opens the page viewer on it.
 */
@Route(path = "/scanner/document/DocumentDetailActivity")
@AndroidEntryPoint
class DocumentDetailActivity : BaseInjectActivity<ScannerActivityDocumentDetailBinding>() {

    private val adapter = DocumentDetailNewAdapter()
    private var pages = ArrayList<RealmFileBean>()
    private var title = ""
    private var cardType = -1

    override fun isCreateBaseTitleBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val currentId = intent.getStringExtra("currentId")
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        mBinding.recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.container) {
                ArouterHost.navigate(
                    this, "/scanner/document/DocumentSingleDetailActivity", bundleOf(
                        "currentId" to currentId, "data" to pages, "pos" to position,
                        "title" to title, "titleCopy" to title, "cardType" to cardType
                    )
                )
            }
        }
        RealmManager.execute({ realm ->
            val fold = realm.where(RealmFoldBean::class.java).equalTo("id", currentId).findFirst() ?: return@execute
            title = fold.title ?: ""
            cardType = fold.cardType
            // copyFromRealm detaches the pages from the Realm instance that read them, so the list
            // can be shown later and put into the bundle.
            pages = ArrayList(realm.copyFromRealm(fold.images))
        }, {
            mBinding.tvTitle.text = title
            adapter.setList(pages)
        })
    }
}
