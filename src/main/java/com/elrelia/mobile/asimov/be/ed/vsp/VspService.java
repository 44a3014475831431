package com.elrelia.mobile.asimov.be.ed.vsp;

import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Base64;

import com.google.inject.Inject;
import com.google.inject.internal.Nullable;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.error.ErrorCode;
import com.elrelia.mobile.asimov.core.services.ProfileService;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.thoughtworks.xstream.XStreamException;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackInputStream;
import java.util.Arrays;
import java.util.Locale;
import java.util.Scanner;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.jdeferred.Deferred;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

/**
 * Finds a VSP profile in assets, local storage or on the server, then pushes its settings into
 * Configurator and event detection.
 */
public class VspService {

	private static final String TAG = "VspService"; 
	/**
	 * The external and internal load methods take this lock and then call loadVsp, which also
	 * locks this instance.
	 */
	private Object mLockMe = new Object();


	private Vsp vspToUse = null;


	/**
	 * When vspProfileNew holds -1, the assets and local storage lookups are skipped.
	 */
	public static final int VSP_PROFILE_UNCHANGED_DEFAULT_VALUE = -1;

	public static final String ASSETS_VSP_DIR = "vsp";

	@Inject
	private VSPDrivingEventDetection mVspDrivingEventDetection;
	@Inject
	private ProfileService profileService;

	/**
	 * Never throws. Any parse failure is logged and reported, and null is returned.
	 */
	private Vsp isValidVsp(byte[] data) {
		try {
			VspSerializer vspSerializer = new VspSerializer();
			return vspSerializer.readFromXML(new InputStreamReader(new ByteArrayInputStream(data)));
		} catch (Exception e) {
			ErrorCode.Error.print("Unable to read VSP", e);
			CrashReporter.reportCrash(e);
			return null;
		}
	}

	public boolean saveVsp(byte[] data) throws IOException {
		Vsp vsp = isValidVsp(data);
		if (vsp == null) {
			return false;
		}
		// The file is written before any config change. If the write throws, vspProfileNew keeps
		// its old value.
		FileUtils.copyInputStreamToFile(new ByteArrayInputStream(data), getVspFile(vsp.id));
		Configurator config = Configurator.get();
		config.updateConfigurationAndSyncToDB("vspProfileNew", vsp.id);
		Dal.getInstance().onRemoteVSPParameterReceived("ProfileId", String.valueOf(vsp.id));
		// This also writes profileVersion, so both config keys end up holding the new id.
		loadVsp2Prefs(vsp);

		return true;
	}

	private Vsp isValidVsp(String data) {
		try {
			VspSerializer vspSerializer = new VspSerializer();
			return vspSerializer.readFromXML(data);
		} catch (Exception e) {
			ErrorCode.Error.print("Unable to read VSP", e);
			CrashReporter.reportCrash(e);
			return null;
		}
	}

	public boolean saveVsp(String data) throws IOException {
		Vsp vsp = isValidVsp(data);
		if (vsp == null) {
			return false;
		}
		FileUtils.writeStringToFile(getVspFile(vsp.id), data);
		Configurator config = Configurator.get();
		config.updateConfigurationAndSyncToDB("vspProfileNew", vsp.id);
		Dal.getInstance().onRemoteVSPParameterReceived("ProfileId", String.valueOf(vsp.id));
		loadVsp2Prefs(vsp);

		return true;
	}

