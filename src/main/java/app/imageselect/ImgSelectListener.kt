/*
 * Receives the chosen image paths; onCancel does nothing unless overridden.
 */
package app.imageselect

interface ImgSelectListener {
    fun onSelected(imgUrls: List<String>)
    fun onCancel() {}
}
