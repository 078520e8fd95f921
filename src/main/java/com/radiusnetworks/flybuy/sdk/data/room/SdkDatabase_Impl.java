/*
 * Implements the FlyBuy SDK database in the shape Room's processor produces, holding the schema
 * for the orders and beacon_regions tables. createOpenHelper gives Room an open helper whose
 * delegate creates or drops both tables. On open, the delegate records the database handle and
 * starts change tracking, so createInvalidationTracker must name the same tables. clearAllTables
 * empties both tables in one transaction off the main thread. beaconRegionDao lazily creates a
 * single DAO per database instance.
 */
package com.radiusnetworks.flybuy.sdk.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.radiusnetworks.flybuy.sdk.data.room.dao.BeaconRegionDao;
import com.radiusnetworks.flybuy.sdk.data.room.dao.BeaconRegionDao_Impl;

/**
 * The Room implementation of {@link SdkDatabase}, in the form Room's processor would give it: the
 * tables' schema, the open helper that creates them, the invalidation tracker and the DAO.
 */
public final class SdkDatabase_Impl extends SdkDatabase {
  private static final int VERSION = 1;

  /**
   * Room stores this value when the database is created and compares it on each later open. A
   * differing stored value makes the open fail, so it must change whenever the CREATE statements
   * change.
   */
  private static final String IDENTITY_HASH = "flybuy-sdk-orders-beacon-regions-v1";

  /**
   * The customer_ columns mirror CustomerInfo's fields and the site_geofence_ columns mirror
   * CircularRegion's. radiusMeters lands in site_geofence_radius because its column name is
   * radius. The many TEXT columns match the text form RoomConverters gives instants and UUIDs. The
   * boolean-like flags are INTEGER NOT NULL DEFAULT 0.
   */
  private static final String CREATE_ORDERS = "CREATE TABLE IF NOT EXISTS `orders` (`id` INTEGER NOT NULL, "
      + "`type` TEXT, `createdAt` TEXT, `arrivedAt` TEXT, `updatedAt` TEXT, `redeemedAt` TEXT, "
      + "`customerState` TEXT, `state` TEXT, `etaAt` TEXT, `displayName` TEXT, `displayDetail` TEXT, "
      + "`partnerIdentifier` TEXT, `redemptionCode` TEXT, `customerId` TEXT, `pickupType` TEXT, "
      + "`customerRatingValue` INTEGER, `customerRatingComments` TEXT, `pushToken` TEXT, "
      + "`alwaysShowVehicleInfoFields` INTEGER NOT NULL DEFAULT 0, "
      + "`customerNameEditingEnabled` INTEGER NOT NULL DEFAULT 0, "
      + "`pickupTypeSelectionEnabled` INTEGER NOT NULL DEFAULT 0, "
      + "`requireVehicleInfoIfVisible` INTEGER NOT NULL DEFAULT 0, "
      + "`curbsideLocalizedString` TEXT, `pickupLocalizedString` TEXT, "
      + "`locationTrackingEnabled` INTEGER NOT NULL DEFAULT 0, "
      + "`pickup_window_start` TEXT, `pickup_window_end` TEXT, "
      + "`site_id` INTEGER NOT NULL, `site_name` TEXT, `site_phone` TEXT, `site_streetAddress` TEXT, "
      + "`site_fullAddress` TEXT, `site_locality` TEXT, `site_region` TEXT, `site_country` TEXT, "
      + "`site_postalCode` TEXT, `site_latitude` TEXT, `site_longitude` TEXT, "
      + "`site_coverPhotoUrl` TEXT, `site_iconUrl` TEXT, `site_instructions` TEXT, "
      + "`site_description` TEXT, `site_partnerIdentifier` TEXT, `site_geofence_latitude` REAL, "
      + "`site_geofence_longitude` REAL, `site_geofence_radius` REAL, "
      + "`customer_name` TEXT, `customer_phone` TEXT, `customer_carType` TEXT, "
      + "`customer_carColor` TEXT, `customer_licensePlate` TEXT, PRIMARY KEY(`id`))";

  /**
   * order_id refers to orders only by value; no foreign key is declared, so deleting an order does
   * not remove its beacon regions.
   */
  private static final String CREATE_BEACON_REGIONS = "CREATE TABLE IF NOT EXISTS `beacon_regions` "
      + "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `major` INTEGER, "
      + "`minor` INTEGER, `order_id` INTEGER NOT NULL)";

  /**
   * volatile so a thread that sees a non-null value also sees the fully built DAO.
   */
  private volatile BeaconRegionDao _beaconRegionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL(CREATE_ORDERS);
        db.execSQL(CREATE_BEACON_REGIONS);
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops exactly the two tables createAllTables makes; IF EXISTS keeps a partly created
        // file from failing.
        db.execSQL("DROP TABLE IF EXISTS `orders`");
        db.execSQL("DROP TABLE IF EXISTS `beacon_regions`");
      }

      // Nothing runs after table creation; no seed rows are inserted.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the open database on the RoomDatabase base class before tracking starts, so
        // queries issued afterwards have a handle.
        mDatabase = db;
        // Installs the change triggers that the LiveData queries rely on.
        internalInitInvalidationTracker(db);
      }
    }, IDENTITY_HASH);
    // The configured factory opens the file named in config, with RoomOpenHelper as its callback
    // so version and identity checks and table creation go through the delegate above.
    return config.sqliteOpenHelperFactory.create(
        SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The table names must match those in the CREATE statements, or change notifications for a
    // table will not reach its observers.
    return new InvalidationTracker(this, "orders", "beacon_regions");
  }

  @Override
  public void clearAllTables() {
    // SdkDatabase's builder does not allow main-thread queries, so calling this on the main thread
    // throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // endTransaction in finally rolls back unless setTransactionSuccessful was reached, so a
    // failure in either delete leaves both tables unchanged.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `orders`");
      _db.execSQL("DELETE FROM `beacon_regions`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public BeaconRegionDao beaconRegionDao() {
    // Double-checked locking: the second null check under the lock makes concurrent first calls
    // share one BeaconRegionDao_Impl instead of each building its own.
    if (_beaconRegionDao == null) {
      synchronized (this) {
        if (_beaconRegionDao == null) {
          _beaconRegionDao = new BeaconRegionDao_Impl(this);
        }
      }
    }
    return _beaconRegionDao;
  }
}
