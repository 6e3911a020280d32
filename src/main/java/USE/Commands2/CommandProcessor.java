/*
 * Steers the drone toward queued target positions. Each process call compares the head command
 * with the shared static position in DroneData and returns a move vector at a fixed speed per
 * axis. Once every axis is within its tolerance, the command is dequeued and the onreach handler
 * receives the current position and that command.
 */
package USE.Commands2;

import com.codeminders.ardrone.NavData;

import java.util.LinkedList;
import java.util.Queue;

import utils.Handler2;

public class CommandProcessor {

	private final Queue<Command2> queue = new LinkedList<>();
	private boolean started = false;
	public static NavData lastNavData;
	public void addCommand(Command2 command) {
		queue.add(command);
	}
	public Command2 getCommand() {
		return queue.peek();
	}
	public boolean hasCommands() {
		return !queue.isEmpty();
	}
	public Command2 peek() {
		return queue.peek();
	}
	public boolean isStarted() {
		return started;
	}
	/**
	 * This is the tolerance for the x and z axes; y uses a fixed 150 instead.
	 */
	public static int range = 70;
	/**
	 * The queue must not be empty, because the head command is read directly. Example: a target x
	 * of 500 with the drone at x 400 gives a gap of 100, which is not under 70, so move[0] becomes
	 * 0.05. A target coordinate of -1 skips that axis.
	 */
	public float[] process(Handler2<Float[], Command2> onreach) {
		started = true;
		// Index 0 holds x, index 1 holds z and index 2 holds y; index 3 stays 0.
		float[] move = new float[4];
		Command2 command = queue.peek();

		float speed = 0.05f;
		if(Math.abs(command.x - DroneData.x) < range || command.x==-1) move[0] = 0;
		else {
			if (command.x-DroneData.x>0) {
				move[0] = speed;
				System.out.println("Moving right");
			} else {
				move[0] = -speed;
				System.out.println("Moving left");
			}
		}
		if(Math.abs(command.y - DroneData.y) < 150 || command.y==-1) move[2] = 0;
		else {
			if (command.y-DroneData.y>0) {
				move[2] = speed;
				System.out.println("Moving up");
			} else {
				move[2] = -speed;
				System.out.println("Moving down");
			}
		}
		if(Math.abs(command.z - DroneData.z) < range || command.z==-1) move[1] = 0;
		else {
			if(command.z-DroneData.z>0) {
				move[1] = speed;
				System.out.println("Moving forward");
			} else {
				move[1] = -speed;
				System.out.println("Moving back");
			}
		}
		if(move[0] == 0 && move[1] == 0 && move[2] == 0) {
			System.out.println("IN AREA:("+command.x+","+command.y+","+command.z+")\t actual:("+DroneData.x+","+DroneData.y+","+
		DroneData.z+")");
			queue.poll();
			onreach.handle(new Float[] {DroneData.x, DroneData.y, DroneData.z}, command);
		}

		return move;
	}
}
