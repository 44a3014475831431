/*
 * Appends one CSV row per network event to a size-capped file in the app's files directory, but
 * only while FeatureDebug.debugNetworkUsage is on. OkHttp requests and responses are sized by
 * calcSize and recorded with their host and full URL. Raw socket reads and writes are recorded
 * with names and byte counts supplied by the caller. Each row goes through the one
 * CyclicFileWriter held by the lazily created instance, with the fourth column "0" for sent data
 * and "1" for received data.
 */
package com.elrelia.mobile.asimov.core.logger;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.core.utilities.CyclicFileWriter;
import com.elrelia.mobile.asimov.core.utilities.SystemUtils;
import com.elrelia.mobile.asimov.utilities.FeatureDebug;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkUsageLogger {

    private final static String TAG              = "NetworkUsageLogger";

    /**
     * Resolved once when the class loads, so the application context must already be available at
     * that point.
     */
    public static final String  LOG_FILE_NAME    = Application.getContextFromApplicationClass()
                                                         .getFilesDir() + File.separator +
                                                 "network_logs.csv";
    public static final int     MAX_FILE_SIZE_IN_BYTES = 10 * 1024 * 1024; // 10 MB in size
    public static final String CORRELATION_ID_HEADER_NAME = "CorrelationId";

    private static final String TX = "0";
    private static final String RX = "1";

    private static NetworkUsageLogger instance;

    private final CyclicFileWriter     cyclicWriter;

    /**
     * Synchronized so that concurrent first calls build only one writer.
     */
    public static synchronized NetworkUsageLogger getInstance() {
        if (instance == null) {
            instance = new NetworkUsageLogger();
        }
        return instance;
    }

    private NetworkUsageLogger() {
        cyclicWriter = new CyclicFileWriter(LOG_FILE_NAME, MAX_FILE_SIZE_IN_BYTES);
        // One size per column, in the same order as the header row written below.
        cyclicWriter.setCsvColumnSizes(new int[] { 50, 370, 10, 5, 25, 34 });

        File logFile = new File(LOG_FILE_NAME);
        // The header is written only if the file is missing when the instance is built.
        if (!logFile.exists()) {
            cyclicWriter.writeCSVHeader(new String[] { "Domain", "URL", "DataSize", "isRX", "Date", "CorrelationId" });
        }
    }

    // Log Api request (TX)
    public void log(Request request) {
        if (!FeatureDebug.debugNetworkUsage)
            return;
        try {
            // Request rows leave CorrelationId empty; only responses fill it, from their header.
            long byteCount = calcSize(request);
            cyclicWriter.writeCSV(new String[] { request.url()
                                                        .host(), request.url()
                                                                        .toString(), String.valueOf(byteCount), TX,
                    SystemUtils.getUTCTimeFromDate(new Date()), "", });
        } catch (Exception e) {
            // Failures are logged at debug level and not rethrown to the caller.
            Logger.log(TAG, e.getMessage(), Logger.DEBUG);
        }
    }

    // Log Api response (RX)
    public void log(Response response) {
        if (!FeatureDebug.debugNetworkUsage)
            return;
        try {
            long byteCount = calcSize(response);
            // The last column takes the response's CorrelationId header, which is null when the
            // header is absent.
            cyclicWriter.writeCSV(new String[] { response.request()
                                                         .url()
                                                         .host(),
                    response.request()
                            .url()
                            .toString(), String.valueOf(byteCount), RX,
                    SystemUtils.getUTCTimeFromDate(new Date()),
                    response.header(CORRELATION_ID_HEADER_NAME) });
        } catch (Exception e) {
            Logger.log(TAG, e.getMessage(), Logger.DEBUG);
        }
    }

    // Log socket read (RX)
    public void logSocketRead(String apiName, String serverIpAndPort, int byteRead) {
        if (!FeatureDebug.debugNetworkUsage)
            return;
        try {
            // Socket rows put the API name in the Domain column and the server address in the URL
            // column.
            cyclicWriter.writeCSV(new String[] { apiName, serverIpAndPort, String.valueOf(byteRead), RX,
                    SystemUtils.getUTCTimeFromDate(new Date()), ""
            });
        } catch (Exception e) {
            Logger.log(TAG, e.getMessage(), Logger.DEBUG);
        }
    }

    // Log socket write (TX)
    public void logSocketWrite(String apiName, String serverIpAndPort, int byteWrite) {
        if (!FeatureDebug.debugNetworkUsage)
            return;
        try {
            cyclicWriter.writeCSV(new String[] { apiName, serverIpAndPort, String.valueOf(byteWrite), TX,
                    SystemUtils.getUTCTimeFromDate(new Date()), ""
            });
        } catch (Exception e) {
            Logger.log(TAG, e.getMessage(), Logger.DEBUG);
        }
    }

    /**
     * Size is the URL's bytes plus the header text's bytes plus the body length. OkHttp reports an
     * unknown length as -1, which Math.max turns into 0. Example: a 30-byte URL, 120 bytes of
     * headers and an unknown body length give 150.
     */
    private long calcSize(Response response) {
        long size = 0L;
        size += response.request()
                        .url()
                        .toString()
                        .getBytes().length;
        size += calcHeadersSize(response.headers());
        size += (response.body() != null) ? Math.max(0L, response.body()
                                                    .contentLength()) : 0L;
        return size;
    }

    /**
     * RequestBody.contentLength may throw IOException. In that case the fallback counts URL
     * characters rather than bytes, adds the headers, and leaves out the body.
     */
    private long calcSize(Request request) {
        long size = 0L;
        try {
            size += request.url()
                           .toString()
                           .getBytes().length;
            size += calcHeadersSize(request.headers());
            size += (request.body() != null) ? Math.max(0L, request.body()
                                                      .contentLength()) : 0L;
        } catch (IOException e) {
            Logger.log(TAG, e.getMessage(), Logger.DEBUG);
            return request.url()
                          .toString()
                          .length() + calcHeadersSize(request.headers());
        }
        return size;
    }

    /**
     * Measures the header block as Headers.toString renders it, encoded with the platform default
     * charset.
     */
    private long calcHeadersSize(Headers headers) {
        long size = 0L;
        size += headers.toString()
                       .getBytes().length;
        return size;
    }

}