	/**
	 * Each key is written and synced on its own. An exception partway through leaves the earlier
	 * keys already updated. All five settings sections must be non-null.
	 */
	private void applyVspParameters(AsimovSettings asimovSettings) {

		Configurator config = Configurator.get();
        
        /* Acceleration */

		config.updateConfigurationAndSyncToDB("vspAccelerationMinDuration", asimovSettings.vspAcceleration.minDuration);
		config.updateConfigurationAndSyncToDB("vspAccelerationMinEndSpeed", asimovSettings.vspAcceleration.minEndSpeed);
		config.updateConfigurationAndSyncToDB("vspAccelerationMinGpsSpeedChange", asimovSettings.vspAcceleration.minGpsSpeedChange);


        /* Braking */

		config.updateConfigurationAndSyncToDB("vspBrakingMinDurationForGpsFilter", asimovSettings.vspBraking.minDurationForGpsFilter);
		config.updateConfigurationAndSyncToDB("vspBrakingMinGpsSpeedChange", asimovSettings.vspBraking.minGpsSpeedChange);

        /* Lane Change */

		config.updateConfigurationAndSyncToDB("vspLaneChangeMaxThreshold", asimovSettings.vspLaneChange.maxThreshold);
		config.updateConfigurationAndSyncToDB("vspLaneChangeMidThresholdSpeed", asimovSettings.vspLaneChange.midThresholdSpeed);
		config.updateConfigurationAndSyncToDB("vspLaneChangeMinThreshold", asimovSettings.vspLaneChange.minThreshold);
		config.updateConfigurationAndSyncToDB("vspLaneChangeSecondHalfThreshold", asimovSettings.vspLaneChange.secondHalfThreshold);
		config.updateConfigurationAndSyncToDB("vspLaneChangeThresholdChangeFactor", asimovSettings.vspLaneChange.thresholdChangeFactor);

        /* Threshold Level */

		config.updateConfigurationAndSyncToDB("thresholdLevelVertical0", asimovSettings.thresholdLevel.vertical0);
		config.updateConfigurationAndSyncToDB("thresholdLevelVertical1", asimovSettings.thresholdLevel.vertical1);
		config.updateConfigurationAndSyncToDB("thresholdLevelVertical2", asimovSettings.thresholdLevel.vertical2);


        /* Vibration Threshold */

		config.updateConfigurationAndSyncToDB("vibrationThresholdDriving", asimovSettings.vibrationThreshold.driving);
		config.updateConfigurationAndSyncToDB("vibrationThresholdIgnition", asimovSettings.vibrationThreshold.ignition);

	}

	/**
	 * Calls deferred object when using promise.
	 */
	private void callDeferredObject(@Nullable Deferred<Vsp, Void, Void> defObj, Vsp vsp) {
		// A null deferred is ignored. A null vsp rejects and a non-null vsp resolves.
		if (defObj != null) {
			if (vsp == null) {
				defObj.reject(null);
			} else {
				defObj.resolve(vsp);
			}
		}
	}

    /**
     * Skips a leading UTF-8 byte order mark, if any.
     */
    private static InputStream checkForUtf8BOMAndDiscardIfAny(InputStream inputStream) throws IOException {
        // The capacity of 3 lets all three bytes be pushed back when they are not a BOM.
        PushbackInputStream pushbackInputStream = new PushbackInputStream(
                new BufferedInputStream(inputStream), 3);
        byte[] bom = new byte[3];
        if (pushbackInputStream.read(bom) != -1) {
            if (!(bom[0] == (byte) 0xEF && bom[1] == (byte) 0xBB
                    && bom[2] == (byte) 0xBF)) {
                pushbackInputStream.unread(bom);
            }
        }
        return pushbackInputStream;
    }

	/**
	 * Converts an InputStream instance into a String.
	 */
	static String convertStreamToString(InputStream is) {
		// The "\\A" delimiter makes the whole stream one token. An empty stream gives "".
		Scanner s = new Scanner(is).useDelimiter("\\A");
		return s.hasNext() ? s.next() : "";
	}

	/**
	 * Decompresses an array of bytes into a byte array.
	 */
	private byte[] decompress(byte[] input) throws DataFormatException {
		// The input must be a complete zlib stream. The loop ends when the inflater reports it
		// has finished, and throws if the stream ends early.
		Inflater inflater = new Inflater();
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[512];
		inflater.setInput(input);

		try {
			while (!inflater.finished()) {
				int count = inflater.inflate(buffer);
				if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
					throw new DataFormatException("Incomplete zlib stream");
				}
				outputStream.write(buffer, 0, count);
			}
		} finally {
			inflater.end();
		}

