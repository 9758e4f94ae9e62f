/*
 * Shows a bottom sheet with a cover image, a path count and a title, whose buttons close the sheet
 * and then forward the tap to an ActionListener. Callers may supply data before or after the
 * layout exists. setData stores it and calls refreshViews, which does nothing until onCreate has
 * bound the layout, and onCreate calls refreshViews again so earlier data still appears. Each
 * action button passes its listener call to dismissWith; skipSplash only dismisses.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.detail.pop

import android.content.Context
import app.ui.loadImage
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.XpopupFileMoreActionBinding
import com.lxj.xpopup.core.BottomPopupView

class FileMoreXPopup(context: Context) : BottomPopupView(context) {
    private lateinit var binding: XpopupFileMoreActionBinding
    var filePaths: List<String>? = null
    var title: String = ""


    /**
     * Stays null until setListener is called, and in that case every button only dismisses the
     * sheet.
     */
    private var listener: ActionListener? = null

    interface ActionListener {
        fun onConfirm()
        fun onDelete()
        fun onCopy()
        fun onMove()
        fun onShare()
        fun onRename()
    }

    fun refreshViews() {
        // setData may run before onCreate binds the layout; this guard turns that call into a
        // no-op, and the call at the end of onCreate fills the views later.
        if (!::binding.isInitialized) return

        binding.imgCover.loadImage(filePaths?.get(0))
        // Shows how many paths were passed; for example, three selected files display "3".
        binding.acceptAgreementPoint.text = filePaths?.size.toString()

        binding.tvTitle.text = title
    }

    fun setData(paths: List<String>, title: String) {
        this.filePaths = paths
        this.title = title


        refreshViews()
    }

    override fun getImplLayoutId(): Int = R.layout.xpopup_file_more_action

    override fun onCreate() {
        super.onCreate()
        binding = XpopupFileMoreActionBinding.bind(popupImplView)

        binding.skipSplash.setOnClickListener {
            dismiss()
        }

        binding.btnRename.setOnClickListener {
            // The rename callback is handed to dismissWith, which takes it to run once the sheet
            // is dismissed, not on the tap itself.
            dismissWith {
                listener?.onRename()
            }

        }

        binding.btnMove.setOnClickListener {
            dismissWith {
                listener?.onMove()
            }
        }

        binding.btnConfirm.setOnClickListener {
            dismissWith {
                listener?.onConfirm()
            }
        }

        binding.btnCopy.setOnClickListener {
            dismissWith {
                listener?.onCopy()
            }
        }

        binding.btnShare.setOnClickListener {
            dismissWith {
                listener?.onShare()
            }
        }

        binding.btnDelete.setOnClickListener {
            dismissWith {
                listener?.onDelete()
            }
        }

        // Applies any data set through setData before the layout was bound.
        refreshViews()
    }

    fun setListener(listener: ActionListener) {
        this.listener = listener
    }

    override fun getMaxHeight(): Int = 0

    override fun getMaxWidth(): Int = 0
}
