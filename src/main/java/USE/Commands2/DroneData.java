/*
 * Holds the drone's current position and yaw as shared static fields.
 */
package USE.Commands2;

public class DroneData {
	
	public static float x, z,y,YAW;
	
}
