/*
 * Builds and caches java.util.logging loggers per tag, sets each one up from ConfigurationService
 * entries keyed by logger name, and writes records through them. Both print and isLoggable go
 * through getLogger. getLogger resolves the tag through tagsMapping and, on first use, calls
 * initLogger, which attaches a rotating FileHandler under the profile home directory. Tags without
 * their own configuration entries are folded onto the shared "default" logger. The two maps are
 * shared state guarded by a lock on the class. reset runs when the minLogLevel setting changes and
 * empties the cache, so each logger is rebuilt on its next use.
 */
package com.elrelia.mobile.asimov.core.logger;

import android.content.Intent;
import android.util.Log;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.events.BroadcastEventDispatcher;
import com.elrelia.mobile.asimov.core.events.BroadcastIntentListener;
import com.elrelia.mobile.asimov.core.events.ConfigurationChangedEvent;
import com.elrelia.mobile.asimov.core.services.ConfigurationService;
import com.elrelia.mobile.asimov.core.services.ProfileService;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

public class LoggerImpl implements BroadcastIntentListener {

    private static final String DEFAULT_LOGGER_TAG 		= "default";

    /**
     * Maps a requested tag to the tag actually used: the tag itself when it has its own
     * configuration, otherwise "default". reset does not clear it, so these aliases outlive a
     * reset.
     */
    private final Map<String,String> tagsMapping 		= new HashMap<String,String>();
    /**
     * Tags whose logger initLogger has already set up; removing a tag from this map forces
     * reconfiguration on the next lookup.
     */
    private final Map<String,Logger> loggerMapping 		= new HashMap<String,Logger>();

    @Inject
    ConfigurationService configurationService;
    @Inject
    BroadcastEventDispatcher broadcastEventDispatcher;

    @Inject
    ProfileService profileService;

    /**
     * Runs under the class lock, so map updates and handler setup in initLogger never overlap
     * between threads.
     */
    private Logger getLogger(String loggerTag) {
        synchronized(LoggerImpl.class) {
            String newTag = tagsMapping.get(loggerTag);
            if (newTag != null) {
                loggerTag = newTag;
            }

            Logger logger = LogManager.getLogManager().getLogger(loggerTag);
            // Re-initialises when LogManager no longer returns the logger or this cache lacks the
            // tag, as happens after reset.
            if (logger == null || !loggerMapping.containsKey(loggerTag)) {
                logger = initLogger(loggerTag);
                loggerMapping.put(loggerTag, logger);
            }
            
            return logger;
        }
    }
    
