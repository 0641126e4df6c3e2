/*
 * Builds Google Maps tile addresses under ApiCore.baseUrl(), all 256 pixels square: two layers
 * whose address is just their path plus zoom/x/y, and a track layer that adds the ids last passed
 * to setTrackIds as a query.
 */
package app.fieldmap

import com.google.android.gms.maps.model.UrlTileProvider
import farm.soft.field.works.helpers.api.ApiCore
import java.net.URL

/** Tiles of the land plots, their names and the chosen tracks, served under the API base address. */
class MapTileProviders {
    private var trackIds = ""

    @JvmField
    val landTileProvider = TilesAt("tiles/land")

    @JvmField
    val landNameTileProvider = TilesAt("tiles/land-names")

    @JvmField
    val trackTileProvider = object : UrlTileProvider(256, 256) {
        // While no ids are set this returns null, so no track tile is fetched and the layer stays
        // empty until setTrackIds gets a non-empty string.
        override fun getTileUrl(x: Int, y: Int, zoom: Int): URL? =
            if (trackIds.isEmpty()) null else URL("${ApiCore.baseUrl()}tiles/tracks/$zoom/$x/$y.png?trackIds=$trackIds")
    }

    fun setTrackIds(ids: String) {
        trackIds = ids
    }

    class TilesAt(private val path: String) : UrlTileProvider(256, 256) {
        override fun getTileUrl(x: Int, y: Int, zoom: Int): URL = URL("${ApiCore.baseUrl()}$path/$zoom/$x/$y.png")
    }
}
