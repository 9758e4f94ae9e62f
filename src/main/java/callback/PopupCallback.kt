package callback

/** XPopup's popup life-cycle callback. */
typealias PopupCallback = com.lxj.xpopup.interfaces.SimpleCallback
