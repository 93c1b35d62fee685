/*
 * Orders places by their great-circle distance from a fixed reference place, nearest first. As a
 * side effect, compare writes each computed distance back onto both places through setDistance,
 * then returns the two distances' difference as an int.
 */
package ua.com.wl.cooperspeople.model.entities.shops;

import java.text.DecimalFormat;
import java.util.Comparator;

import ua.com.wl.euronafta.model.entities.shops.PlaceEntity;

public class SortPlaces implements Comparator<PlaceEntity> {
    PlaceEntity currentLoc;

    public SortPlaces(PlaceEntity currentLoc) {
        this.currentLoc = currentLoc;
    }

    @Override
    public int compare(PlaceEntity placeOne, PlaceEntity placeTwo) {

        double lat1 = placeOne.getLatitudeDouble();
        double lon1 = placeOne.getLongitudeDouble();
        double lat2 = placeTwo.getLatitudeDouble();
        double lon2 = placeTwo.getLongitudeDouble();
        double dist1 = distance(currentLoc.getLatitudeDouble(), currentLoc.getLongitudeDouble(), lat1, lon1);
        double dist2 = distance(currentLoc.getLatitudeDouble(), currentLoc.getLongitudeDouble(), lat2, lon2);
        placeOne.setDistance(dist1);
        placeTwo.setDistance(dist2);
        // Both distances are already whole kilometres, so the difference is exact. For example, 12
        // km against 7 km gives 5, which sorts the second place first, and equal distances give 0.
        return (int) (dist1 - dist2);
    }

    // Haversine distance in whole kilometres
    public double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2.0) * Math.sin(dLat / 2.0)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2.0) * Math.sin(dLon / 2.0);
        double c = Math.asin(Math.sqrt(a)) * 2.0;
        // Earth radius in kilometres
        double radius = 6371;
        // DecimalFormat with "####" rounds half-even to a whole number, so 1234.6 km becomes
        // "1235". That string is parsed back to an integer and widened to double. The number of #
        // signs does not cap the digits.
        return Integer.valueOf(new DecimalFormat("####").format(radius * c));
    }
}
