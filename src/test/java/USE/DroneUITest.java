/*
 * Exercises DroneUI with a drone addressed at loopback. It clicks VideoFrame's buttons, pushes
 * frames through the drone's video path and reads back the painted pixels. It also moves DroneData
 * while the timer flies the queued targets, and checks the usage line for bad arguments. The log
 * text is what most assertions read.
 */
package USE;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.image.BufferedImage;
import java.net.InetAddress;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.codeminders.ardrone.ARDrone;

import USE.Commands2.DroneData;

class DroneUITest {

    private static DroneUI ui() {
        return new DroneUI(new ARDrone(InetAddress.getLoopbackAddress(), 10000, 60000));
    }

    /**
     * Clicks each content-pane button whose text matches; doClick fires its action listeners
     * before returning.
     */
    private static void press(VideoFrame frame, String text) {
        for (Component c : frame.getContentPane().getComponents()) {
            if (c instanceof JButton && text.equals(((JButton) c).getText())) ((JButton) c).doClick();
        }
    }

    /**
     * Sends a one-colour 4x3 frame through the drone and paints the panel at 40x30 on the event
     * thread. It returns the centre pixel, which is the last frame the panel received, scaled up.
     */
    private static int shownColor(ARDrone drone, VideoPanel2 panel, Color color) throws Exception {
        int[] frame = new int[4 * 3];
        Arrays.fill(frame, color.getRGB());
        drone.videoFrameReceived(0, 0, 4, 3, frame, 0, 4);
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> {
            panel.setSize(40, 30);
            panel.paint(image.getGraphics());
        });
        return image.getRGB(20, 15);
    }

    @Test
    void connectShowsTheDroneFramesAndStopEndsThem() throws Exception {
        DroneUI ui = ui();
        VideoFrame frame = new VideoFrame(ui);
        VideoPanel2 panel = frame.getVideoPanel();

        press(frame, "Connect");
        assertEquals(Color.red.getRGB(), shownColor(ui.drone, panel, Color.red));
        press(frame, "Stop");
        // After Stop the blue frame never reaches the panel, so the earlier red frame is still
        // what gets painted.
        assertEquals(Color.red.getRGB(), shownColor(ui.drone, panel, Color.blue));
        assertEquals("Added imagelistener\nRemoved imagelistener\n", ui.log.getText());
    }

    private static void flyTo(DroneUI ui, float x, float y, float z, String expected) throws Exception {
        DroneData.x = x;
        DroneData.y = y;
        DroneData.z = z;
        // Polls every 100 ms, up to 50 times, while the timer's ticks compare the new position; on
        // failure the whole log is printed.
        for (int i = 0; i < 50 && !ui.log.getText().contains(expected); i++) Thread.sleep(100);
        assertTrue(ui.log.getText().contains(expected), ui.log.getText());
    }

    @Test
    void startFliesTheTargetsIntoTheHeightmapAndReportsTheCandidate() throws Exception {
        DroneUI ui = ui();
        ui.start(new String[] {"300", "0", "200", "900", "0", "600"});
        // The position is off by 10, 20 and 10 from the first target, within the tolerances the
        // processor test shows.
        flyTo(ui, 310, 20, 190, "Reached (300.0, 0.0, 200.0) at (310.0, 20.0, 190.0)");
        assertFalse(ui.log.getText().contains("candidate"));
        // The heightmap now has sites at (310, 190) and (900, 600) with elevations 20 and 0, and
        // both are expected to be candidates.
        flyTo(ui, 900, 0, 600, "Landing candidate: (310.0, 190.0)");
        assertEquals(2, HeightMapFrameTest.panel(ui.heightMap).getCandidates().size());
    }

    @Test
    void argumentsThatAreNotTriplesGiveTheUsage() throws Exception {
        DroneUI ui = ui();
        ui.start(new String[] {"300", "0"});
        assertTrue(ui.log.getText().startsWith("Usage: DroneUI x y z"));
        // The length check throws before the loop, so no target was queued.
        assertFalse(ui.processor.hasCommands());
        DroneUI other = ui();
        // Three arguments pass the length check, but "up" fails to parse.
        other.start(new String[] {"300", "0", "up"});
        assertTrue(other.log.getText().startsWith("Usage: DroneUI x y z"));
    }
}
