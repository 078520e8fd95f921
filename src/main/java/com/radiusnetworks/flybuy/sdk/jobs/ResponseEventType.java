/*
 * Lists the three outcomes a job response can report: failure, success or no connection.
 */
package com.radiusnetworks.flybuy.sdk.jobs;

import androidx.annotation.Keep;

@Keep
public enum ResponseEventType {
  FAILED,
  SUCCESS,
  NO_CONNECTION
}
