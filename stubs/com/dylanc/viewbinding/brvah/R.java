// Stand-in for the R class of ViewBindingKTX's viewbinding-brvah: the view tag key under which a holder keeps its binding.
package com.dylanc.viewbinding.brvah;

public final class R {
    public static final class id {
        /** An application-range id, as View.setTag(int, Object) requires; used only as a tag key. */
        public static final int tag_view_binding = 0x7f3f0001;
    }
}
