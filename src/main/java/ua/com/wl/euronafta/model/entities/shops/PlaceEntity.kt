/*
 * Stores a shop's coordinates as text and parses them to doubles on every read.
 */
package ua.com.wl.euronafta.model.entities.shops

class PlaceEntity(var shopId: Int, var latitude: String, var longitude: String) {

    var distance: Double = 0.0

    /**
     * Throws NumberFormatException when the stored text is not a number.
     */
    val latitudeDouble: Double
        get() = latitude.toDouble()

    val longitudeDouble: Double
        get() = longitude.toDouble()
}
