// Stand-in for the AR.Drone and the position tracker that sets DroneData, which these machines lack.
// It opens no socket: its camera draws the simulated position, and move flies that position.
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.InetAddress;

import com.codeminders.ardrone.ARDrone;

import USE.DroneUI;
import USE.Commands2.DroneData;

public class StandInDrone extends ARDrone {

    /** Millimetres flown for a move of 1.0 on an axis. */
    static final float GAIN = 1000;
    static final int WIDTH = 320, HEIGHT = 240;

    public StandInDrone() {
        super(InetAddress.getLoopbackAddress(), 10000, 60000);
    }

    @Override
    public void connect() {
        Thread camera = new Thread(() -> {
            while (true) {
                sendFrame();
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "Stand-in camera");
        camera.setDaemon(true);
        camera.start();
    }

    private void sendFrame() {
        BufferedImage frame = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = frame.createGraphics();
        g.setColor(Color.darkGray);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.setColor(Color.white);
        g.drawString("x " + DroneData.x + "  y " + DroneData.y + "  z " + DroneData.z, 20, HEIGHT / 2);
        g.dispose();
        videoFrameReceived(0, 0, WIDTH, HEIGHT, frame.getRGB(0, 0, WIDTH, HEIGHT, null, 0, WIDTH), 0, WIDTH);
    }

    /** Flies the simulated drone along the axes as CommandProcessor gives them. */
    @Override
    public void move(float leftRight, float frontBack, float verticalSpeed, float yaw) {
        DroneData.x += leftRight * GAIN;
        DroneData.z += frontBack * GAIN;
        DroneData.y += verticalSpeed * GAIN;
    }

    public static void main(String[] args) throws IOException {
        new DroneUI(new StandInDrone()).start(args);
    }
}
