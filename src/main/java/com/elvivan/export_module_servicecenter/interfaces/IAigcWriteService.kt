/*
 * Declares an ARouter provider that writes a key/value metadata entry, with optional extra text,
 * into a file or into a video.
 */
package com.elvivan.export_module_servicecenter.interfaces

import com.alibaba.android.arouter.facade.template.IProvider

import java.io.File

interface IAigcWriteService : IProvider {
    fun writeMetaData(file: File, key: String, value: String,extra: String? = null)
    /**
     * Takes a path instead of a File and returns a String.
     */
    fun writeVideoMetaData(path: String, key: String, value: String,extra: String? = null):String
}
