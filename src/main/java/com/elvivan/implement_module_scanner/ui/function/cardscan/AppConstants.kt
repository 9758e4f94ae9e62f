package com.elvivan.implement_module_scanner.ui.function.cardscan

/** The kinds of card the card recognition tells apart (its default list: ID card, business card, invoice, general). */
object AppConstants {
    const val TypeIdCard = 1
    const val TypeBusinessCard = 2
    const val TypeInvoiceCommon = 3
    const val TypeExtractor = 4
}
