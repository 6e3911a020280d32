/*
 * Feeds CommandProcessor two queued targets by setting DroneData's position before each process
 * call. It then checks the returned move, the head of the queue, and the reached callbacks
 * recorded in reached.
 */
package USE.Commands2;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class CommandProcessorTest {

    private final List<Object[]> reached = new ArrayList<>();

    /**
     * process is expected to read the static DroneData position, and each callback adds one
     * (position, target) pair.
     */
    private float[] step(CommandProcessor processor, float x, float y, float z) {
        DroneData.x = x;
        DroneData.y = y;
        DroneData.z = z;
        return processor.process((at, command) -> reached.add(new Object[] {at, command}));
    }

    @Test
    void steersTowardTheHeadWithinTolerancesAndDropsItWhenReached() {
        CommandProcessor processor = new CommandProcessor();
        Command2 first = new Command2(500, 1000, 300);
        Command2 second = new Command2(-1, -1, 0);
        processor.addCommand(first);
        processor.addCommand(second);

        assertArrayEquals(new float[] {0.05f, 0.05f, 0.05f, 0}, step(processor, 0, 0, 0));
        assertArrayEquals(new float[] {-0.05f, -0.05f, -0.05f, 0}, step(processor, 900, 1500, 700));
        // 70 on x and z, 150 on y: at the edge still moving, just inside it reached.
        assertArrayEquals(new float[] {0.05f, 0.05f, 0.05f, 0}, step(processor, 430, 850, 230));
        assertSame(first, processor.peek());
        assertTrue(reached.isEmpty());

        // Here the differences are 69, 149 and 69, all within tolerance, so the move is all zeros.
        // The first target is reported with the position as Float[].
        assertArrayEquals(new float[4], step(processor, 431, 851, 369));
        assertSame(second, processor.peek());
        assertEquals(1, reached.size());
        assertArrayEquals(new Float[] {431f, 851f, 369f}, (Float[]) reached.get(0)[0]);
        assertSame(first, reached.get(0)[1]);

        // -1 ignores x and y; only z steers.
        assertArrayEquals(new float[] {0, -0.05f, 0, 0}, step(processor, 5000, -5000, 100));
        // A z difference of 50 lies within the tolerance of 70, so the second target is reached
        // and the queue empties.
        step(processor, 5000, -5000, 50);
        assertFalse(processor.hasCommands());
        assertSame(second, reached.get(1)[1]);
    }
}
