/*
 * Supplies device location to an emitter of type s_2. When fine location permission is granted,
 * requestLocation starts fused location updates through a LocationUpdateCallback built on this
 * repository and the emitter. emitLastLocation wraps a single Location in a LocationResult, or
 * passes LocationNotAvailableException to emitter.b when it is null. toModelLocation turns a
 * result into the app's latitude and longitude model, and isLocationEnabled checks the system
 * providers.
 */
package com.renlelio.android.data.repository.location;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import app.modules.common.data.source.callback.LocationUpdateCallback;
import app.modules.common.data.source.context.ContextHolder;

import java.util.ArrayList;

import w.b.s_2;

public class LocationRepository {

    public static class LocationNotAvailableException extends RuntimeException {
        public LocationNotAvailableException() {
            super("Location unavailable");
        }
    }

    public final ContextHolder contextHolder;
    public final LocationManager locationManager;
    public final h.k.a.d.h.a fusedLocationClient;

    public LocationRepository(ContextHolder contextHolder,
                              LocationManager locationManager,
                              h.k.a.d.h.a fusedLocationClient) {
        this.contextHolder = contextHolder;
        this.locationManager = locationManager;
        this.fusedLocationClient = fusedLocationClient;
    }

    public final boolean isLocationEnabled() {
        // True when either the network or the GPS provider is enabled; other providers are not
        // consulted.
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public void requestLocation(LocationRequest locationRequest, s_2<LocationResult> emitter) throws Exception {
        // Only ACCESS_FINE_LOCATION is checked, so a grant of coarse location alone takes the
        // error branch.
        if (s.j.e.a.a(contextHolder.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.b(locationRequest, new LocationUpdateCallback(this, emitter), null);
        } else {
            emitter.b(new RuntimeException("Permission is not given"));
        }
    }

    public static void emitLastLocation(LocationRepository locationRepository,
                                        Location location, s_2<LocationResult> emitter) {
        if (location == null) {
            emitter.b(new LocationNotAvailableException());
        } else {
            // Example: a non-null fix becomes a LocationResult holding a one-element list, which
            // is passed to emitter.c.
            ArrayList<Location> locations = new ArrayList<>();
            locations.add(location);
            final LocationResult locationResult = new LocationResult(locations);
            emitter.c(locationResult);
        }
    }

    public static com.renlelio.android.model.Location toModelLocation(LocationResult locationResult) throws Exception {
        // Only the latitude and longitude of the Location from l() are copied; other fields, such
        // as accuracy, are dropped.
        Location location = locationResult.l();
        return new com.renlelio.android.model.Location(location.getLatitude(), location.getLongitude());
    }

}
