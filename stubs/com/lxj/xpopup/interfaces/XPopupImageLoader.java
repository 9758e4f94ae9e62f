// Stand-in for com.lxj.xpopup.interfaces.XPopupImageLoader (li-xiaojun/XPopup, JitPack only).
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;
import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    File getImageFile(Context context, Object uri);
}
