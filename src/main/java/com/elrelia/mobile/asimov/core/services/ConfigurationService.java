/*
 * Serves settings from a layered Apache Commons composite: the writable per-profile config.xml,
 * then the bundled internal-config.xml, then system properties, then each app.properties on the
 * class path, so the first layer holding a key wins. reload() rebuilds this stack from the current
 * profile's config home. Typed getters read the composite under the service lock, while
 * getProperty reads a CachedConfiguration that reload rebuilds and configurationChanged clears
 * when the external layer changes. Writes reach only the external layer, and setProperty also
 * saves it to disk.
 */
package com.elrelia.mobile.asimov.core.services;

import android.util.Log;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.error.ErrorCode;
import com.elrelia.mobile.asimov.core.error.ErrorException;
import com.elrelia.mobile.asimov.core.events.ConfigurationChangedEvent;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URL;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.commons.configuration.CompositeConfiguration;
import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.configuration.SystemConfiguration;
import org.apache.commons.configuration.XMLConfiguration;
import org.apache.commons.configuration.event.ConfigurationEvent;
import org.apache.commons.configuration.event.ConfigurationListener;
import org.apache.commons.configuration.tree.xpath.XPathExpressionEngine;
import org.apache.commons.io.IOUtils;

public class ConfigurationService extends AbstractComponent implements ConfigurationListener, Configuration {

    /**
     * Log tag for this service; loadSystemConfiguration writes the same literal directly.
     */
    private static final String LOG_TAG = "asimov.core";
    /**
     * Prefixes passed to dump, so the log shows whether the file was just written or just read.
     */
    private static final String sSave = "Save";
    private static final String sLoad = "Load";
    /**
     * Text of the config file last logged by dump; it is static, so it is shared by all instances,
     * and identical content is logged only as a short note.
     */
    private static String mDampContent;

    /* Composite of the external, internal and system configurations */
    private Configuration configuration;
    /**
     * Writable layer backed by config.xml; it is the only target of addProperty, clear,
     * clearProperty and save, and this service listens to its change events.
     */
    private XMLConfiguration externalConfiguration;
    /**
     * Path of config.xml in the profile's config home, set on each load and reused by save and
     * dump.
     */
    private File externalConfigXmlFile;
    /**
     * Read cache over the composite, used only by getProperty; it is replaced by reload and
     * setConfiguration and cleared after every completed external change.
     */
    private CachedConfiguration cachedConfiguration;
    /**
     * Supplies the config home directory of the current profile.
     */
    @Inject
    private ProfileService profileService;

    /**
     * Typed getters delegate to the composite under the instance lock, so they do not run while a
     * reload or write holds it; the primitive getters without a default throw
     * NoSuchElementException when no layer holds the key.
     */
    @Override
    public synchronized BigDecimal getBigDecimal(String key) {
        return configuration.getBigDecimal(key);
    }

    @Override
    public synchronized BigInteger getBigInteger(String key) {
        return configuration.getBigInteger(key);
    }

    @Override
    public synchronized boolean getBoolean(String key) {
        return configuration.getBoolean(key);
    }

    @Override
    public synchronized byte getByte(String key) {
        return configuration.getByte(key);
    }

    @Override
    public synchronized double getDouble(String key) {
        return configuration.getDouble(key);
    }

    @Override
    public synchronized float getFloat(String key) {
        return configuration.getFloat(key);
    }

    @Override
    public synchronized int getInt(String key) {
        return configuration.getInt(key);
    }

    @Override
    public synchronized Iterator<String> getKeys(String key) {
        return configuration.getKeys(key);
    }

    @Override
    public synchronized List<Object> getList(String key) {
        return configuration.getList(key);
    }

    @Override
    public synchronized long getLong(String key) {
        return configuration.getLong(key);
    }

    @Override
    public synchronized short getShort(String key) {
        return configuration.getShort(key);
    }

    @Override
    public synchronized String getString(String key) {
        return configuration.getString(key);
    }

    /**
     * Default-taking overloads return defaultValue when no layer holds the key.
     */
    @Override
    public synchronized BigDecimal getBigDecimal(String key, BigDecimal defaultValue) {
        return configuration.getBigDecimal(key, defaultValue);
    }

    @Override
    public synchronized BigInteger getBigInteger(String key, BigInteger defaultValue) {
        return configuration.getBigInteger(key, defaultValue);
    }

    @Override
    public synchronized boolean getBoolean(String key, boolean defaultValue) {
        return configuration.getBoolean(key, defaultValue);
    }

    @Override
    public synchronized byte getByte(String key, byte defaultValue) {
        return configuration.getByte(key, defaultValue);
    }

