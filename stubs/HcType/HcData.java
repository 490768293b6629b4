// Stand-in for the runtime's HcType.HcData: a value holder, here for a button's index.
package HcType;

public class HcData {
	private final short value;

	public HcData(short value) {
		this.value = value;
	}

	public short shortValue() {
		return value;
	}
}
