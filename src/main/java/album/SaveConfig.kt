package album

import androidx.annotation.DrawableRes

/** How pictures go into the album: as images (else as files), and the icon the save notice shows. */
class SaveConfig(val isImage: Boolean, @DrawableRes val iconRes: Int)