    /**
     * Called only from getLogger while the lock is held. Each setting is looked up first under the
     * tag's own entry, then under the default entry, then falls back to a hard-coded value. Any
     * exception during setup is sent to LogCat and the crash reporter, and the logger is still
     * returned, possibly without a file handler.
     */
    private Logger initLogger(String loggerTag) {
        Logger logger = Logger.getLogger(loggerTag);

        try {
            // Check if there is specific logger for loggerTag, if no, use the default one
            if (configurationService.getList(String.format("/logger[@name='%s']/*", loggerTag)).size() > 0) {
                tagsMapping.put(loggerTag, loggerTag);
            } else {
                // The map key is evaluated before the assignment, so the original tag maps to
                // "default" and loggerTag itself becomes "default" for every lookup below.
                tagsMapping.put(loggerTag, loggerTag = DEFAULT_LOGGER_TAG);
                logger = Logger.getLogger(DEFAULT_LOGGER_TAG);
            }

            String dir = configurationService.getString(String.format("/logger[@name='%s']/dir", loggerTag),
                                                        configurationService.getString("/logger[@name='default']/dir", null));

            String fileName = configurationService.getString(String.format("/logger[@name='%s']/fileNamePattern", loggerTag),
                                                             configurationService.getString("/logger[@name='default']/fileNamePattern", null));

            String formatterClassName = configurationService.getString(String.format("/logger[@name='%s']/formatterClass", loggerTag),
                                                                       configurationService.getString("/logger[@name='default']/formatterClass", DefaultLogFormatter.class.getName()));

            int limit = 0;
            int count = 0;
            // These two tags get a fixed rotation of 20,000,000 bytes per file and 6 files,
            // whatever the configuration says; other tags default to 10,000,000 bytes and 10
            // files.
            if(loggerTag.equalsIgnoreCase("asimov.trip-log")
                    || loggerTag.equalsIgnoreCase("asimov.network-calls-log")) {
            	limit = 20000000;
            	count = 6;
            }
            else {
                limit = configurationService.getInt(String.format("/logger[@name='%s']/maxFileSize", loggerTag),
                        configurationService.getInt("/logger[@name='default']/maxFileSize", 10000000));
                count = configurationService.getInt(String.format("/logger[@name='%s']/maxFilesCount", loggerTag),
                        configurationService.getInt("/logger[@name='default']/maxFilesCount", 10));
            }

            Formatter formatter;
            // The formatter is loaded by class name and built by the root injector, so it can
            // receive injected dependencies; a bad name ends up in the catch below.
            Class<?> formatterClass = getClass().getClassLoader().loadClass(formatterClassName);
            formatter = (Formatter) DI.getRootInjector().getInstance(formatterClass);

            // Without a configured dir no file handler is attached, and since parent handlers are
            // switched off below, the logger then has no output.
            if (dir != null) {
                File profileHome = profileService.getProfileHomeDefault();
                File path = new File(profileHome, dir);
                if (!path.exists()) {
                    path.mkdirs();
                }

                // Skips a second FileHandler when the logger already has one, as with several tags
                // sharing the default logger. The last constructor argument opens files in append
                // mode.
                if (path.exists() && path.isDirectory() && path.canWrite() && !isHandlerRegistered(logger, FileHandler.class)) { 
                    FileHandler fHandler = new FileHandler(path.getAbsolutePath() + File.separatorChar + fileName,
                                                           limit, count, true);                       
                    logger.addHandler(fHandler);
                    // A level value of 0 is below FINEST, so this handler passes every standard
                    // level and filtering is left to the logger.
                    fHandler.setLevel(Level.parse("0"));
                    fHandler.setFormatter(formatter);
                }
            }
        } catch (Exception e) {
        	Log.wtf("asimov", e); 
            CrashReporter.reportCrash(e);
        }
       
        try {
            // Stops records from also reaching the root logger's handlers.
            logger.setUseParentHandlers(false);
        } catch (SecurityException e) {
        	Log.wtf("asimov", e); 
            CrashReporter.reportCrash(e);
        }
        
        return logger;
    }

    /**
     * Guice calls this after field injection, so broadcastEventDispatcher is already set when the
     * listener registers.
     */
    @Inject
    private void internalInit() {
        broadcastEventDispatcher.addListener(this);
    }

    private boolean isHandlerRegistered(Logger logger, Class<?> type) {
        for (Handler handler : logger.getHandlers()) {
            if (type.isInstance(handler)) {
                return true;
            }
        }
        
        return false;
    }

    @Override
    public void broadcastIntentReceived(Intent intent) {
        ConfigurationChangedEvent changedEvent = ConfigurationChangedEvent.valueOf(intent);
        // Other configuration changes are ignored; only minLogLevel rebuilds the loggers.
        if (changedEvent != null && "minLogLevel".equals(changedEvent.getName())) {
            reset();
        }
    }

    /**
     * Resolving the logger may create it. If that fails, the error goes to LogCat and the crash
     * reporter, and logging is reported as enabled.
     */
    public boolean isLoggable(String loggerTag, Level level) {
        try {
            return getLogger(loggerTag).isLoggable(level);
        } catch(Throwable t) {
        	Log.wtf(loggerTag, t.getMessage(), t); // unexpected error, log to LogCat
        	CrashReporter.reportCrash(t);
        }
        
        // by default assume that logging is enabled
        return true;
    }

    /**
     * Returns false only when the lookup or the log call throws; a record below the logger's level
     * is dropped by log and still yields true.
     */
    public boolean print(String loggerTag, Level level, String msg, Throwable throwable) {
        try {
            getLogger(loggerTag).isLoggable(level);
            getLogger(loggerTag).log(level, msg, throwable);
            return true;
        } catch (Throwable t) {
        	Log.wtf(loggerTag, t.getMessage(), t); // unexpected error, log to LogCat
        	CrashReporter.reportCrash(t);
        	return false;
        }
    }

    public void reset() {
        synchronized(LoggerImpl.class) {
            // LogManager.reset removes and closes the handlers of all loggers, so file handlers
            // are created again on the next lookup.
            LogManager.getLogManager().reset();
            loggerMapping.clear();
        }
    }
}
