/*
 * Stand-in for Realm's io.realm.RealmConfiguration (part of the plain-Java replacement of io.realm
 * in stubs/io/realm): which file a Realm lives in, under the app's files folder, with its schema
 * version, migration, model classes and encryption key.
 */
package io.realm;

import io.realm.annotations.RealmModule;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class RealmConfiguration {
    private final File directory;
    private final String name;
    private final long schemaVersion;
    private final RealmMigration migration;
    private final Set<Class<? extends RealmModel>> classes;
    private final byte[] key;
    private final boolean deleteIfMigrationNeeded;

    private RealmConfiguration(Builder b) {
        directory = b.directory;
        name = b.name;
        schemaVersion = b.schemaVersion;
        migration = b.migration;
        classes = Collections.unmodifiableSet(b.classes);
        key = b.key;
        deleteIfMigrationNeeded = b.deleteIfMigrationNeeded;
    }

    public String getPath() {
        return new File(directory, name).getAbsolutePath();
    }

    /** The classes of the configuration's modules; empty when it names none (then it takes any model). */
    public Set<Class<? extends RealmModel>> getRealmObjectClasses() {
        return classes;
    }

    public boolean shouldDeleteRealmIfMigrationNeeded() {
        return deleteIfMigrationNeeded;
    }

    long getSchemaVersion() {
        return schemaVersion;
    }

    RealmMigration getMigration() {
        return migration;
    }

    byte[] getEncryptionKey() {
        return key;
    }

    public static class Builder {
        private final File directory;
        private String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;
        private final Set<Class<? extends RealmModel>> classes = new LinkedHashSet<>();
        private byte[] key;
        private boolean deleteIfMigrationNeeded;

        public Builder() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = Realm.applicationContext.getFilesDir();
        }

        /**
         * Any name is taken here, null or empty included; Realm throws IllegalArgumentException
         * for those.
         */
        public Builder name(String filename) {
            name = filename;
            return this;
        }

        public Builder schemaVersion(long version) {
            if (version < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + version);
            }
            schemaVersion = version;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            // A null migration is accepted here; Realm throws IllegalArgumentException for it.
            this.migration = migration;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            classes.clear();
            addModule(baseModule);
            for (Object m : additionalModules) {
                addModule(m);
            }
            return this;
        }

        @SuppressWarnings("unchecked")
        private void addModule(Object module) {
            RealmModule annotation = module.getClass().getAnnotation(RealmModule.class);
            if (annotation == null) {
                throw new IllegalArgumentException(module.getClass().getCanonicalName() + " is not a RealmModule. Add @RealmModule to the class definition.");
            }
            for (Class<?> c : annotation.classes()) {
                classes.add((Class<? extends RealmModel>) c);
            }
        }

        public Builder encryptionKey(byte[] key) {
            if (key == null) {
                throw new IllegalArgumentException("A non-null key must be provided");
            }
            if (key.length != 64) {
                throw new IllegalArgumentException("The provided key must be 64 bytes. Yours was: " + key.length);
            }
            this.key = key.clone();
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            deleteIfMigrationNeeded = true;
            return this;
        }

        /** Compacting rewrites the file; this replacement writes it whole, compact, on each commit anyway. */
        public Builder compactOnLaunch() {
            return this;
        }

        public Builder compactOnLaunch(CompactOnLaunchCallback callback) {
            // The callback is ignored and never asked; Realm throws IllegalArgumentException for a
            // null callback.
            return this;
        }

        /** Realm would refuse writes on the UI thread otherwise; this replacement allows them either way. */
        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allow) {
            // Ignored here; with false, Realm throws when a query runs on the UI thread.
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
