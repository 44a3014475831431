/*
 * Manages app files under the public Downloads/Elrelia folder through two routes: MediaStore rows,
 * addressed by RELATIVE_PATH and _ID, and plain java.io.File or DocumentFile paths built from the
 * public Downloads directory. A caller creates an empty entry with createFileInDownloads and then
 * fills it with copyFileToUri. getZipFiles lists zip entries under recordings, getFileName names
 * such a Uri, and deleteUriRecursively removes the folder that Uri lives in. The object keeps no
 * state beyond constants, so each method rebuilds the "Download/Elrelia/recordings/" prefix
 * itself.
 */
package com.elrelia.mobile.asimov.utilities

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.io.FileInputStream
import java.io.IOException

object StorageUtils {

    /**
     * Joined into MediaStore relative paths, giving for example "Download/Elrelia/recordings/".
     */
    const val ELRELIA_ROOT_FOLDER = "Elrelia"

    private const val TAG = "StorageUtils"

    /**
     * Works depth first because File.delete fails on a non-empty directory. It stops at the first
     * child that fails and returns false, leaving the remaining entries in place; a null listFiles
     * result goes straight to deleting the directory itself.
     */
    private fun deleteFileOrDirectory(file: File): Boolean {
        if (file.isDirectory) {
            file.listFiles()?.forEach { child ->
                if (!deleteFileOrDirectory(child)) return false
            }
        }
        return file.delete()
    }

    /**
     * Delete results are ignored, so the walk continues past failures and logs each entry as
     * deleted either way.
     */
    private fun deleteDocumentFolderRecursively(file: DocumentFile) {
        for (child in file.listFiles()) {
            if (child.isDirectory) {
                deleteDocumentFolderRecursively(child)
            } else {
                child.delete()
                Log.i(TAG, "Deleted file: ${child.name} at ${child.uri}")
            }
        }
        file.delete()
        Log.i(TAG, "Deleted directory: ${file.name} at ${file.uri}")
    }

    /**
     * Builds Downloads/Elrelia/recordings as a plain File path; a missing folder is only logged,
     * so the call is a no-op.
     */
    fun deleteRecordingFolder() {
        val downloadsDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

        val recordingsDir = File(File(downloadsDir, "Elrelia"), "recordings")

        if (!recordingsDir.exists() || !recordingsDir.isDirectory) {
            Log.w(TAG, "Recordings directory does not exist or is not a directory: $recordingsDir")
            return
        }

        val documentFile = DocumentFile.fromFile(recordingsDir)
        deleteDocumentFolderRecursively(documentFile)
    }

