/*
 * Grants both location permissions and enables the network provider with a last known fix west and
 * south of zero, so both coordinates are negative. Then it starts the location util and checks it
 * keeps both values with their signs.
 */
package com.vellara.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.dalvenix.core.app.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The last known place is kept for the hall's requests, wherever on the globe it is. */
@RunWith(RobolectricTestRunner.class)
public class LocationUtilTest {

    @Test
    public void aWesternAndSouthernPlaceIsKept() {
        shadowOf(BaseApp.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) BaseApp.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location place = new Location(LocationManager.NETWORK_PROVIDER);
        place.setLongitude(-58.3816);
        place.setLatitude(-34.6037);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, place);

        // The checks follow with no wait, so start must store the last known fix before it
        // returns.
        LocationUtil.INSTANCE.start();

        // Values are compared as strings, so both the minus sign and the four decimals must come
        // through unchanged.
        assertEquals("-58.3816", LocationUtil.getLongitude());
        assertEquals("-34.6037", LocationUtil.getLatitude());
    }
}
