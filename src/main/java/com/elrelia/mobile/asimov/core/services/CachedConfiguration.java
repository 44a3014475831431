package com.elrelia.mobile.asimov.core.services;

import org.apache.commons.configuration.Configuration;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers the values read from a configuration, so repeated reads of a key skip the lookup
 * through the composite layers. A key that has no value is remembered as absent too.
 */
public class CachedConfiguration {

	private final Configuration configuration;
	private final Map<String, Object> cache = new HashMap<String, Object>();

	public CachedConfiguration(Configuration configuration) {
		this.configuration = configuration;
	}

	public synchronized Object getProperty(String key) {
		if (cache.containsKey(key)) {
			return cache.get(key);
		}
		Object value = configuration.getProperty(key);
		cache.put(key, value);
		return value;
	}

	public synchronized void setProperty(String key, Object value) {
		cache.put(key, value);
	}

	public synchronized void clear() {
		cache.clear();
	}
}
