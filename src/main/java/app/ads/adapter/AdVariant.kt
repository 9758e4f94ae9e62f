package app.ads.adapter

/**
 * Marker interface for an ad adapter variant.
 *
 */
interface AdVariant : AdAdapter
