/*
 * Decides whether a longitude/latitude point falls inside a fixed service area. The area is held
 * as a static list of polygons whose vertices are (lng, lat) pairs. The parameter-object overloads
 * first settle null input, a global-request flag and a missing current address. Otherwise they
 * pass the address coordinates to isInServiceArea(lng, lat), which runs one vertical ray cast over
 * every polygon. The static block fills the polygon data once, and every call shares it.
 */
package com.sdk.poibase;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GeoServiceAreaChecker {

    /**
     * A single polygon that the static block fills and then adds to polygons; both lists are
     * mutable statics shared by every call.
     */
    private static List<Pair<Double, Double>> polygon = new ArrayList<>();
    private static List<List<Pair<Double, Double>>> polygons = new ArrayList<>();

    static {
        polygon.add(new Pair<>(140.522690, 45.644768));
        polygon.add(new Pair<>(149.179916, 45.644768));
        polygon.add(new Pair<>(144.785385, 35.817813));
        polygon.add(new Pair<>(130.634995, 29.343875));
        polygon.add(new Pair<>(127.470932, 32.768800));
        polygons.add(polygon);
    }

    /**
     * Ray-casts the point against the configured service-area polygons.
     */
    public static boolean isInServiceArea(double lng, double lat) {
        return isPointInPolygons(lng, lat, polygons);
    }

    public static boolean isInServiceArea(AddressParam param) {
        if (param == null) {
            return false;
        }
        // A global request counts as inside without looking at any coordinate; the same holds in
        // the CommonParam overload.
        if (param.isGlobalRequest) {
            return true;
        }
        if (param.currentAddress != null) {
            return isInServiceArea(param.currentAddress.lng, param.currentAddress.lat);
        }
        return false;
    }
    public static boolean isInServiceArea(CommonParam param) {
        if (param == null) {
            return false;
        }
        if (param.isGlobalRequest) {
            return true;
        }
        if (param.currentAddress != null) {
            return isInServiceArea(param.currentAddress.lng, param.currentAddress.lat);
        }
        return false;
    }
    /**
     *  ray-casting 射线法判断点是否在多边形内
     * @param lng 点的x坐标
     * @param lat 点的y坐标
     * @param polygons 多边形的顶点坐标
     * @return 如果点在多边形内，则返回true
     */
    private static boolean isPointInPolygons(double lng, double lat, List<List<Pair<Double, Double>>> polygons) {
        boolean result = false;
        // Crossings from all polygons go into one set keyed by (lng, crossing latitude), so two
        // edges meeting at the same point, such as at a shared vertex, add one crossing, not two.
        Set<Pair<Double, Double>> interSections = new HashSet<>();
        for (List<Pair<Double, Double>> polygon : polygons) {
            int count = polygon.size();
            for (int i = 0; i < count; i++) {
                // j wraps to 0 on the last vertex, which closes the polygon with the edge back to
                // the first point without repeating it in the list.
                int j = i == count - 1 ? 0 : i + 1;
                double xj = polygon.get(j).first;
                double xi = polygon.get(i).first;
                double yj = polygon.get(j).second;
                double yi = polygon.get(i).second;
                // Skips edges the upward ray cannot hit: both ends at or below the point's
                // latitude, or the point's longitude outside the edge's longitude span, which is
                // the only case where the product is negative.
                if ((lat >= yi && lat >= yj) || ((xj - lng) * (lng - xi) < 0)) {
                    continue;
                }
                // Near-vertical edges are skipped, which also keeps the division below from
                // dividing by zero.
                if (Math.abs(xj - xi) < 0.0000001f) {
                    continue;
                }

                // Interpolates the edge's latitude at the point's longitude; e.g. edge
                // (0,0)→(10,10) and point (4,1) give (4·10 + 6·0)/10 = 4, which is above 1 and
                // within the edge's range, so it counts.
                double interSectionY = ((lng - xi) * yj + (xj - lng) * yi) / (xj - xi);
                if (interSectionY > lat && (yj - interSectionY) * (interSectionY - yi) >= 0)
                    interSections.add(new Pair<>(lng, interSectionY));
            }
        }
        // An odd number of distinct crossings above the point means inside; zero crossings,
        // including an empty polygon list, means outside.
        if (interSections.size() % 2 == 1) {
            result = true;
        }
        return result;
    }

    public static boolean isInSpecialArea(double lng, double lat) {
        return false;
    }
}
