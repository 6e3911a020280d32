package USE.Commands2;

/**
 * A target position for CommandProcessor; -1 leaves an axis alone.
 */
public class Command2 {

	public float x, y, z;

	public Command2(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