    @Override
    public synchronized double getDouble(String key, double defaultValue) {
        return configuration.getDouble(key, defaultValue);
    }

    @Override
    public synchronized float getFloat(String key, float defaultValue) {
        return configuration.getFloat(key, defaultValue);
    }

    @Override
    public synchronized int getInt(String key, int defaultValue) {
        return configuration.getInt(key, defaultValue);
    }

    @Override
    public synchronized Iterator<String> getKeys() {
        return configuration.getKeys();
    }

    @Override
    public synchronized List<Object> getList(String key, List<Object> defaultValue) {
        return configuration.getList(key, defaultValue);
    }

    @Override
    public synchronized long getLong(String key, long defaultValue) {
        return configuration.getLong(key, defaultValue);
    }

    @Override
    public synchronized short getShort(String key, short defaultValue) {
        return configuration.getShort(key, defaultValue);
    }

    @Override
    public synchronized String getString(String key, String defaultValue) {
        return configuration.getString(key, defaultValue);
    }

    @Override
    public synchronized Boolean getBoolean(String key, Boolean defaultValue) {
        return configuration.getBoolean(key, defaultValue);
    }

    @Override
    public synchronized Byte getByte(String key, Byte defaultValue) {
        return configuration.getByte(key, defaultValue);
    }

    @Override
    @SuppressWarnings("deprecation")
    public synchronized Double getDouble(String key, Double defaultValue) {
        return configuration.getDouble(key, defaultValue);
    }

    @Override
    @SuppressWarnings("deprecation")
    public synchronized Float getFloat(String key, Float defaultValue) {
        return configuration.getFloat(key, defaultValue);
    }



    @Override
    @SuppressWarnings("deprecation")
    public synchronized Long getLong(String key, Long defaultValue) {
        return configuration.getLong(key, defaultValue);
    }



    @Override
    @SuppressWarnings("deprecation")
    public synchronized Short getShort(String key, Short defaultValue) {
        return configuration.getShort(key, defaultValue);
    }

    /**
     * Creates or truncates the file with an empty <configuration> root, so XMLConfiguration can
     * parse it.
     */
    private void createConfigXmlFile() throws IOException
    {
        FileWriter fileWriter = new FileWriter(externalConfigXmlFile);
        fileWriter.append("<configuration>\n</configuration>");
        fileWriter.flush();
        // Only write errors surface as IOException; errors while closing are swallowed.
        IOUtils.closeQuietly(fileWriter);
    }

    @Inject
    private void internalInit() {
        reload();
    }

    /**
     * Called first by reload, so this layer outranks every other layer in the composite.
     */
    @SuppressWarnings("unchecked")
    private void loadExternalConfiguration(CompositeConfiguration compositeConfiguration) {
        try {
            // create external (persistent configuration).
            // this configuration is used to keep settings that users can change in the app.
            final File homeDir = profileService.getConfigHome();
            externalConfigXmlFile = new File(homeDir, "config.xml");
            // A missing file is created empty so the parse below succeeds on first run.
            if (externalConfigXmlFile.exists() == false) {
                createConfigXmlFile();
            }
            // Logs the raw file before parsing, so even an unparsable file appears in the log.
            dump(sLoad);
            try{
                externalConfiguration = new XMLConfiguration(externalConfigXmlFile);
            }
            catch (ConfigurationException ex) {
                // An unparsable file is overwritten with an empty root and parsed again, dropping
                // its settings; a second failure reaches the generic catch below.
                createConfigXmlFile();
                externalConfiguration = new XMLConfiguration(externalConfigXmlFile);
            }
            // With the XPath engine, keys in this layer use slash paths such as a/b rather than
            // dotted ones.
            externalConfiguration.setExpressionEngine(new XPathExpressionEngine());
            // Change events from this layer drive configurationChanged, which clears the cache and
            // posts a ConfigurationChangedEvent.
            externalConfiguration.addConfigurationListener(this);
            compositeConfiguration.addConfiguration(externalConfiguration);
        }
        catch (IOException e) {
            // I/O errors, such as failing to create the file, abort the load with an
            // ErrorException that reload catches.
            CrashReporter.reportCrash(e);
            throw new ErrorException(ErrorCode.InternalError, e.getMessage());
        }
        catch (Exception ex) {
            Log.wtf(LOG_TAG, ex.getMessage(), ex);
            CrashReporter.reportCrash(ex);
            // Any other failure leaves an empty in-memory XML layer that is not in the composite
            // and has no listener, so reads skip it while writes still target it.
            externalConfiguration = new XMLConfiguration();
        }
    }

