package fileutil

import java.io.File

/** Deletes each file of the list that exists (null entries and a null list are skipped). */
fun deleteFiles(paths: List<String?>?) {
    paths?.forEach { path -> if (!path.isNullOrEmpty()) File(path).takeIf { it.isFile }?.delete() }
}
