/*
 * Static helpers for file writing on app and public storage, unpacking zipped assets, reading
 * assets as text, picking a device identifier, and querying system state such as foreground
 * status, Bluetooth and mail apps. Most helpers get their Context from
 * Application.getContextFromApplicationClass(), so that application object must be set up before
 * they run; the rest take a Context from the caller. The only shared state is DATA_LOCK, which
 * only appendStringToFile uses. Most failures are caught and either printed or ignored, so callers
 * learn of them only through a false, null or empty result, or a file that is missing or partly
 * written.
 */
package com.elrelia.mobile.asimov.utilities;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.core.error.ErrorCode;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.IOUtils;

/**
 * Some utils for other app's basic actions
 */

public class SystemUtils {

    /**
     * Leading and trailing slashes let this segment be concatenated directly between a public base
     * directory path and a subfolder name.
     */
    public final static String ELRELIA_ROOT_FOLDER = "/Elrelia/";

    /**
     * Zero-length array used only as a monitor, so appends from different threads in this process
     * do not interleave.
     */
    private static final Object[] DATA_LOCK = new Object[0];

    /**
     * Returns true only when the write finished; a null file, an existing file that can't be
     * written, or any IOException gives false.
     */
    public static boolean appendStringToFile(String text, File file) {
        boolean bResult = false;
        try {
            synchronized (DATA_LOCK) {
                if (file != null && (!file.exists() || file.canWrite())) {
                    // createNewFile does nothing when the file exists, and FileWriter in append
                    // mode keeps the existing content, writing in the platform default charset.
                    file.createNewFile();
                    BufferedWriter buf = new BufferedWriter(new FileWriter(file, true), 1024/* buffer size */);
                    buf.write(text);
                    buf.close();
                    bResult = true;
                }
            }
        } catch (IOException e) {
        }
        return bResult;
    }

