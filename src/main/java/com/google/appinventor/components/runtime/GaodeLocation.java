package com.google.appinventor.components.runtime;

import com.amap.api.location.AMapLocationClient;

/** Finds the device's location through an AMap location client. */
class GaodeLocation {
    final AMapLocationClient locationClient;

    GaodeLocation(AMapLocationClient locationClient) {
        this.locationClient = locationClient;
    }
}
