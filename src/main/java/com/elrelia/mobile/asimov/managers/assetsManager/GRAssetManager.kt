package com.elrelia.mobile.asimov.managers.assetsManager

import android.text.TextUtils
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.Logger
import com.elrelia.mobile.asimov.core.networking.interceptors.GeneralInterceptor
import com.elrelia.mobile.asimov.core.networking.interceptors.NetworkUsageLogInterceptor
import com.elrelia.mobile.asimov.core.networking.interceptors.RequestResponseLogInterceptor
import com.elrelia.mobile.asimov.entities.RemoteAssetsMapping
import com.elrelia.mobile.asimov.interfaces.AssetsManagerCallback
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.buffer
import okio.sink

@Instrumented
object GRAssetManager {

    /**
     * Network interceptors see every network request, including redirects, while
     * GeneralInterceptor runs once per call. Headers are kept out of the request/response log.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .addNetworkInterceptor(NetworkUsageLogInterceptor())
        .addNetworkInterceptor(
            RequestResponseLogInterceptor().setShouldAddHeadersToLog(false)
        )
        .addInterceptor(GeneralInterceptor())
        .build()

    /**
     * Each asset is stored under its URL's non-negative hash as a decimal file name, so entries
     * can be parsed back with toLong().
     */
    private val remoteAssetsDirectory = File(Application.getContextFromApplicationClass().filesDir, "remoteAssets/")

    private val dal = Dal.getInstance()

    const val TAG = "GRAssetsManager"

    /**
     * Ensures that the remote assets folder has been created and registers
     * the already saved assets
     */
    init {
        if (!remoteAssetsDirectory.exists()) {
            val wasDirectoryCreated = remoteAssetsDirectory.mkdirs()
            if (!wasDirectoryCreated) {
                log("Failed to create remoteAssets directory on class startup in application data directory")
            }
        }
        setupAlreadySavedFilesMaps()
    }

    /**
     * Return the RemoteAssetsEntity synchronously.
     * It will return null in case a remote asset had not been downloaded before
     */
    private fun getAssetSync(fileHashCode: Long): RemoteAssetsEntity? {
        var assetsEntity: RemoteAssetsEntity? = null
        val file = File(remoteAssetsDirectory, fileHashCode.toString())
        if (file.exists()) {
            assetsEntity = RemoteAssetsEntity(file.name.toLong(), file.path)
        }
        return assetsEntity
    }

    private fun log(msg: String) {
        Logger.log(TAG, msg, Logger.ERROR)
    }

    /**
     * scan the remote assets directory and register all of the already downloaded files with the dal
     */
    private fun setupAlreadySavedFilesMaps() {
        // listFiles() returns null if the directory is missing or unreadable, and then nothing is
        // registered.
        val assetFiles = remoteAssetsDirectory.listFiles()
        if (assetFiles != null) {
            for (assetFile in assetFiles) {
                // The try is per file, so a name that is not a Long (toLong throws) skips only
                // that file.
                try {
                    val assetsEntity = RemoteAssetsEntity(assetFile.name.toLong(), assetFile.path)
                    dal.onRemoteAssetSavedToDisk(assetsEntity)
                } catch (exception: Exception) {
                    log("Failed to init sound pool with remote asset: [${assetFile.name}] with exception: ${exception.message}")
                }
            }
        }
    }

