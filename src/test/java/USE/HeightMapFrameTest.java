/*
 * Checks which heightmap sites HeightMapFrame reports as landing candidates. A site is expected to
 * qualify when each Voronoi neighbour's elevation, after rounding, is within 300 of its own.
 * Candidate cells are expected to be filled green, the others white, with black edges.
 */
package USE;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import kn.uni.voronoitreemap.j2d.Site;

class HeightMapFrameTest {

    /**
     * Takes the first content-pane component as the panel; DroneUITest also uses this.
     */
    static HeightMapFrame.HeightMapPanel panel(HeightMapFrame frame) {
        return (HeightMapFrame.HeightMapPanel) frame.getContentPane().getComponent(0);
    }

    @Test
    void candidatesFollowTheNeighbourRuleAndAreFilledGreen() {
        HeightMapFrame frame = new HeightMapFrame();
        // Three sites in a row: the outer two are not neighbours.
        frame.addPoint(200, 500, 0);
        frame.addPoint(700, 500, 300.0004); // rounds to 300.0: a difference of exactly 300 passes
        frame.addPoint(1200, 500, 700.4);

        HeightMapFrame.HeightMapPanel panel = panel(frame);
        // Only the first site qualifies: its single neighbour is 300 higher, while the other two
        // sites are 400 apart.
        assertEquals(1, panel.getCandidates().size());
        Site candidate = frame.getCandidate();
        assertEquals(200, candidate.getX());
        assertEquals(500, candidate.getY());

        panel.setSize(1550, 1075);
        BufferedImage image = new BufferedImage(1550, 1075, BufferedImage.TYPE_INT_RGB);
        panel.paint(image.getGraphics());
        assertEquals(Color.green.getRGB(), image.getRGB(100, 200));
        assertEquals(Color.white.getRGB(), image.getRGB(700, 200));
        assertEquals(Color.white.getRGB(), image.getRGB(1300, 200));
        // Pixel x 450 lies halfway between the sites at 200 and 700, where their cells meet.
        assertEquals(Color.black.getRGB(), image.getRGB(450, 200)); // the cell edge between the first two
    }

    @Test
    void aLoneSiteIsACandidateAndFarNeighboursLeaveNone() {
        HeightMapFrame frame = new HeightMapFrame();
        frame.addPoint(400, 400, 50);
        assertEquals(400, frame.getCandidate().getX());

        frame.addPoint(900, 700, 351.0004);
        // After rounding, the elevations differ by 301, just over 300, so neither site qualifies
        // and getCandidate throws.
        assertThrows(IndexOutOfBoundsException.class, frame::getCandidate);
    }
}
