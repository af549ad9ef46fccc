package com.melberen

import android.content.ContentUris
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore

/** Accepted MIME‑type patterns. */
private val SUPPORTED_MIME_TYPES: Array<String> = arrayOf(
    "image/*",
    "application/msword",                                                   // .doc
    "application/vnd.openxmlformats-officedocument." +
        "wordprocessingml.document",                                        // .docx
)

/**
 * Convert a document URI to a [MediaStore] URI.
 *
 * - `media` — returned as‑is
 * - `com.android.providers.media.documents` — converted via [DocumentsContract]
 *   for images, audio and video
 * - anything else — `null`
 */
private fun toMediaStoreUri(uri: Uri): Uri? {
    return when (uri.authority) {
        "media" -> uri

        "com.android.providers.media.documents" -> {
            val docId = DocumentsContract.getDocumentId(uri)!!
            // Document IDs take the form "images:42"; with no colon both parts come back empty, so
            // mediaId is null and the result is null.
            val split = docId.substringBefore(':', "")
            val mediaId = docId.substringAfter(':', "").toLongOrNull()
            if (mediaId != null) {
                val contentUri = when (split) {
                    "images" -> MediaStore.Images.Media.getContentUri("external")
                    "audio" -> MediaStore.Audio.Media.getContentUri("external")
                    "video" -> MediaStore.Video.Media.getContentUri("external")
                    else -> null
                }
                // For "images:42" this appends 42 to the external images URI; any other type
                // prefix yields null.
                contentUri?.let { ContentUris.withAppendedId(it, mediaId) }
            } else null
        }

        else -> null
    }
}