    /**
     * Load an asset from server and save it to disk.
     * Once saved, an asynchronous callback is informed with the newly preloaded asset.
     */
    private fun preloadAssetFromServer(fileUrl: String?, callback: AssetsManagerCallback?) {
        // A null or empty URL answers the callback with null at once, without a network call.
        if (fileUrl.isNullOrEmpty()) {
            log("We got an empty URL. Aborting network request")
            informAsyncCallback(null, callback)
            return
        }
        val builder = Request.Builder().url(fileUrl)
        val request = if (builder == null) builder.build() else OkHttp3Instrumentation.build(builder)
        val call: Call = client.let {
            if (it == null) it.newCall(request) else OkHttp3Instrumentation.newCall(it, request)
        }
        FirebasePerfOkHttpClient.enqueue(call, object : Callback {
            // OkHttp calls these methods on its own worker thread, not the main thread, so the
            // callback runs there too.
            override fun onFailure(call: Call, e: IOException) {
                informAsyncCallback(null, callback)
            }
            override fun onResponse(call: Call, response: Response) {
                try {
                    if (!response.isSuccessful) {
                        informAsyncCallback(null, callback)
                        return
                    }
                    if (!remoteAssetsDirectory.exists())
                        remoteAssetsDirectory.mkdirs()
                    if (remoteAssetsDirectory.exists()) {
                        // This must use the same hash as getAssetASync and
                        // isAssetAlreadyDownloaded, or later lookups would miss this file. URLs
                        // with equal hashes share one file.
                        val newFileHashCode = RemoteAssetsMapping.getHashFromUrlNonNegative(fileUrl.hashCode())
                        val file = File(remoteAssetsDirectory, newFileHashCode.toString())
                        if (!file.exists())
                            file.createNewFile()
                        if (file.exists()) {
                            // sink() opens without append, so an existing file is overwritten
                            // rather than extended.
                            val sink = file.sink().buffer()
                            try {
                                sink.use { out ->
                                    response.body?.let {
                                        out.writeAll(it.source())
                                    }
                                }
                            } catch (exception: Exception) {
                                file.delete()
                                throw exception
                            }
                            val assetsEntity = RemoteAssetsEntity(newFileHashCode, file.path)
                            dal.onRemoteAssetSavedToDisk(assetsEntity)
                            informAsyncCallback(assetsEntity, callback)
                        } else {
                            informAsyncCallback(null, callback)
                        }
                    }
                    else {
                        informAsyncCallback(null, callback)
                    }
                } catch (exception: Exception) {
                    log("Failed to save remote url to file with exception: ${exception.message}")
                    informAsyncCallback(null, callback)
                } finally {
                    response.close()
                }
            }
        })
    }

    /**
     * Informs the callback, if any, of the downloaded asset (null on failure).
     * Note that it is not called at all in case the asset is already on disk
     */
    private fun informAsyncCallback(asset: RemoteAssetsEntity?, assetManagerCallback: AssetsManagerCallback?) {
        assetManagerCallback?.onAssetReady(asset)
    }

    /**
     * Return true in case a remote asset had already been downloaded before and return false otherwise
     */
    private fun isAssetAlreadyDownloaded(fileUrl: String): Boolean {
        // list() returns null if the directory is missing, and that counts as not downloaded.
        val downloadedAssetsList: Array<String>? = remoteAssetsDirectory.list()
        if (downloadedAssetsList === null || downloadedAssetsList.isEmpty()) {
            return false
        }
        for (downloadedAsset: String in downloadedAssetsList) {
            val downloadedAssetHashCode = downloadedAsset
            val urlHashCode = RemoteAssetsMapping.getHashFromUrlNonNegative(fileUrl.hashCode())
            // This compares the file name with the decimal hash, the same naming
            // preloadAssetFromServer writes.
            if (downloadedAssetHashCode.equals(urlHashCode.toString(), true)) {
                return true
            }
        }
        return false
    }

    /**
     * Downloads a remote asset in case it had not been downloaded before and
     * informs the callback with a new RemoteAssetsEntity object once it had been downloaded
     */
    fun getAssetASync(fileUrl: String?, callback: AssetsManagerCallback) {
        // For a null fileUrl, hashCode() returns 0, so the lookup uses the hash of 0. If nothing
        // is found, the download step reports null for the empty URL.
        val asset = getAssetSync(RemoteAssetsMapping.getHashFromUrlNonNegative(fileUrl.hashCode()))
        if (asset == null || TextUtils.isEmpty(asset.assetFilePath)) {
            preloadAssetFromServer(fileUrl, callback)
        }
    }

    /**
     * Load all of the newly provided assetUrl assets to the local asset folder.
     * If the file url already exists in the local asset folder then do no re-download it from the server.
     */
    fun preloadAssets(assetsUrls: List<String>) {
        for (assetUrl in assetsUrls) {
            // if this asset hasn't been downloaded before download it
            if (!isAssetAlreadyDownloaded(assetUrl)) {
                // With a null callback, the result is only registered with the dal, and no one is
                // notified.
                preloadAssetFromServer(assetUrl, null)
            }
        }
    }

}
