// Stand-in for the voronoi-treemap library's PowerDiagram, which no registry here serves:
// only the members HeightMapFrame uses, with the geometry handed to JTS.
package kn.uni.voronoitreemap.diagram;

import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.locationtech.jts.awt.ShapeReader;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.triangulate.VoronoiDiagramBuilder;

import kn.uni.voronoitreemap.datastructure.OpenList;
import kn.uni.voronoitreemap.j2d.PolygonSimple;
import kn.uni.voronoitreemap.j2d.Site;

/**
 * Diagram of unweighted sites, which makes it the Voronoi diagram: each site's cell is the part of
 * the clip polygon nearer to it than to any other site; neighbours are sites whose cells share an
 * edge.
 */
public class PowerDiagram {

    private OpenList sites;
    private PolygonSimple clipPoly;

    public void setSites(OpenList sites) {
        this.sites = sites;
    }

    public void setClipPoly(PolygonSimple clipPoly) {
        this.clipPoly = clipPoly;
    }

    public void computeDiagram() {
        GeometryFactory factory = new GeometryFactory();
        Path2D closed = new Path2D.Double(clipPoly);
        closed.closePath();
        Geometry clip = ShapeReader.read(closed.getPathIterator(null), factory);

        List<Coordinate> points = new ArrayList<>();
        for (Site site : sites) {
            points.add(new Coordinate(site.x, site.y));
        }
        VoronoiDiagramBuilder builder = new VoronoiDiagramBuilder();
        builder.setSites(points);
        builder.setClipEnvelope(clip.getEnvelopeInternal());
        Geometry diagram = builder.getDiagram(factory);
        Map<Coordinate, Geometry> cellOfPoint = new HashMap<>();
        for (int i = 0; i < diagram.getNumGeometries(); i++) {
            Geometry cell = diagram.getGeometryN(i);
            cellOfPoint.put((Coordinate) cell.getUserData(), cell.intersection(clip));
        }

        List<Geometry> cells = new ArrayList<>();
        for (Site site : sites) {
            Geometry cell = cellOfPoint.get(new Coordinate(site.x, site.y));
            cells.add(cell);
            site.getNeighbours().clear();
            site.setPolygon(cell == null ? null : toPolygon(cell));
        }
        for (int i = 0; i < sites.size; i++) {
            for (int j = i + 1; j < sites.size; j++) {
                Geometry a = cells.get(i), b = cells.get(j);
                if (a != null && b != null && a != b && a.relate(b, "****1****")) {
                    sites.array[i].getNeighbours().add(sites.array[j]);
                    sites.array[j].getNeighbours().add(sites.array[i]);
                }
            }
        }
    }

    private static PolygonSimple toPolygon(Geometry cell) {
        PolygonSimple polygon = new PolygonSimple();
        for (Coordinate c : cell.getCoordinates()) {
            polygon.add(c.x, c.y);
        }
        return polygon;
    }
}