    /**
     * Inserts a MediaStore row with name, type and relative path, and returns the new content Uri,
     * or null if insert gives none. The file stays empty until copyFileToUri writes to the
     * returned Uri.
     */
    fun createFileInDownloads(
        context: Context,
        subFolder: String,
        fileName: String,
        mimeType: String
    ): Uri? {
        val relativePath = "${Environment.DIRECTORY_DOWNLOADS}/${ELRELIA_ROOT_FOLDER}/$subFolder"
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
        }
        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Downloads.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Files.getContentUri("external")
        }
        return context.contentResolver.insert(collection, values)
    }

    /**
     * Both streams are closed by use even when copying throws; a missing sourceFile makes
     * FileInputStream throw before the destination is opened.
     */
    @Throws(IOException::class)
    fun copyFileToUri(context: Context, sourceFile: File, destUri: Uri) {
        FileInputStream(sourceFile).use { inputStream ->
            val outputStream = context.contentResolver.openOutputStream(destUri)
                ?: throw IOException("Unable to open output stream for URI: $destUri")
            outputStream.use { out ->
                inputStream.copyTo(out)
            }
        }
    }

    /**
     * Runs in two passes: first it collects the relative paths of old zip rows that sit exactly
     * one folder below recordings, then it deletes every MediaStore row in each collected folder.
     * A set is used so a folder holding several old zips is deleted once.
     */
    fun deleteOldRecordingsSubfolders(context: Context, olderThanMillis: Long) {

        val baseRelativePath = "${Environment.DIRECTORY_DOWNLOADS}/${ELRELIA_ROOT_FOLDER}/recordings/"
        Log.i(TAG, "Using baseRelativePath: $baseRelativePath")

        val subfoldersSelection = "${MediaStore.MediaColumns.RELATIVE_PATH} LIKE ? AND ${MediaStore.MediaColumns.DISPLAY_NAME} LIKE ?"
        val subfoldersArgs = arrayOf("$baseRelativePath%", "%.zip")

        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.MediaColumns.RELATIVE_PATH,
            MediaStore.MediaColumns.DISPLAY_NAME
        )

        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Downloads.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Files.getContentUri("external")
        }

        val foldersToDelete = mutableSetOf<String>()
        val nowInMillis = System.currentTimeMillis()

        context.contentResolver.query(collection, projection, subfoldersSelection, subfoldersArgs, null)?.use { cursor ->
            Log.i(TAG, "Query returned ${cursor.count} rows")
            val dateModifiedCol = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED)
            val pathCol = cursor.getColumnIndex(MediaStore.MediaColumns.RELATIVE_PATH)
            val nameCol = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)

            while (cursor.moveToNext()) {
                val fileName = cursor.getString(nameCol)
                val filePath = cursor.getString(pathCol)

                Log.i(TAG, "Found file: $fileName in path: $filePath")

                // DATE_MODIFIED is in seconds, hence the multiplication. With olderThanMillis =
                // 86_400_000 (one day), a zip modified two days ago gives 172_800_000 > 86_400_000
                // and is old; a difference of exactly one day is not.
                val dateModifiedMillis = cursor.getLong(dateModifiedCol) * 1000
                val isOld = (nowInMillis - dateModifiedMillis) > olderThanMillis

                if (isOld && filePath.startsWith(baseRelativePath)) {
                    // Reduces the row's path to what lies below recordings, e.g.
                    // "Download/Elrelia/recordings/abc/" gives "abc" (one part), while
                    // ".../recordings/abc/def/" gives "abc/def" (two parts).
                    val relativeSubPath = filePath.removePrefix(baseRelativePath).trimEnd('/')
                    // Splitting "abc" gives one part, so only that folder level qualifies.
                    val subfolderCount = relativeSubPath.split("/").size

                    /* Only collect folders directly under recordings; deeper folders are skipped */
                    if (relativeSubPath.isNotEmpty() && subfolderCount == 1) {
                        foldersToDelete.add(filePath)
                        Log.i(TAG, "Marking folder for deletion: $filePath")
                    } else {
                        Log.i(TAG, "Skipping deeper folder: $filePath")
                    }
                }
            }
        } ?: Log.e(TAG, "Query failed: cursor is null")

        /* Delete collected folders */
        for (folder in foldersToDelete) {
            // Equality, not LIKE, so only rows directly in that folder are deleted, zip or not;
            // rows in its deeper subfolders remain.
            val deletionSelection = "${MediaStore.MediaColumns.RELATIVE_PATH}=?"
            val deletionArgs = arrayOf(folder)
            val rowsDeleted = context.contentResolver.delete(collection, deletionSelection, deletionArgs)
            Log.i(TAG, "Deleted $rowsDeleted items from folder: $folder")
        }
    }

    /**
     * Returns true only when every matching MediaStore row and the on-disk directory were deleted;
     * any lookup failure or a path outside recordings returns false before anything is removed.
     */
    fun deleteUriRecursively(context: Context, uri: Uri): Boolean {
        val contentResolver = context.contentResolver
        val baseRelativePath =
            "${Environment.DIRECTORY_DOWNLOADS}/${ELRELIA_ROOT_FOLDER}/recordings/"

        // parseId throws for a Uri whose last segment is not a number, which ends the call with
        // false.
        val docId: Long = try {
            ContentUris.parseId(uri)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }


        /* Query the URI to get its relative path and name */
        val projection = arrayOf(
            MediaStore.MediaColumns.RELATIVE_PATH,
            MediaStore.MediaColumns.DISPLAY_NAME
        )
        val selection = "${MediaStore.MediaColumns._ID} = ?"
        val selectionArgs = arrayOf(docId.toString())

        // Looks the id up in the Files collection, the same collection getZipFiles builds its Uris
        // on; a null cursor or no row yields null.
        val relativePath: String? = contentResolver.query(
                MediaStore.Files.getContentUri("external"),
                projection,
                selection,
                selectionArgs,
                null
        )
            ?.use { cursor ->
                if (cursor.moveToFirst()) {
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH))
                } else {
                    null
                }
            }

        if (relativePath == null) return false

        // For example, "Download/Elrelia/recordings/abc/" passes, while "Download/Other/" returns
        // false with nothing deleted.
        if (!relativePath.startsWith(baseRelativePath)) return false

        /* Delete all MediaStore entries under this folder */
        var mediaStoreDeleted = true

        val fileCollection = MediaStore.Files.getContentUri("external")

        val deleteSelection = "${MediaStore.MediaColumns.RELATIVE_PATH} LIKE ?"
        // The LIKE prefix matches the folder itself and all rows in its subfolders.
        val deleteSelectionArgs = arrayOf("$relativePath%")

        // Collect all URIs first
        val urisToDelete = mutableListOf<Uri>()
        // Ids are collected first and deleted afterwards, so no row is removed while the cursor
        // over them is still open.
        contentResolver.query(fileCollection, arrayOf(MediaStore.MediaColumns._ID), deleteSelection, deleteSelectionArgs, null)?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                val fileUri = ContentUris.withAppendedId(fileCollection, id)
                urisToDelete.add(fileUri)
            }
        }

        // Delete each collected entry
        urisToDelete.forEach { fileUri ->
            try {
                // A zero count or an exception marks failure, but the loop still tries the
                // remaining Uris.
                if (contentResolver.delete(fileUri, null, null) <= 0) {
                    mediaStoreDeleted = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mediaStoreDeleted = false
            }
        }

        /* Delete the file/folder itself from disk */
        val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

        val downloadsPrefix = "${Environment.DIRECTORY_DOWNLOADS}/"
        if (!relativePath.startsWith(downloadsPrefix)) return false

        // "Download/Elrelia/recordings/abc/" becomes "Elrelia/recordings/abc/", resolved under the
        // public Downloads directory.
        val relativePathAfterDownloads = relativePath.removePrefix(downloadsPrefix)
        val fileOrFolder = File(downloadsDir, relativePathAfterDownloads)

        var diskDeleted = true
        // Only a directory is removed from disk; a missing path leaves diskDeleted true, since
        // MediaStore deletion may already have removed its files.
        if (fileOrFolder.exists() && fileOrFolder.isDirectory) {
            if (!deleteFileOrDirectory(fileOrFolder)) diskDeleted = false
        }

        return mediaStoreDeleted && diskDeleted
    }

    /**
     * Prefers the DISPLAY_NAME of the first row returned for a content Uri; if there is no row or
     * column, or the scheme is not content, it falls back to the last path segment.
     */
    fun getFileName(context: Context, uri: Uri): String? {
        var result: String? = null
        if (uri.scheme == "content") {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            cursor?.use {
                val nameIdx = if (it.moveToFirst()) {
                    it.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)
                } else {
                    -1
                }
                result = if (nameIdx != -1) it.getString(nameIdx) else null
            }
        }
        if (result != null) return result

        // fallback: try to parse path
        val path = uri.path ?: return null
        // "/storage/x/rec.zip" gives "rec.zip"; a path with no slash is returned whole, and a null
        // path gives null.
        val cut = path.lastIndexOf('/')
        return if (cut != -1) {
            path.substring(cut + 1)
        } else {
            path
        }
    }

    /**
     * Returns content Uris of every zip at any depth under recordings, sorted by display name; a
     * null cursor yields an empty list.
     */
    fun getZipFiles(context: Context): List<Uri> {
        val uriList = mutableListOf<Uri>()
        val relativePath =
            "${Environment.DIRECTORY_DOWNLOADS}/${ELRELIA_ROOT_FOLDER}/recordings/"

        val selection =
            "${MediaStore.Files.FileColumns.RELATIVE_PATH} LIKE ? AND ${MediaStore.Files.FileColumns.DISPLAY_NAME} LIKE ?"

        val selectionArgs = arrayOf("$relativePath%", "%.zip")

        val sortOrder = "${MediaStore.Files.FileColumns.DISPLAY_NAME} ASC"

        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.RELATIVE_PATH
        )

        val collection = MediaStore.Files.getContentUri("external")
        context.contentResolver.query(
            collection,
            projection,
            selection,
            selectionArgs,
            sortOrder
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)

            while (cursor.moveToNext()) {
                // Uris are built on the Files collection, so deleteUriRecursively can parse their
                // id and find the row again.
                val fileUri = ContentUris.withAppendedId(collection, cursor.getLong(idColumn))
                uriList.add(fileUri)
            }
        }
        return uriList
    }
}
