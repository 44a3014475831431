/*
 * Maps profile names to directories under the app's files directory and tracks the current
 * profile, from whose config home ConfigurationService reads config.xml. The default profile keeps
 * its config in a separate private conf directory, while other profiles keep it in their own home.
 * selectProfile switches the current name, then reloads configuration and resets the logger. copy,
 * createProfile and createProfileFromBundle replace a profile's directory, either by copying
 * another profile or from a bundle file.
 */
package com.elrelia.mobile.asimov.core.services;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.io.IOUtils;
import com.elrelia.mobile.asimov.core.logger.LoggerImpl;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.FileFilterUtils;
import org.apache.commons.io.filefilter.IOFileFilter;

public class ProfileService extends AbstractComponent {

    public static final String DEFAULT_PROFILE_NAME = "default";
    public static final String DEFAULT_PLAYER_PROFILE_NAME = "default-player";
    /**
     * Subfolder of a copied profile that holds a snapshot of the default profile's conf directory.
     */
    private final static String ORIGINAL_CONF_DIR = "original_conf";

    /**
     * ConfigurationService and this service inject each other: it asks here for the config home,
     * and selectProfile asks it to reload.
     */
    @Inject
    ConfigurationService configurationService;

    @Inject
    LoggerImpl loggerImpl;

    private String currentProfileName = DEFAULT_PROFILE_NAME;

    public File getConfigHome() {
        return getConfigHome(currentProfileName);
    }

    public File getProfileHome() {
        if (currentProfileName == null) {
            init();
        }
        return getProfileHome(currentProfileName);
    }

    /**
     * For the default profile, Context.getDir returns the private conf directory, creating it if
     * needed; other profiles keep config.xml directly in their profile home.
     */
    public File getConfigHome(String profileName) {
        if (isDefaultProfile(profileName)) {
            return Application.getContextFromApplicationClass(). getDir("conf",0);
        } else {
            return getProfileHome(profileName);
        }
    }

    /**
     * Creates the directory on first use, for example <filesDir>/default-player.
     */
    public File getProfileHome(String profileName) {
        final File profileHome = new File(Application.getContextFromApplicationClass().getFilesDir(), profileName);
        if (!profileHome.exists()) {
            profileHome.mkdirs();
        }
        return profileHome;
    }

    /**
     * Formats in UTC with English month abbreviations, using the pattern yyyy-MMM-dd HH:mm:ss.
     */
    private String getUTCTimeFromDate(Date date) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss", Locale.ENGLISH);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(date);
    }

    private synchronized void init() {
        currentProfileName = DEFAULT_PROFILE_NAME;
    }

    private boolean isDefaultProfile(String profileName) {
        return DEFAULT_PROFILE_NAME.equals(profileName);
    }

    public void copy(String from, String to) {
        File source = getProfileHome(from);
        File target = getProfileHome(to);

        //delete the target directory if it exists
        if (target.exists()) {
            try {
                FileUtils.deleteDirectory(target);
            }
            catch (IOException ex) {
                ex.printStackTrace();
                CrashReporter.reportCrash(ex);
            }
        }

        /*
            Copy all files in directory, except logs, lock files, zip files
         */
        IOFileFilter filter = FileFilterUtils.notFileFilter(FileFilterUtils.or(
                FileFilterUtils.suffixFileFilter(".log"),
                FileFilterUtils.suffixFileFilter(".lck"),
                FileFilterUtils.suffixFileFilter(".zip")
        ));
        try {
            FileUtils.copyDirectory(source, target, filter);
            // Copying from the default profile also brings its conf files, which live outside the
            // profile home, into the target root and into original_conf, and writes tempData.json
            // with the target name and the current epoch milliseconds.
            if (isDefaultProfile(from)) {
                // save the "original conf" in this profile under directory "original_conf"
                FileUtils.copyDirectory(getConfigHome(from), target);
                File confDirectory = new File(target, ORIGINAL_CONF_DIR);
                confDirectory.mkdir();
                FileUtils.copyDirectory(getConfigHome(from), confDirectory);
                //temp json with the profile name and record start time
                FileUtils.writeStringToFile(new File(target, "tempData.json"), to + "\n"
                        + "Record start time:" + new Date().getTime());
            }

        } catch (IOException ex) {

            // Copy errors are reported, not thrown, so the target may be left partly filled.
            ex.printStackTrace();
            CrashReporter.reportCrash(ex);
        }
    }

    /**
     * Leaves an empty directory for the profile, deleting any existing content.
     */
    public void createProfile(String profileName) {
        try {
            File home = getProfileHome(profileName);
            if (home.exists()) {
                FileUtils.deleteDirectory(home);
            }
            home.mkdirs();
        } catch (IOException ex) {
            ex.printStackTrace();
            CrashReporter.reportCrash(ex);
        }
    }

    public void createProfileFromBundle(File source, String target) throws IOException {
        File targetHome = getProfileHome(target);
        if (targetHome.exists()) {
            FileUtils.deleteDirectory(targetHome);
        }
        // Copies from the bundle only when the directory was freshly created; a failed delete
        // throws IOException to the caller.
        if (targetHome.mkdirs()) {
            IOUtils.copyFromZip(source, targetHome);
        }
    }

    public File getProfileHomeDefault() {
        return getProfileHome(DEFAULT_PROFILE_NAME);
    }

    @Override
    protected boolean onStart() {
        init();
        return true;
    }

    @Override
    protected boolean onStop() {
        return true;
    }

    public void selectDefaultProfile() {
        selectProfile(DEFAULT_PROFILE_NAME);
    }

    /**
     * The name is set before reload, because reload resolves config.xml through getConfigHome for
     * the current profile.
     */
    public void selectProfile(String profileName) {
        currentProfileName = profileName;
        configurationService.reload();
        loggerImpl.reset();
    }
}
