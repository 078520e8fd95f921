/*
 * Declares a local store of sites that offers them as a plain list or as LiveData.
 */
package com.radiusnetworks.flybuy.sdk.data.site;

import androidx.lifecycle.LiveData;

import com.radiusnetworks.flybuy.sdk.data.room.domain.Site;

import java.util.List;

public interface LocalSitesRepository {
  LiveData getAllLiveData();
  List<Site> getAll();
}
