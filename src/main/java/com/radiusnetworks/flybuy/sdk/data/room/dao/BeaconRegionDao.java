/*
 * Room DAO over the beacon_regions table: bulk insert, single and full delete, live and one-shot
 * lookups by order id, and a transactional read of each order together with its regions.
 */
package com.radiusnetworks.flybuy.sdk.data.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.radiusnetworks.flybuy.sdk.data.room.domain.BeaconRegion;
import com.radiusnetworks.flybuy.sdk.data.room.domain.OrderAndBeaconRegions;

import java.util.List;

/** Access to the beacon regions of the orders; implemented by {@link BeaconRegionDao_Impl}. */
@Dao
public interface BeaconRegionDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertAll(BeaconRegion... regions);

  @Delete
  void delete(BeaconRegion region);

  @Query("DELETE FROM beacon_regions")
  void deleteAll();

  @Query("SELECT * FROM beacon_regions")
  LiveData<List<BeaconRegion>> getAll();

  @Query("SELECT * FROM beacon_regions WHERE order_id = :orderId")
  LiveData<List<BeaconRegion>> getBeaconRegionsForOrder(int orderId);

  /**
   * Returns a plain List and runs on the calling thread, unlike the LiveData version above.
   */
  @Query("SELECT * FROM beacon_regions WHERE order_id = :orderId")
  List<BeaconRegion> findBeaconRegionsForOrder(int orderId);

  @Transaction
  @Query("SELECT * FROM orders")
  LiveData<List<OrderAndBeaconRegions>> getOrderAndBeaconRegions();
}
