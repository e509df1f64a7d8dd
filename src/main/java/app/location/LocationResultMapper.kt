package app.location

import com.google.android.gms.location.LocationResult
import com.renlelio.android.core.models.store.Location
import io.reactivex.rxjava3.functions.Function

class LocationResultMapper: Function<LocationResult, Location> {
    override fun apply(r: LocationResult): Location {
        val result = r
        // The newest fix is the last entry of locations; an empty list yields a default Location, never
        // null.
        val lastResultLocation=if(result.locations.isEmpty()) null else result.locations[result.locations.size - 1]
        return if(lastResultLocation!=null){
            Location(lastResultLocation.latitude,lastResultLocation.longitude)
        }else{
            Location()
        }
    }

    /**
     * apply keeps no state, so one shared instance serves every call.
     */
    companion object{
        val instance = LocationResultMapper()
    }
}
