package app.ads.config

/** What an ad request asks for: its kind and its size in pixels (height 0: any). */
class AdConfig(val type: AdType, val size: AdSize)

class AdSize(val width: Int, val height: Int)

enum class AdType { Feed }