		return outputStream.toByteArray();
	}

	/**
	 * For example, profile 12 maps to vsp_12.xml under the "default" profile home. profileService
	 * is fetched from the root injector if injection has not set it.
	 */
	private File getVspFile(int vspProfile) {

		String vspFilename = "vsp_" + vspProfile + ".xml";
		if (profileService == null) {
			profileService = DI.getRootInjector().getInstance(ProfileService.class);
		}
		String PATH = profileService.getProfileHome("default") + "/" + vspFilename;
		Logger.log(TAG, "VspService vspFilename - " + PATH);

		return new File(profileService.getProfileHome("default"), vspFilename);
	}


	/**
	 * retrieves the VSP from server
	 *
	 * @param vspProfile - VSP profile version
	 */
	private Vsp getVspFromNet(final int vspProfile, @Nullable final Deferred<Vsp, Void, Void> deferredObject) {
		// The return value is whatever vspToUse holds when getVsp returns. onSuccess below
		// replaces it.
		Dal.getInstance().getVsp(vspProfile, new Dal.OuterNetworkCallback() {
			@Override
			public void onFail(Throwable throwable) {
				callDeferredObject(deferredObject, null);
				Logger.log(TAG, "Server returned Vsp as NULL. Might be due to no COMM", Logger.DEBUG);
			}

			@Override
			public void onSuccess(Object o) {
				// The payload is Base64 text of zlib-compressed VSP XML.
				String zippedVsp = (String) o;
				if (!TextUtils.isEmpty(zippedVsp)) {
					byte[] vspData = Base64.decode(zippedVsp, Base64.DEFAULT);
					try {
						byte[] unpackedVspData = decompress(vspData);// unpack

						// A profile obtained for later use (a deferred is given) is only saved.
						Vsp vsp = saveExternalVsp(unpackedVspData, deferredObject == null);
						// This is assigned even when vsp is null, which clears any earlier value.
						vspToUse = vsp;

						if (vsp != null) {
							// For loadVsp, saveExternalVsp has already written the file and
							// vspProfileNew. This step applies the settings and profileVersion.
							if (deferredObject == null) loadVsp2Prefs(vspToUse);
							callDeferredObject(deferredObject, vspToUse);
							Logger.log(TAG, String.format(Locale.ENGLISH, "Saved VSP profile version %d to device local storage", vspProfile), Logger.DEBUG);
						} else {
							callDeferredObject(deferredObject, null);
							Logger.log(TAG, String.format(Locale.ENGLISH, "Failed to load VSP, invalid format?(profile version %d)", vspProfile), Logger.DEBUG);
						}
					} catch (Exception e) {
						callDeferredObject(deferredObject, null);
						Logger.log(TAG, "Failed to save VSP with exception: " + e.getMessage(), Logger.DEBUG);
					}
				} else {
					callDeferredObject(deferredObject, null);
					Logger.log(TAG, "Server returned Vsp as NULL. Might be due to no COMM", Logger.ERROR);
				}
			}
		});

		return vspToUse;
	}

	/**
	 * Loads the VSP file from assets folder.
	 */
	private Vsp loadVspFromAssets(int vspProfile) {
		Vsp vsp = null;

		VspSerializer vspSerializer = new VspSerializer();

		// Assets use "vsp/12.xml", while local storage uses "vsp_12.xml".
		String vspFilename = String.format("%s/%s", ASSETS_VSP_DIR, vspProfile + ".xml");

		InputStream vspInputStream = null;

		try {
			AssetManager assetManager = Application.getContextFromApplicationClass().getAssets();

			// check if the vsp file exists in the folder
			if (Arrays.binarySearch(assetManager.list(ASSETS_VSP_DIR), vspProfile + ".xml") >= 0) {
				vspInputStream = assetManager.open(vspFilename);
				// A leading BOM is dropped before the reader hands the text to XStream.
				vspInputStream = checkForUtf8BOMAndDiscardIfAny(vspInputStream);
				vsp = vspSerializer.readFromXML(new InputStreamReader(vspInputStream));
			}

		} catch (IOException e) {
			Error.VspReadingFailed.print(e);
			CrashReporter.reportCrash(e);
			return null;
		} catch (XStreamException e) {
			Logger.log(TAG, "Invalid XML reading VSP file from assets - " + vspFilename,
					Logger.DEBUG);
			CrashReporter.reportCrash(e);
			return null;
		} finally {
			IOUtils.closeQuietly(vspInputStream);
		}

		return vsp;
	}

	/**
	 * Loads the VSP, fetching it from the server if it is not on the device.
	 */
	public boolean externalVspLoad() {
		synchronized (mLockMe) {
			Vsp vsp = loadVsp(true);
			if (vsp != null) {
				return true;
			}
			return false;
		}
	}

	public void externalVspReset() {
		mVspDrivingEventDetection.resetVsp();
	}

	public Vsp getVspToUse() {
		return vspToUse;
	}

	/**
	 * Method returns VSP from internal storage
	 */
	public Vsp internalVspLoad() {
		synchronized (mLockMe) {
			Vsp vsp = loadVsp(false);
			if (vsp != null) {
				return vsp;
			}
			return null;
		}
	}

	/**
	 * Loads the VSP once requested from server to local folder. Also parses the profile to match event detection settings.
	 */
	public synchronized Vsp loadVsp(boolean requiredVspFromNet) {
		Vsp vsp = null;

		ErrorCode.Info.print("start load VSP");

		Configurator config = Configurator.get();
		int vspProfile = config.getInteger("vspProfileNew");

		// Lookup order is assets, then local storage, then the server if requested, then the
		// default profile from assets.
		if (vspProfile != VSP_PROFILE_UNCHANGED_DEFAULT_VALUE) {

			// first look in assets folder
			vsp = loadVspFromAssets(vspProfile);
			if(vsp == null){
				// Try to get VSP from local storage
				vsp = loadVspFromLocalStorage(vspProfile);
				if(vsp == null){
					Logger.log(TAG, "loadVsp 2 loadVspFromLocalStorage failed");
				}
			}
		}

		if (vsp == null && requiredVspFromNet) { // if no vsp on device

			// check if vsp in server and download vsp to disk
			vsp = getVspFromNet(vspProfile, null);
			if(vsp == null){
				Logger.log(TAG, "loadVsp 3 getVspFromNet vsp: failed");
			}
		}

		if(vsp == null) {
			// profileVersionDefault is the last fallback. If it is missing as well, the method
			// returns null without touching prefs.
			vsp = loadVspFromAssets(config.getInteger("profileVersionDefault"));
			if(vsp == null){
				Logger.log(TAG, "loadVsp 4 loadVspFromAssets vsp: failed");
			}
		}

		if (vsp == null) {
			Logger.log(TAG, "Cannot find default VSP profile ||| end load VSP (1)");
			return null;
		}

		loadVsp2Prefs(vsp);
		Logger.log(TAG, "end load VSP", Logger.DEBUG);
		return vsp;
	}

	/**
	 * Method used to load the Vsp to Asimov preferences.
	 */
	public void loadVsp2Prefs(Vsp vsp) {
		// apply parameters
		applyVspParameters(vsp.getAsimovSettings());

		// load event tree to use
		mVspDrivingEventDetection.updateVsp(vsp.getEventTree(), vsp.id);

		// sync VSP Profile id with DB
		Configurator config = Configurator.get();
		config.updateConfigurationAndSyncToDB("profileVersion", vsp.id);
	}

	public Vsp loadVspFromLocalStorage(int vspProfile){
		Vsp vsp = null;

        VspSerializer vspSerializer = new VspSerializer();

        FileInputStream vspInputStream = null;
        File vspFile = getVspFile(vspProfile);

        try {
            // check if the vsp file exists in the folder
            if (vspFile.exists() && vspFile.length() != 0) {
                vspInputStream = new FileInputStream(vspFile);
                vsp = vspSerializer.readFromXML(new InputStreamReader(vspInputStream));
            } else {
                return null;
            }
        } catch (SecurityException e) {
            Logger.log(TAG, "Permission error while reading VSP file", Logger.DEBUG);
            CrashReporter.reportCrash(e);
            return null;
        } catch (XStreamException e) {
            Logger.log(TAG, "Invalid XML reading VSP file from local storage - " + vspFile.getAbsolutePath(),
                    Logger.DEBUG);
            CrashReporter.reportCrash(e);
            return null;
        } catch (Exception e) {
            Error.VspReadingFailed.print(e);
            CrashReporter.reportCrash(e);
            return null;
        } finally {
            IOUtils.closeQuietly(vspInputStream);
        }

        return vsp;
    }

    /**
     * Tries to obtain the VSP object defined by profile number of profileVersion, from assets, local storage
     * or the server.
     *
     * @return promise resolved with the Vsp, or rejected if the server could not provide it.
     */
    public Promise<Vsp, Void, Void> obtainVspProfileForLaterUse(int profileVersion) {
        Deferred<Vsp, Void, Void> deferredObject = new DeferredObject<Vsp, Void, Void>();

        // For -1 the returned promise is neither resolved nor rejected here.
        if(profileVersion != VSP_PROFILE_UNCHANGED_DEFAULT_VALUE) {
            Vsp vsp = loadVspFromAssets(profileVersion);
            if (vsp == null) {
                // Try to get VSP from local storage
                vsp = loadVspFromLocalStorage(profileVersion);
                if(vsp != null) {
                    callDeferredObject(deferredObject, vsp);
                } else {
                    getVspFromNet(profileVersion, deferredObject);
                }
            } else {
                callDeferredObject(deferredObject, vsp);
            }
        }

        return deferredObject.promise();
    }

    /**
     * Validates the VSP data, saves it to local storage and, if setAsNew, sets its id as the new
     * VSP profile.
     *
     * @return the parsed VSP object, or null if the data is invalid
     */
    public Vsp saveExternalVsp(byte[] vspData, boolean setAsNew) throws IOException {
        Vsp vsp = isValidVsp(vspData);
        if (vsp != null) {
            FileUtils.copyInputStreamToFile(new ByteArrayInputStream(vspData), getVspFile(vsp.id));
            Configurator config = Configurator.get();
            if (setAsNew) config.updateConfigurationAndSyncToDB("vspProfileNew", vsp.id);
        }

        return vsp;
	}

}
