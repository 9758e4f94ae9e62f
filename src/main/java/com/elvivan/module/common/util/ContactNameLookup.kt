/*
 * Looks up the display name for a phone number through the contacts provider, falling back to the
 * legacy contacts URL if the first query throws. If no contact is found, or both queries fail, it
 * returns a fixed stranger-call label.
 */
package com.elvivan.module.common.util

import android.content.Context
import android.database.Cursor
import android.provider.Contacts
import android.provider.ContactsContract
import android.net.Uri

/**
 * 通过手机号码查询显示名称
 */
object ContactNameLookup {

    @JvmStatic
    fun findContactName(context: Context, number: String?): String {
        // Default returned when nothing matches or both lookups throw.
        var contactName = "陌生来电"
        var cursor: Cursor? = null
        val projection = arrayOf(
            ContactsContract.PhoneLookup._ID,
            ContactsContract.PhoneLookup.DISPLAY_NAME
        )
        try {
            val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
            cursor = context.contentResolver.query(uri, projection, null, null, null)
        } catch (e: Exception) {
            // 新接口查询失败时退回旧版联系人接口
            try {
                // Same projection is reused against the legacy phones filter URL.
                val uri = Uri.withAppendedPath(Contacts.Phones.CONTENT_FILTER_URL, Uri.encode(number))
                cursor = context.contentResolver.query(uri, projection, null, null, null)
            } catch (e1: Exception) {
                return contactName
            }
        }
        if (cursor != null && cursor.count > 0 && cursor.moveToFirst()) {
            // Column 1 is DISPLAY_NAME in the projection, and only the first matching row is read.
            contactName = cursor.getString(1)
        }
        cursor?.close()
        return contactName
    }
}
