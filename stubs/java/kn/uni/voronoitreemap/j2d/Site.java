// Stand-in for the voronoi-treemap library's Site, which no registry here serves:
// only the members HeightMapFrame uses.
package kn.uni.voronoitreemap.j2d;

import java.util.ArrayList;
import java.util.List;

/**
 * A point of the diagram with its payload, and the cell and neighbours that PowerDiagram gives it.
 */
public class Site {

    public double x, y;
    private Object data;
    private PolygonSimple polygon;
    final List<Site> neighbours = new ArrayList<>();

    public Site(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public PolygonSimple getPolygon() {
        return polygon;
    }

    public void setPolygon(PolygonSimple polygon) {
        this.polygon = polygon;
    }

    public List<Site> getNeighbours() {
        return neighbours;
    }
}