    /**
     * commit() writes synchronously, so the preferences are cleared on disk and in the in-memory
     * cache before the backing XML file is deleted.
     */
    @SuppressLint("ApplySharedPref")
    public static void clearAndDeleteSharedPreferencesByFileName(final Context context, final String fileName) {

        try {
            // The shared_prefs directory sits beside the files directory, under the app's data
            // directory.
            File dir = new File(context.getFilesDir().getParent() + "/shared_prefs/");
            String[] children = dir.list();
            if (null != children) {
                for (String child : children) {

                    // fileName must include the .xml extension because it is compared, ignoring
                    // case, with the directory listing; only the first match is handled before
                    // returning.
                    if (child.equalsIgnoreCase(fileName)) {
                        context.getSharedPreferences(child.replace(".xml", ""), Context.MODE_PRIVATE).edit().clear().commit();

                        new File(dir, child).delete();
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Extracts every entry of a zip asset into the target folder; any IOException ends extraction
     * silently, so a partial extraction is possible.
     */
    public static void copyZipFromAssetsSubFolderToOtherFolder(
            AssetManager manager,
            String pathAssetsSubFolder,
            String zipFileName,
            String otherFolderWherePutTheUnZippedFile) {

        // For example, "data" and "maps.zip" give the asset path "data/maps.zip".
        String zipAssetPath = pathAssetsSubFolder + '/' + zipFileName;
        try (InputStream is = manager.open(zipAssetPath);
             ZipInputStream zStream = new ZipInputStream(new BufferedInputStream(is))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];

            while ((entry = zStream.getNextEntry()) != null) {
                String name = entry.getName();

                // The path is built with Uri.Builder and then read back with getPath(), which
                // returns it decoded, joining the target folder and the entry name.
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("file");
                builder.appendPath(otherFolderWherePutTheUnZippedFile);
                builder.appendPath(name);
                Uri uri = builder.build();

                String pathToSave = uri.getPath();

                // File entries are written without creating parent directories, so each nested
                // file's folder must already exist or come from an earlier directory entry.
                if (entry.isDirectory()) {
                    File dir = new File(pathToSave);
                    dir.mkdirs();
                } else {
                    try (FileOutputStream fout = new FileOutputStream(pathToSave)) {
                        int numBytesRead;
                        // Reads on the zip stream return only the current entry's bytes and give
                        // -1 at its end; the 8 KB buffer is reused for every entry.
                        while ((numBytesRead = zStream.read(buffer)) != -1) {
                            fout.write(buffer, 0, numBytesRead);
                        }
                        fout.close();
                    }
                    zStream.closeEntry();
                }
            }
            zStream.close();
        } catch (IOException e) {
        }
    }

    /**
     * Any exception, including Play services being unavailable or the call running on the main
     * thread, leaves the result null.
     */
    public static String getAdvertisingId() {
        String advertisingId = null;
        try {
            Context context = Application.getContextFromApplicationClass();
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            advertisingId = adInfo.getId();
        } catch (Exception e) {
        }

        return advertisingId;
    }

    /**
     * Returns null when the device has no Bluetooth adapter.
     */
    private static String getBluetoothMacAddress() {
        String bluetoothMacAddress = null;

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return bluetoothMacAddress;
        }
        bluetoothMacAddress = bluetoothAdapter.getAddress();
        return bluetoothMacAddress;
    }

    public static double getDoubleFromLongInNanoSeconds(long timeInNanoSec) {
        // Whole seconds come from long division and the fraction from the remainder, which keeps
        // precision for large values: 2,500,000,000 ns gives 2 + 0.5 = 2.5.
        return (timeInNanoSec / 1000000000L) + ((timeInNanoSec % 1000000000L) / (double) 1000000000);
    }

    /**
     * Tries the sources in order Android ID, advertising ID, Bluetooth MAC, Wi-Fi MAC, moving on
     * only while the current ID is null or empty; the last attempt is kept even if it is still
     * empty.
     */
    public static MobileUniqueEntity getMobileUniqueDeviceId() {
        MobileUniqueEntity mobileUniqueEntity = new MobileUniqueEntity();
        mobileUniqueEntity.setmDeviceId(Settings.System.getString(Application.getContextFromApplicationClass().getContentResolver(), Settings.Secure.ANDROID_ID));
        // Each source sets its own type code (5, then 2, 3 and 4), so the type always names the
        // source of the stored ID.
        mobileUniqueEntity.setmDeviceIdType(5);

        if (TextUtils.isEmpty(mobileUniqueEntity.getDeviceId())) {
            mobileUniqueEntity.setmDeviceId(getAdvertisingId());
            mobileUniqueEntity.setmDeviceIdType(2);
        }

        if (TextUtils.isEmpty(mobileUniqueEntity.getDeviceId())) {
            mobileUniqueEntity.setmDeviceId(getBluetoothMacAddress());
            mobileUniqueEntity.setmDeviceIdType(3);
        }

        if (TextUtils.isEmpty(mobileUniqueEntity.getDeviceId())) {
            mobileUniqueEntity.setmDeviceId(getWifiMacAddress());
            mobileUniqueEntity.setmDeviceIdType(4);
        }

        Logger.log("SystemUtils", "For unique ID we are using type: " + mobileUniqueEntity.getDeviceIdTypeAsString(), Logger.DEBUG);

        return mobileUniqueEntity;
    }

    public static File getPublicDocumentsStorageDir(String folderName, String subjectFolder, String fileName) {
        // This resolves to Documents/Elrelia/<folderName>/<subjectFolder>/<fileName>. Missing
        // folders and an empty file are created, and an existing file is kept untouched. If
        // creation fails, the error is only logged, so the returned File may not exist.
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS) + ELRELIA_ROOT_FOLDER + folderName, subjectFolder);
        // Make sure the path directory exists.
        file.mkdirs();
        file = new File(file, fileName);
        try {
            if (!file.exists())
                file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }

    /**
     * Returns the Downloads/Elrelia/<subjectFolder> directory; the result of mkdirs is ignored, so
     * the directory may not exist.
     */
    public static File getPublicDownloadsStorageDir(String subjectFolder) {
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS) + ELRELIA_ROOT_FOLDER + subjectFolder);
        // Make sure the path directory exists.
        file.mkdirs();
        return file;
    }

