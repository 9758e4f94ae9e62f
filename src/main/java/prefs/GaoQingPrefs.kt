package prefs

import storage.ScannerStore

/** The smart-HD quota as the filter pop-up reads it (same store as utils.DevicesUtil). */
object GaoQingPrefs {
    /** Smart-HD uses left. */
    @JvmStatic
    val gqHaveNum2: Int get() = ScannerStore.gqHaveNum

    /** 1 while the user is new to smart HD, else 0. */
    @JvmStatic
    val gqIsNew2: Int get() = ScannerStore.gqIsNew
}
