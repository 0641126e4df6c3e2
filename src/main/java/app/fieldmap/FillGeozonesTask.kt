/*
 * Loads the geozone list from the documents API with a blocking execute call and turns each zone,
 * in ascending order, into an ItemData for c.geozoneItems. Zones with coordinates also yield a
 * center from computeCenter. Centers and items are then handed to AdapterSetupTask on the main
 * thread. onLoadCompleted is called once at the end, with "error fillDictionary" if any step
 * threw.
 */
package app.fieldmap

import android.util.Log
import com.google.android.gms.maps.model.LatLng
import farm.soft.field.works.helpers.runOnMain
import farm.soft.field.works.helpers.api.authorization.AuthHelper
import farm.soft.field.works.helpers.api.documents.ApiDocumentsCore
import filter.ItemData

internal class FillGeozonesTask(private val mapController: FieldMapViewModel) : () -> Unit {
    override fun invoke() {
        val c: FieldMapViewModel = mapController
        try {
            val helper = AuthHelper()
            val response = ApiDocumentsCore
                .getService()
                .getGeozones(helper.getValidAuthHeader())
                .execute()
            val resp = response.body()

            if (resp != null) {
                // A body with null data skips all processing but still reports "fillDictionary"
                // below, and geozoneItems keeps its old contents.
                resp.data?.let { rawData ->
                    val items = rawData.sortedBy { it.order }
                    val geoItemsData = arrayListOf<ItemData>()
                    val centers = arrayListOf<LatLng>()
                    // points is one buffer shared by every zone and cleared before each, so
                    // computeCenter only sees the current zone's coordinates.
                    val points = arrayListOf<LatLng>()

                    c.geozoneItems.clear()
                    for (itGeozone in items) {
                        val itemData = ItemData()
                        itemData.itemId = itGeozone.id
                        itemData.title = itGeozone.geozoneName
                        itemData.subtitle = itGeozone.area ?: ""

                        itGeozone.map?.iconFileUrl?.let {
                            itemData.status = "https:" + it
                        }

                        itGeozone.map?.coordinates?.let { serverCoordinates ->
                            val list = arrayListOf<LatLng>()
                            // children is the same list that the loop below fills, so the item
                            // holds every coordinate once the loop ends.
                            itemData.children = list

                            points.clear()
                            for (serverCoordinate in serverCoordinates) {
                                // A null lat or lng throws here and ends the whole load in the
                                // catch, while items already added to geozoneItems stay there.
                                val position =
                                    LatLng(
                                        serverCoordinate.lat!!,
                                        serverCoordinate.lng!!,
                                    )
                                list.add(position)
                                points.add(position)
                            }
                            // A zone with an empty coordinate list adds no center, so centers
                            // can be shorter than geoItemsData.
                            if (points.isNotEmpty()) {
                                val center = c.computeCenter(points)
                                centers.add(center)
                            }
                        }
                        c.geozoneItems.add(itemData)
                        geoItemsData.add(itemData)
                    }
                    // The centers are posted with 0 only when at least one zone had coordinates,
                    // but the item list is posted with 1 whenever data was present.
                    if (centers.isNotEmpty()) {
                        c.runOnMain(
                            AdapterSetupTask(c, centers, 0),
                        )
                    }

                    c.runOnMain(
                        AdapterSetupTask(geoItemsData, c, 1),
                    )
                }
            }
            val message = "fillDictionary"
            c.onLoadCompleted(message)
        } catch (e: Exception) {
            Log.d("LGG", e.message.toString())
            c.onLoadCompleted("error fillDictionary")
        }
    }
}
