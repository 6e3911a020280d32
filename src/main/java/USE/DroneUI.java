/*
 * Reads the command-line arguments as x y z target triples and queues them in the processor. It
 * opens the log, video and heightmap windows, then connects the drone, and a Swing timer sends the
 * processor's next move every 100 ms. When a target is reached, the reached position goes into the
 * heightmap and the log. After the last target, the heightmap's landing candidate is logged, or a
 * line saying there is none.
 */
package USE;

import java.io.IOException;
import java.net.InetAddress;

import com.codeminders.ardrone.ARDrone;

import USE.Commands2.Command2;
import USE.Commands2.CommandProcessor;
import kn.uni.voronoitreemap.j2d.Site;

/**
 * Main window with the log; holds the drone, opens the video and heightmap windows and flies the
 * targets given as x y z triples, each reached target becoming a heightmap point.
 */
public class DroneUI extends javax.swing.JFrame {

    ARDrone drone;
    final CommandProcessor processor = new CommandProcessor();
    final HeightMapFrame heightMap = new HeightMapFrame();

    public DroneUI(ARDrone drone) {
        initComponents();
        this.drone = drone;
    }

    public void println(String line) {
        log.append(line + "\n");
    }

    public void start(String[] args) throws IOException {
        setVisible(true);
        new VideoFrame(this).setVisible(true);
        heightMap.setVisible(true);
        try {
            // A count that is zero or not a multiple of three throws here, so it takes the same
            // usage path as a value that Float.parseFloat rejects. For example, "300 0" fails this
            // check and "300 0 up" fails when parsing "up".
            if (args.length == 0 || args.length % 3 != 0) throw new NumberFormatException();
            for (int i = 0; i < args.length; i += 3) {
                processor.addCommand(new Command2(Float.parseFloat(args[i]), Float.parseFloat(args[i + 1]),
                        Float.parseFloat(args[i + 2])));
            }
        } catch (NumberFormatException e) {
            println("Usage: DroneUI x y z [x y z ...] (-1 leaves an axis alone)");
            // Returning skips connect and the timer, so the windows stay open but nothing is
            // flown.
            return;
        }
        drone.connect();
        // The timer is never stopped; once the queue is empty, fly just returns on each tick.
        new javax.swing.Timer(100, evt -> fly()).start();
    }

    private void fly() {
        if (!processor.hasCommands()) return;
        // The array's indices map to move's axes as the processor test shows: 0 steers x, 1 steers
        // z (frontBack) and 2 steers y (vertical).
        float[] move = processor.process(this::reached);
        try {
            drone.move(move[0], move[1], move[2], move[3]);
        } catch (IOException e) {
            // A failed move is only logged, and the next tick sends a fresh one.
            println("Move failed: " + e);
        }
    }

    private void reached(Float[] at, Command2 target) {
        // x and z lie in the heightmap's field, y is the elevation.
        heightMap.addPoint(at[0], at[2], at[1]);
        // at holds the position as x, y, z, and target holds the queued values, so -1 shows for an
        // axis that was left alone.
        println("Reached (" + target.x + ", " + target.y + ", " + target.z + ") at (" + at[0] + ", " + at[1] + ", "
                + at[2] + ")");
        // Only the last reached target asks for a candidate; getCandidate throws
        // IndexOutOfBoundsException when no site qualifies.
        if (processor.hasCommands()) return;
        try {
            Site candidate = heightMap.getCandidate();
            println("Landing candidate: (" + candidate.getX() + ", " + candidate.getY() + ")");
        } catch (IndexOutOfBoundsException e) {
            println("No landing candidate");
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        log = new javax.swing.JTextArea();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Drone");

        log.setEditable(false);
        log.setColumns(50);
        log.setRows(20);
        jScrollPane1.setViewportView(log);

        getContentPane().add(jScrollPane1);

        pack();
    }

    public static void main(String[] args) throws IOException {
        new DroneUI(new ARDrone(InetAddress.getByName(System.getProperty("drone.ip", "192.168.1.1")), 10000, 60000))
                .start(args);
    }

    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Package-private so that the tests can read the log text.
     */
    javax.swing.JTextArea log;
}
