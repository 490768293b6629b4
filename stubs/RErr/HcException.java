// Stand-in for the runtime's RErr.HcException: the error that a control's handler raises.
package RErr;

public class HcException extends Exception {
	public HcException(String message) {
		super(message);
	}
}
