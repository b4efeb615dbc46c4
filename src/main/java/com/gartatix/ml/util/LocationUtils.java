package com.gartatix.ml.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;

/**
 * The device's last known location and its city, through Android's LocationManager and Geocoder.
 */
public class LocationUtils {
    private static LocationUtils instance;
    private final Context context;
    private final Geocoder geocoder;

    private LocationUtils(Context context) {
        this.context = context;
        geocoder = new Geocoder(context);
    }

    /**
     * One instance per application.
     */
    public static LocationUtils getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new LocationUtils(app);
        }
        return instance;
    }

    /**
     * The last known location of any enabled provider, stored as SPUtils.LOCAL_J / LOCAL_W for the
     * nearby list; null when there is none or no permission.
     */
    public Location showLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    SPUtils.setParam(SPUtils.LOCAL_J, String.valueOf(location.getLongitude()));
                    SPUtils.setParam(SPUtils.LOCAL_W, String.valueOf(location.getLatitude()));
                    return location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return null;
    }

    /**
     * The locality of the location, e.g. 杭州市; null for a null location or an unknown place.
     */
    public String getCity(Location location) {
        if (location == null) {
            return null;
        }
        try {
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0).getLocality();
        } catch (IOException e) {
            return null;
        }
    }
}
