// Stand-in for X5's GeolocationPermissionsCallback (com.tencent.smtt.export.external.interfaces):
// the answer to a page's request for the location.
package com.tencent.smtt.export.external.interfaces;

public interface GeolocationPermissionsCallback {

    void invoke(String origin, boolean allow, boolean retain);
}
