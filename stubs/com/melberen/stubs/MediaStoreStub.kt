package com.melberen.stubs

import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns
import org.robolectric.shadows.ShadowContentResolver
import java.io.File
import java.io.FileNotFoundException

/** A file in dir under name, or, like a phone names it when taken, "a (1).jpg" and so on. */
internal fun freeFile(dir: File, name: String): File = generateSequence(0) { it + 1 }
    .map { n -> File(dir, if (n == 0) name else name.replaceFirst(Regex("(\\.[^.]*)?$"), " ($n)$1")) }
    .first { !it.exists() }

/**
 * STAND-IN (tests and the runner only): the phone's media store (authority "media"), which
 * Robolectric lacks. A row inserted into a collection (e.g. MediaStore.Downloads) becomes a real
 * file at folder/RELATIVE_PATH/DISPLAY_NAME on this machine; query, open and delete work on it.
 * MediaStore.createDeleteRequest gets a PendingIntent, and confirmDeleteRequest() plays the user's
 * "Allow" in the system's dialog: it deletes the asked files.
 */
class MediaStoreStub(private val folder: File) : ContentProvider() {
    private val files = mutableMapOf<Long, File>()
    private val pendingDeletes = mutableListOf<Uri>()

    override fun onCreate() = true

    @Synchronized
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val dir = File(folder, values?.getAsString(MediaColumns.RELATIVE_PATH) ?: Environment.DIRECTORY_DOWNLOADS)
        val name = values?.getAsString(MediaColumns.DISPLAY_NAME) ?: "file"
        dir.mkdirs()
        val file = freeFile(dir, name)
        file.createNewFile()
        return add(file, uri)
    }

    /** Makes an existing file an item of collection (e.g. a photo the user picks) and returns its Uri. */
    @Synchronized
    fun add(file: File, collection: Uri = MediaStore.Images.Media.getContentUri("external")): Uri {
        val id = files.size + 1L
        files[id] = file
        return ContentUris.withAppendedId(collection, id)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode))

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val file = fileOf(uri)
        return MatrixCursor(projection ?: arrayOf(MediaColumns.DISPLAY_NAME, MediaColumns.SIZE, MediaColumns.DATE_MODIFIED)).apply {
            newRow().add(MediaColumns.DISPLAY_NAME, file.name).add(MediaColumns.SIZE, file.length())
                .add(MediaColumns.DATE_MODIFIED, file.lastModified() / 1000)
        }
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int =
        if (fileOf(uri).delete()) 1 else 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    override fun getType(uri: Uri): String? = java.net.URLConnection.guessContentTypeFromName(fileOf(uri).name)

    /** MediaStore.createDeleteRequest: remembers the Uris and returns the PendingIntent of the confirm dialog. */
    @Suppress("DEPRECATION")
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method != "create_delete_request") return null
        val clip = extras?.getParcelable<ClipData>("clip_data") ?: return null
        synchronized(this) { (0 until clip.itemCount).mapTo(pendingDeletes) { clip.getItemAt(it).uri } }
        val intent = Intent(DELETE_REQUEST).setPackage(context!!.packageName)
        return Bundle().apply { putParcelable("result", PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)) }
    }

    /** The user allows the delete request: its files are deleted. */
    @Synchronized
    fun confirmDeleteRequest() {
        pendingDeletes.forEach { fileOf(it).delete() }
        pendingDeletes.clear()
    }

    private fun fileOf(uri: Uri): File =
        synchronized(this) { files[ContentUris.parseId(uri)] } ?: throw FileNotFoundException(uri.toString())

    companion object {
        const val DELETE_REQUEST = "com.melberen.stubs.DELETE_REQUEST"

        /** Registers a media store that keeps its files under folder. */
        fun install(context: Context, folder: File): MediaStoreStub {
            val provider = MediaStoreStub(folder)
            provider.attachInfo(context, ProviderInfo().apply { authority = MediaStore.AUTHORITY })
            ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, provider)
            return provider
        }
    }
}
