package quanonix;

import HcType.HcData;

import RErr.HcException;

import VB.CommandButtonListener;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.math.BigDecimal;
import java.math.MathContext;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import userctl.ctlparent;

/**
 * The calculator control: a display over a keypad whose buttons reach the arithmetic below through
 * the calculator_* adapters.
 */
public class quanonix_calculator extends JPanel implements ctlparent {
	
	protected final JLabel display = new JLabel("0", SwingConstants.RIGHT);
	/**
	 * 5 by 4 holds the 19 keys, filled row by row in the order key is called, with the last cell
	 * empty. Tests reach keys by position: 4 is "7", 5 is "8".
	 */
	protected final JPanel keys = new JPanel(new GridLayout(5, 4, 4, 4));
	
	private double total;
	/** The operator waiting for the next entry: 0 +, 1 -, 2 *, 3 /; -1 for none. */
	private int pending = -1;
	/** An entry was keyed since the last operator. */
	private boolean entered;
	/** The next digit or point starts a new entry. */
	private boolean newEntry = true;
	
	public quanonix_calculator() {
		super(new BorderLayout(4, 4));
		setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		display.setBorder(BorderFactory.createLoweredBevelBorder());
		add(display, BorderLayout.NORTH);
		add(keys, BorderLayout.CENTER);
		// The index is the digit for numbers, 0 to 3 for the operators, 4 for "=" and -1 where
		// none is needed.
		key("C", new calculator_cancel(), -1);
		key("CE", new calculator_cancelentry(), -1);
		key("%", new calculator_percent(), -1);
		key("/", new calculator_operator(), 3);
		key("7", new calculator_number(), 7);
		key("8", new calculator_number(), 8);
		key("9", new calculator_number(), 9);
		key("*", new calculator_operator(), 2);
		key("4", new calculator_number(), 4);
		key("5", new calculator_number(), 5);
		key("6", new calculator_number(), 6);
		key("-", new calculator_operator(), 1);
		key("1", new calculator_number(), 1);
		key("2", new calculator_number(), 2);
		key("3", new calculator_number(), 3);
		key("+", new calculator_operator(), 0);
		key("0", new calculator_number(), 0);
		key(".", new calculator_decimal(), -1);
		key("=", new calculator_operator(), 4);
	}
	
	/** Adds a button whose clicks go to the adapter, after it is given this control and the index. */
	private void key(String label, CommandButtonListener adapter, int index) {
		// The target is set before the button exists, so no click reaches an adapter without one.
		adapter.setTarget(this, (short) index);
		JButton button = new JButton(label);
		button.addActionListener(e -> adapter.click());
		keys.add(button);
	}
	
	public void number_click(HcData index) throws HcException {
		String digit = String.valueOf(index.shortValue());
		// A lone "0" is replaced, so "0" then "7" shows "7". "0." is kept.
		display.setText(newEntry || display.getText().equals("0") ? digit : display.getText() + digit);
		newEntry = false;
		entered = true;
	}
	
	public void operator_click(HcData index) throws HcException {
		// A second operator with no entry between only replaces the pending one: 40 + - 1 = gives
		// 39.
		if (entered) {
			double entry = Double.parseDouble(display.getText());
			if (pending == 3 && entry == 0) {
				// This throws before anything changes. Division stays pending on the same total,
				// so 8 / 0 then 2 = gives 4.
				throw new HcException("Division by zero");
			}
			total = pending == 0 ? total + entry
				: pending == 1 ? total - entry
				: pending == 2 ? total * entry
				: pending == 3 ? total / entry
				: entry;
			entered = false;
		}
		display.setText(format(total));
		// "=" ends the chain. A digit then starts afresh, and the next operator takes that entry
		// as the total.
		pending = index.shortValue() == 4 ? -1 : index.shortValue();
		newEntry = true;
	}
	
	public void cancel_click() {
		// CE clears the display and starts a new entry. C then also drops the total and the
		// pending operator.
		cancelentry_click();
		total = 0;
		pending = -1;
		entered = false;
	}
	
	public void cancelentry_click() {
		// The total and pending operator stay: 8 - 5 CE 3 = gives 5.
		display.setText("0");
		newEntry = true;
	}
	
	public void decimal_click() {
		if (newEntry) {
			display.setText("0.");
		} else if (display.getText().indexOf('.') < 0) {
			display.setText(display.getText() + ".");
		}
		newEntry = false;
		entered = true;
	}
	
	public void percent_click() {
		// This takes a percent of the running total: 200 + 10 % shows 20. Entered is set, so "="
		// gives 200 + 20 = 220.
		display.setText(format(total * Double.parseDouble(display.getText()) / 100));
		newEntry = true;
		entered = true;
	}
	
	/** A number as VB shows a Double: 15 significant digits at most, no trailing zeros. */
	private static String format(double value) {
		// BigDecimal holds the exact binary value, and 15 digits hide its error: 0.1 + 0.2 shows
		// 0.3. toPlainString avoids exponents, and stripping zeros shows 12, not 12.0.
		return new BigDecimal(value).round(new MathContext(15)).stripTrailingZeros().toPlainString();
	}
}
