package config

import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity

/** How many images a scanner function takes at once. */
object FunctionConfig {
    /** A card is shot one side at a time. */
    private const val MAX_CARD = 1
    /** Pages of one document, Word, PDF, Excel or homework scan. */
    private const val MAX_PAGES = 30

    /**
     * The most images [functionId] takes; the flags say where they come from (camera, album) and
     * whether they are added to a folder being edited, which all allow the same number.
     */
    fun max(
        functionId: Int,
        multiple: Boolean,
        fromCamera: Boolean,
        fromAlbum: Boolean,
        editing: Boolean,
        folderId: String?
    ): Int = if (functionId == CameraExActivity.FUNCTION_IDENTIFY || !multiple) MAX_CARD else MAX_PAGES
}
