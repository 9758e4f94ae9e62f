package com.elvivan.implement_module_scanner.ui.function.cardscan

/**
 * Forwards the card filter popup's choice to the result screen, which re-filters every card.
 * The popup keeps its switch hidden and dismisses itself on confirm, so those need nothing here.
 */
class CardFilterListener(private val activity: LicenseResultActivity) : CardFilterXpopup.FilterListener {
    override fun onFilterSelected(filterType: Int) {
        activity.applyFilterType(filterType)
    }

    override fun onSwitchChanged(checked: Boolean) {
    }

    override fun onConfirm() {
    }
}