    /**
     * Adds the bundled /internal-config.xml from the class path as the second layer; any failure
     * is reported and rethrown as an ErrorException.
     */
    private void loadInternalConfiguration(CompositeConfiguration compositeConfiguration) {
        try {
            // load internal configuration file into a separate instance
            final URL configFileUrl = ConfigurationService.class.getResource("/internal-config.xml");
            final XMLConfiguration internalConfiguration = new XMLConfiguration();
            internalConfiguration.setExpressionEngine(new XPathExpressionEngine());
            internalConfiguration.load(configFileUrl);
            // all configurations will be tried in order by the CompositeConfiguration
            compositeConfiguration.addConfiguration(internalConfiguration);
        } catch (Exception ex) {
            CrashReporter.reportCrash(ex);
            throw new ErrorException(ErrorCode.InternalError, ex.getMessage());
        }
    }

    /**
     * Adds system properties, then every app.properties the class loader returns, each as its own
     * layer in enumeration order.
     */
    @SuppressWarnings("unchecked")
    private void loadSystemConfiguration(CompositeConfiguration compositeConfiguration) {
        compositeConfiguration.addConfiguration(new SystemConfiguration());
        // app.properties resources looked up with a leading slash
        try {
            // Each lookup has its own try, so a failure in one still lets the other run; a failure
            // partway through a loop keeps the files already added.
            final List<URL> urls = Collections.list(
                    getClass().getClassLoader().getResources("/app.properties"));
            for (URL url : urls) {
                PropertiesConfiguration properties = new PropertiesConfiguration(url);
                compositeConfiguration.addConfiguration(properties);
            }
        } catch (Exception ex) {
            CrashReporter.reportCrash(ex);
            Log.e("asimov.core", "Error loading app.properties", ex);
        }

        // app.properties resources looked up without a leading slash
        try {
            final List<URL> urls = Collections.list(
                    getClass().getClassLoader().getResources("app.properties"));
            for (URL url : urls) {
                PropertiesConfiguration properties = new PropertiesConfiguration(url);
                compositeConfiguration.addConfiguration(properties);
            }
        } catch (Exception ex) {
            CrashReporter.reportCrash(ex);
            Log.e("asimov.core", "Error loading app.properties", ex);
        }
    }

    /**
     * addProperty, clear and clearProperty change only the external layer and do not save;
     * configurationChanged then clears the cache.
     */
    @Override
    public synchronized void addProperty(String key, Object value) {
        externalConfiguration.addProperty(key, value);
    }

    @Override
    public synchronized void clear() {
        // Clears user settings only; internal, system and app.properties values stay visible.
        externalConfiguration.clear();
    }

    @Override
    public synchronized void clearProperty(String key) {
        externalConfiguration.clearProperty(key);
    }

    /**
     * Each write on the external layer fires a before and an after event; only the after event is
     * handled, so the cache is cleared once the new value is in place.
     */
    @Override
    public void configurationChanged(ConfigurationEvent configurationEvent) {
        if (!configurationEvent.isBeforeUpdate()) {
            cachedConfiguration.clear();
            // fire a configuration update event
            ConfigurationChangedEvent.postEvent(
                    configurationEvent.getPropertyName(),
                    configurationEvent.getPropertyValue());
        }
    }

    @Override
    public synchronized boolean containsKey(String key) {
        return configuration.containsKey(key);
    }

    /**
     * Log the contents of the external configuration file if they changed since the last dump
     * @param prefix text put before the file path in the log
     */
    public void dump(String prefix)
    {
        // Returns before any I/O when the path is not resolved yet or the file was deleted, for
        // example by resetConfigs.
        if (externalConfigXmlFile == null) {
            Log.e(LOG_TAG, "Configuration file is null");
            return;
        }
        if ( ! externalConfigXmlFile.exists()) {
            Log.e(LOG_TAG, "Configuration file is missing");
            return;
        }
        Log.i(LOG_TAG, String.format("%s configuration file: %s", prefix, externalConfigXmlFile.getAbsolutePath()));

        String content = "";
        FileReader reader = null;
        try {
            reader = new FileReader(externalConfigXmlFile);
            content = IOUtils.toString(reader);
            // Logs the full text only when it differs from the last logged text.
            if (content != null && !content.equals(mDampContent)) {
                Log.i(LOG_TAG, content);
                mDampContent = content;
            } else {
                Log.i(LOG_TAG, "Same comfiguration file");
            }
        }
        catch(Exception ex) {
            // Read errors are logged and reported but not thrown, so dump cannot fail a load or
            // save.
            Log.e(LOG_TAG, "Read file exception. ", ex);
            CrashReporter.reportCrash(ex);
        }
        finally {
            IOUtils.closeQuietly(reader);
        }

    }

    @Override
    public synchronized Integer getInteger(String key, Integer defaultValue) {
        return configuration.getInteger(key, defaultValue);
    }

