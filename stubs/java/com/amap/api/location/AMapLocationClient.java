// Stands in for the AMap location SDK's client (com.amap.api.location), which is not served here.
package com.amap.api.location;

public class AMapLocationClient {
    public void stopLocation() {
    }
}
