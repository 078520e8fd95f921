package com.seltatix.apps.nomnomstock.managers;

import android.app.IntentService;
import android.content.Intent;

import com.seltatix.apps.nomnomstock.NomNomApplication;

import logging.Logger;

/**
 * Runs on IntentService's worker thread, one intent at a time, so the download calls below may
 * block.
 */
public class DataDownloadService extends IntentService {
    public DataDownloadService() {
        super("DataDownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // Any exception from the download is caught and passed to Logger.e, so a failed sync never
        // crashes the service.
        try {
            // Skips the download when the application instance is not available.
            if (NomNomApplication.getInstance()!=null)
            DataSync.downloadData(DataSync.DataType.AccountStatus,DataSync.DataType.GiftCards, DataSync.DataType.Notifications,DataSync.DataType.RichMessages);
        }
        catch (Exception ex)
        {
            Logger.e(ex);
        }
    }

}