    @Override
    public synchronized Properties getProperties(String key) {
        return configuration.getProperties(key);
    }

    /**
     * Get a property value from the cached config
     * @param key
     */
    @Override
    public synchronized Object getProperty(String key) {
        return cachedConfiguration.getProperty(key);
    }

    /**
     * Get a property value from the actual config
     * @param key
     */
    public synchronized Object getPropertyFromActualConfig(String key) {
        // Bypasses the cache and returns the composite's current value.
        return configuration.getProperty(key);
    }

    @Override
    public synchronized String[] getStringArray(String key) {
        return configuration.getStringArray(key);
    }

    @Override
    public synchronized boolean isEmpty() {
        return configuration.isEmpty();
    }

    /**
     * Reloads again on start, reading config.xml of whatever profile is current at that moment.
     */
    @Override
    protected boolean onStart() {
        reload();
        return true;
    }

    @Override
    protected boolean onStop() {
        return true;
    }

    /**
     * Prints key names only, not values, to standard error.
     */
    public void printConfiguration() {
        @SuppressWarnings("unchecked")
        Iterator<String> keys = configuration.getKeys();
        while (keys.hasNext()) {
            String parameter = keys.next();
            System.err.println("Parameter: " + parameter);
        }
    }

    /**
     * Builds a fresh composite in priority order: external, internal, system and app.properties.
     */
    public synchronized void reload() {
        CompositeConfiguration compositeConfiguration = new CompositeConfiguration();
        try {
            // Missing keys yield null or the given default rather than an exception.
            compositeConfiguration.setThrowExceptionOnMissing(false);

            // external configuration config (a.k.a profile)
            loadExternalConfiguration(compositeConfiguration);

            // internal configuration (cannot be changed)
            loadInternalConfiguration(compositeConfiguration);

            loadSystemConfiguration(compositeConfiguration);

        } catch (Exception ex) {
            // A failing layer stops the ones after it; for example, if internal-config.xml fails,
            // the composite keeps only the external layer.
            Log.wtf(LOG_TAG, ex.getMessage(), ex);
            CrashReporter.reportCrash(ex);
        } finally {
            // The finally block installs the new composite and a new cache even when they are only
            // partly built.
            configuration = compositeConfiguration;
            cachedConfiguration = new CachedConfiguration(configuration);
        }
    }

    /**
     * Deletes config.xml of the current profile but leaves the loaded settings in memory; the next
     * reload finds no file and creates an empty one.
     */
    public void resetConfigs() {
        final File homeDir = profileService.getConfigHome();
        // A local File is used, so the field still holds its path for save and dump.
        File externalConfigXmlFile = new File(homeDir, "config.xml");
        if(externalConfigXmlFile.exists()) {
            externalConfigXmlFile.delete();
        }
    }

    /**
     * Persist the external configuration to its file.
     */
    public synchronized void save() {
        try {
            // Does nothing until a load has set both the layer and its path.
            if (externalConfiguration != null && externalConfigXmlFile != null) {
                // Creates missing parent directories before writing.
                if (!externalConfigXmlFile.exists()) {
                    File path = externalConfigXmlFile.getParentFile();
                    if (!path.exists()) {
                        path.mkdirs();
                    }
                }
                // update the actual configuration location (might be changed by profilre service)
                externalConfiguration.setFile(externalConfigXmlFile);
                externalConfiguration.save();
                dump(sSave);
            }
        } catch (ConfigurationException ex) {
            // Errors are logged and reported, then rethrown as ErrorException with the cause
            // attached.
            Log.wtf(LOG_TAG, ex.getMessage(), ex);
            CrashReporter.reportCrash(ex);
            throw new ErrorException(ErrorCode.InternalError, ex, ex.getMessage());
        }
    }

    /**
     * Replaces the composite and rebuilds the cache; the external layer and its file stay as they
     * are.
     */
    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
        cachedConfiguration = new CachedConfiguration(configuration);
    }

    /**
     * Changes only the write target; it is not added to the composite and gets no change listener
     * here.
     */
    public void setExternalConfiguration(XMLConfiguration externalConfiguration) {
        this.externalConfiguration = externalConfiguration;
    }

    /**
     * Writes the value to the composite, the cache and the external layer, then saves to disk; the
     * external write triggers configurationChanged, which clears the cache again and posts the
     * change event.
     */
    @Override
    public synchronized void setProperty(String key, Object value) {
        configuration.setProperty(key, value);
        cachedConfiguration.setProperty(key, value);
        externalConfiguration.setProperty(key, value);
        save();
    }

    /**
     * Prefix views are not offered; every call throws.
     */
    @Override
    public synchronized Configuration subset(String prefix) {
        throw new UnsupportedOperationException();
    }

}
