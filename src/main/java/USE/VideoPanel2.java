package USE;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import com.codeminders.ardrone.ARDrone;
import com.codeminders.ardrone.DroneVideoListener;

/**
 * Shows the drone's camera: registered as the drone's image listener, it paints each frame it
 * receives scaled to the panel.
 */
public class VideoPanel2 extends JPanel implements DroneVideoListener {

    private BufferedImage image;

    public void setDrone(ARDrone drone) {
        drone.addImageListener(this);
    }

    @Override
    public void frameReceived(int startX, int startY, int w, int h, int[] rgbArray, int offset, int scansize) {
        BufferedImage frame = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        frame.setRGB(0, 0, w, h, rgbArray, offset, scansize);
        image = frame;
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (image != null) {
            g.drawImage(image, 0, 0, getWidth(), getHeight(), null);
        }
    }
}
