/*
 * Base for overlays that draw one filled, outlined polygon: the constructor closes the ring, adds
 * the polygon's options to the overlay options, and builds the single element, whose fill color
 * and stroke width the accessors read and set.
 */
package com.didi.hawaii.mapsdkv2.core.polygon;

import com.didi.hawaii.mapsdkv2.core.Overlay;
import com.didi.hawaii.mapsdkv2.core.Element;
import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.map.outer.model.LatLng;

/**
 * 多边形抽象类
 */
abstract class PolygonOverlay extends Overlay {

    private final PolygonElement polygon;

    protected PolygonOverlay(MapContext context, Overlay.Options opt, LatLng[] points,
                             final int fillColor, final float strokeWidth) {
        super(context, opt);

        // 将首点复制到尾部
        final LatLng[] closedPoints = new LatLng[points.length + 1];
        // Four input points give five stored points, with the last equal to the first; an empty
        // array throws at points[0].
        System.arraycopy(points, 0, closedPoints, 0, points.length);
        closedPoints[points.length] = points[0];

        PolygonElement.Options polygonOpt = new PolygonElement.Options();
        polygonOpt.setFillColor(fillColor);
        polygonOpt.setStrokeWidth(strokeWidth);
        polygonOpt.setPoints(closedPoints);
        // The options passed in are changed here, before the element is built from the same
        // options.
        opt.addElementOptions(polygonOpt);

        polygon = new PolygonElement(context, polygonOpt);
        // The overlay holds only this polygon.
        setElements(new Element[]{polygon});
    }

    public int getFillColor() {
        return polygon.getFillColor();
    }

    public void setFillColor(int color) {
        polygon.setFillColor(color);
    }

    public float getStrokeWidth() {
        return polygon.getStrokeWidth();
    }

    public void setStrokeWidth(float width) {
        polygon.setStrokeWidth(width);
    }
}
