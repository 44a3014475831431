package com.elrelia.mobile.asimov.core.networking.interceptors;

import com.elrelia.mobile.asimov.Logger;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * This is an OkHttp interceptor which logs data about an HTTP request and response to that request.
 * Requests whose URL is excluded from logging are passed through without any logging logic.
 * {@link RequestResponseLogInterceptor#intercept(Chain)}
 */

public class RequestResponseLogInterceptor implements Interceptor {

    private final static String TAG = "RequestResponseLogInterceptor";

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private static final int LOG_LEVEL = 300;

    private boolean shouldAddHeaders = false;
    private String messageUUID = UUID.randomUUID().toString();
    /**
     * Byte cap on logged request bodies and on the masked body of the current-user response.
     */
    private long maxLogLength = 5000;

    /**
     * Obfuscate sensitive data
     *
     * @param pBuffer given buffer
     * @param pCharset the charset of the buffer
     * @return an obfuscated string
     */
    private String handleSensitiveDataForLog(final Buffer pBuffer, final Charset pCharset,
        final long pMaxBytesToLog) {

        String dataToLog = "";

        try {

            // Reads from a clone so the response buffer remains unread for the caller.
            Buffer clone = pBuffer.clone(); // Prevent exhausting the buffer
            dataToLog = clone
                .readString(Math.min(clone.size(), maxLogLength), pCharset); // Does not exhaust
            // the entire buffer

        }
        catch (Exception e) {
            // On failure dataToLog stays "", so "" is returned.
            e.printStackTrace();
        }

        // Commas inside values also split, and any fragment containing the key is masked.
        String[] splitParams = dataToLog.split(",");

        for (int i = 0; i < splitParams.length; i++) {

            if (splitParams[i].contains("email")) {

                String data = splitParams[i];
                data = data.substring(0, data.indexOf(":") + 2) + "omitted";
                splitParams[i] = data;

            }
            if (splitParams[i].contains("phoneNumber")) {

                String data = splitParams[i];
                data = data.substring(0, data.indexOf(":") + 2) + "omitted";
                splitParams[i] = data;

            }
        }

        StringBuilder sb = new StringBuilder();

        for (String partialData : splitParams) {

            sb.append(partialData).append(",");
        }

        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }

    /**
     * Obfuscate sensitive data
     *
     * @param pRequestBody given request body
     * @param pCharset the charset of the buffer
     * @return an obfuscated buffer
     */
    private Buffer handleSensitiveDataForLog(final RequestBody pRequestBody, final Charset pCharset)
        throws IOException {

        Buffer buffer = new Buffer();
        // readString below drains this buffer, so the masked body is written into the now empty
        // buffer.
        pRequestBody.writeTo(buffer);

        String bufferString = buffer.readString(pCharset);
        String[] splitParams = bufferString.split("&");

        // loop for obfuscating sensitive data

        for (int i = 0; i < splitParams.length; i++) {

            // Locale.ROOT keeps lowercasing stable whatever the device locale is.
            if (splitParams[i].toLowerCase(Locale.ROOT).contains("username")) {

                String data = splitParams[i];
                // Keeps only "name=". For example, username=bob&password=x&grant_type=password
                // becomes username=&password=&grant_type= because "password" also appears in that
                // value.
                data = data.substring(0, data.indexOf("=") + 1);
                splitParams[i] = data;

            }
            if (splitParams[i].toLowerCase(Locale.ROOT).contains("password")) {

                String data = splitParams[i];
                data = data.substring(0, data.indexOf("=") + 1);
                splitParams[i] = data;

            }
        }

        // Re-build the params string

        StringBuilder sb = new StringBuilder();

        for (String partialData : splitParams) {

            sb.append(partialData).append("&");
        }

        // split always yields at least one element, so sb is never empty here.
        sb.deleteCharAt(sb.length() - 1);

        // add the obfuscated data to the new request body

        RequestBody requestBody = RequestBody
            .create(pRequestBody.contentType(), sb.toString());

        // write buffer data
        requestBody.writeTo(buffer);

        return buffer;
    }

    /**
     * Returns True if any param of the form body is password or username
     *
     * @param pFormBody a form body
     * @return true iff the form body contains sensitive data
     */
    private boolean checkIfRequestContainsSensitiveData(FormBody pFormBody) {

        for (int i = 0; i < pFormBody.size(); i++) {

            // Whole names only, case-insensitive; masking then applies to any param containing the
            // word.
            if (pFormBody.encodedName(i).equalsIgnoreCase("password") ||
                pFormBody.encodedName(i).equalsIgnoreCase("username")) {

                return true;
            }
        }

        return false;
    }

    /**
     * Currently never reports sensitive data in a response
     *
     * @param pResponse response object
     * @return always false
     */
    private boolean checkIfResponseContainsSensitiveData(Response pResponse) {

        return false;
    }

    /**
     * Formats headers for the log, omitting the values of credential headers
     *
     * @param pHeaders given headers
     * @return headers as "name: value" lines
     */
    private static String headersForLog(Headers pHeaders) {

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < pHeaders.size(); i++) {

            String name = pHeaders.name(i);
            // These header values are replaced with "omitted"; every header ends with a newline.
            boolean omit = "Authorization".equalsIgnoreCase(name)
                || "Proxy-Authorization".equalsIgnoreCase(name)
                || "Cookie".equalsIgnoreCase(name)
                || "Set-Cookie".equalsIgnoreCase(name);

            sb.append(name).append(": ").append(omit ? "omitted" : pHeaders.value(i)).append("\n");
        }

        return sb.toString();
    }

    /**
     * Returns true if the provided buffer is the representation of a plain text. An instance of
     * Buffer can essentially represent anything. We test for non-printing characters in its
     * prefix
     *
     * @param pBuffer input buffer
     * @return true if the input buffer is likely to be plaintext
     */
    static boolean isPlaintext(Buffer pBuffer) {

        try {

            Buffer prefix = new Buffer();

            // Looks at most 64 bytes and 16 code points. An empty buffer counts as plain text.
            long byteCount = pBuffer.size() < 64 ? pBuffer.size() : 64;

            // copyTo leaves pBuffer unread.
            pBuffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();

                // Tab, newline and other whitespace controls are allowed; any other control char
                // means binary.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        }
        catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }

    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        // Excluded paths skip all logging, including the failure log.
        if (Logger.isUrlExcluded(request.url().encodedPath())) {
            return chain.proceed(request);
        }

        RequestBody requestBody = request.body();

        boolean hasRequestBody = requestBody != null;

        Headers requestHeaders = request.headers();
        boolean hasHeaders = requestHeaders.size() > 0;

        String headersSuffix = "";

        if (shouldAddHeaders && hasHeaders) {
            headersSuffix = " HEADERS: " + headersForLog(requestHeaders);
        }

        String requestDetails = "--> " + request.method() + " " + request.url() + headersSuffix;

        Logger.doNetworkLog(requestDetails, request.url().encodedPath());

        if (hasRequestBody) {

            Buffer buffer = new Buffer();
            // The body is written here and again by the network call, so it must be writable more
            // than once.
            requestBody.writeTo(buffer);

            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }

            if (isPlaintext(buffer)) {

                // log the body of the request if needed

                if (request.url().encodedPath().contains("token")
                    && request.body() instanceof FormBody) {

                    if (checkIfRequestContainsSensitiveData((FormBody) request.body())) {

                        // do obfuscation here

                        buffer = handleSensitiveDataForLog(requestBody, charset);

                    }
                }

                if (charset != null) {

                    String bufferOutput = "";

                    try {

                        // This local buffer is consumed; the request body is not affected.
                        bufferOutput = buffer
                            .readString(Math.min(buffer.size(), maxLogLength),
                                charset); // Limit to maxLogLength bytes

                    }
                    catch (Exception e) {

                        Logger.log("RequestResponseInterceptor", "Failed to read data from buffer with exception: "
                            + e.getMessage(), Logger.FILE_ONLY);

                        bufferOutput = "Failed to retrieve meaningful data. An exception was "
                            + "probably caught during buffer parsing. Check "
                            + "RequestResponseInterceptor.";
                    }

                    Logger.doNetworkLog(bufferOutput, request.url().encodedPath());
                }

                Logger.doNetworkLog("--> END " + request.method()
                    + " (" + requestBody.contentLength() + "-byte body)", request
                    .url()
                    .encodedPath());
            }
            else {

                Logger.doNetworkLog("--> END " + request.method()
                    + " (binary " + requestBody.contentLength() + "-byte body omitted)", request.url()
                    .encodedPath());
            }
        }

        long startNs = System.nanoTime();
        Response response;

        try {

            response = chain.proceed(request);
        }
        catch (Exception e) {

            // Logged with an empty path, then rethrown to the caller.
            Logger.doNetworkLog("<-- HTTP FAILED: " + e, "");
            throw e;
        }

        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        // contentLength is -1 when unknown.
        String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";

        headersSuffix = "";

        if (shouldAddHeaders && response.headers().size() > 0) {
            headersSuffix = " HEADERS: " + headersForLog(response.headers());
        }

        String responseDetails = "<-- " + response.code() + ' ' + response.message() + ' '
            + response.request().url() + " (" + tookMs + "ms, " + bodySize + " body" + ')'
            + headersSuffix;

        Logger.doNetworkLog(responseDetails, response.request().url().encodedPath());

        BufferedSource source = responseBody.source();
        // Loads the whole body into memory, however large. Reads below use clone(), so the caller
        // still gets the full body.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();

        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            try {
                charset = contentType.charset(UTF8);
            }
            catch (UnsupportedCharsetException e) {

                Logger.doNetworkLog("Couldn't decode the response body; charset is likely malformed.",
                    response.request().url().encodedPath());

                Logger.doNetworkLog("<-- END HTTP", response.request().url().encodedPath());

                // With an undecodable charset, the body is not logged.
                return response;
            }
        }

        if (!isPlaintext(buffer)) {

            Logger.doNetworkLog("<-- END HTTP (binary " + buffer.size() + "-byte body omitted)", response
                .request()
                .url()
                .encodedPath());

            return response;
        }

        // Unknown length (-1) still logs the body; only a declared 0 skips it.
        if (contentLength != 0) {

            // log the body of the response

            if (response.request().url().encodedPath().equalsIgnoreCase("/api/users/current")) {

                Logger.doNetworkLog(
                    handleSensitiveDataForLog(buffer, charset, contentLength)
                    , response.request().url().encodedPath());
            }
            else {

                Buffer clone = buffer.clone();
                // Other bodies are cut to 2000 bytes.
                String result = clone.readString(Math.min(clone.size(), 2000) , charset);
                Logger.doNetworkLog(result, response.request().url().encodedPath());
            }
        }

        Logger.doNetworkLog("<-- END HTTP (" + buffer.size() + "-byte body)", response.request().url()
            .encodedPath());

        return response;
    }

    /**
     * @param pShouldAddHeaders set value to false unless headers are desired in output
     */
    public RequestResponseLogInterceptor setShouldAddHeadersToLog(boolean pShouldAddHeaders) {
        shouldAddHeaders = pShouldAddHeaders;
        return this;
    }
}
