// Stand-in for the voronoi-treemap library's PolygonSimple, which no registry here serves:
// only the members HeightMapFrame uses.
package kn.uni.voronoitreemap.j2d;

import java.awt.geom.Path2D;

/**
 * A polygon given point by point; as a Shape it can be filled and drawn.
 */
public class PolygonSimple extends Path2D.Double {

    public void add(double x, double y) {
        if (getCurrentPoint() == null) {
            moveTo(x, y);
        } else {
            lineTo(x, y);
        }
    }
}
