package clipboard

import com.blankj.utilcode.util.ClipboardUtils

/** The text on the system clipboard; setting it copies the text there (null copies nothing). */
var clipboardContent: String?
    get() = ClipboardUtils.getText()?.toString()
    set(value) {
        if (value != null) ClipboardUtils.copyText(value)
    }