    /**
     * Returns a file named fileName in the app cache directory, creating it empty if missing; a
     * creation failure is only printed.
     */
    public static File getTempDir(String fileName) {
        Context context = Application.getContextFromApplicationClass();
        File file = context.getCacheDir();
        file = new File(file, fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Returns null only when there is no WifiManager; otherwise it returns the reported MAC and
     * also prints it through ErrorCode.Info.
     */
    public static String getWifiMacAddress() {
        WifiManager wifiManager = (WifiManager) Application.getContextFromApplicationClass().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            String macAddress = wifiManager.getConnectionInfo().getMacAddress();
            ErrorCode.Info.print("macAddress:" + macAddress);
            return macAddress;
        }
        return null;
    }

    /**
     * Open app information screen in settings
     **/
    public static void goToAppInfoSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // NO_HISTORY keeps the settings screen out of the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // A package: URI with this app's name selects this app's details page.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * True only when an adapter exists and is enabled.
     */
    public static boolean isBluetoothAvailable() {
        boolean result = false;
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            //Bluetooth is enabled
            result = true;
        }

        return result;
    }

    public static boolean isInForeground() {
        boolean inForeground = false;
        Context context = Application.getContextFromApplicationClass();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = null;
        if (am != null) {
            appProcesses = am.getRunningAppProcesses();
        }
        if (appProcesses == null) {
            return inForeground;
        }
        // Processes are matched on the app's process name, which is the package name unless the
        // manifest sets another.
        final String packageName = context.getApplicationInfo().processName;
        // only the first process with the app's name is checked
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)) {
                inForeground = appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                break;
            }
        }
        return inForeground;
    }

    /**
     * The message/rfc822 type matches apps that send email; true when at least one activity
     * handles it.
     */
    public static boolean isMailClientPresent(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent testIntent = new Intent(Intent.ACTION_SEND);
        testIntent.setType("message/rfc822");
        return packageManager.queryIntentActivities(testIntent, 0).size() != 0;
    }

    /**
     * Returns an empty string on any failure; the bytes are decoded with the platform default
     * charset.
     */
    public static String readToStringFromAssetFolder(String pathInAssetFolder) {
        String t = "";
        try {
            Context context = Application.getContextFromApplicationClass();
            byte[] data;
            try (InputStream assetStream = context.getAssets().open(pathInAssetFolder)) {
                data = IOUtils.toByteArray(assetStream);
            }
            t = new String(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * The drawable must have a positive intrinsic size, or createBitmap throws before any file is
     * opened.
     */
    public static void vectorDrawableToPng(Context context, int drawableId, File saveToFile) {
        Drawable drawable = context.getResources().getDrawable(drawableId);

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        FileOutputStream fileOut = null;
        try {
            fileOut = new FileOutputStream(saveToFile, false);
            // PNG is lossless, so the quality value 100 is ignored; any write failure is
            // swallowed.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOut);
            fileOut.flush();
        } catch (Exception e) {
        } finally {
            if (fileOut != null) {
                try {
                    fileOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * file is the target directory; the bytes replace any existing file named fileName inside it.
     */
    public static void writeByteArrayToFile(byte[] bytes, File file, String fileName) {
        try (FileOutputStream fos = new FileOutputStream(file.getPath() + "/" + fileName)) {
            fos.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the file and returns true on success, or false for a null file or an IOException.
     */
    public static boolean writeStringAsFile(String fileContents, File file) {
        if (file != null) {
            try {
                BufferedWriter out = new BufferedWriter(new FileWriter(file), 1024  /*buffer size*/);
                out.write(fileContents);
                out.close();
            } catch (IOException e) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    public static void writeToFile(String data, String baseDir) {
        PrintWriter out = null;
        try {
            // baseDir is a path prefix that gets ".txt" appended, so "/sdcard/log" writes
            // "/sdcard/log.txt".
            out = new PrintWriter(new OutputStreamWriter(new BufferedOutputStream(new FileOutputStream(baseDir + ".txt")), "UTF-8"));
            out.println(data);
        } catch (java.io.UnsupportedEncodingException | java.io.FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                out.flush();
                out.close();
            }

            // Runs in finally, so the message is printed even when opening the file failed.
            System.out.println("File written to base dir: " + baseDir + ".txt");
        }
    }

    /**
     * Replaces the file's content with data followed by a line separator; any exception is only
     * printed.
     */
    public static void writeToFileAndroid(File file, String data) {
        try {
            FileOutputStream fos = new FileOutputStream(file);
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(fos));
            bufferedWriter.write(data);
            bufferedWriter.newLine();

            bufferedWriter.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
