/*
 * Supplies the Realm migration for the calibration store at schema version CURRENT_VERSION. Every
 * instance equals every other and shares one hash code, so instances are interchangeable wherever
 * they are compared.
 */
package com.elrelia.mobile.asimov.be.ed.gfp.accCalibration;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class RealmAccCalibMigration implements RealmMigration {
  // always increase number when changing schema !!!!
  public static final int CURRENT_VERSION = 6;

  private final int initialVersion;

  public RealmAccCalibMigration() {
    this.initialVersion = 1337;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    RealmAccCalibMigration that = (RealmAccCalibMigration) o;

    return true;
  }

  @Override
  public int hashCode() {
    return initialVersion;
  }

  @Override
  public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    RealmSchema schema = realm.getSchema();
  }
}
