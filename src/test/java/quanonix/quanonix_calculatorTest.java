/*
 * Drives the keypad arithmetic by clicking the control's real buttons on the event thread, then
 * checks the display text. The static press helper is shared with the bean tests. Each test traces
 * a key sequence through the pending-operator state.
 */
package quanonix;

import static org.junit.Assert.assertEquals;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/** Keys the calculator by clicking its own buttons, so each click goes through its adapter. */
public class quanonix_calculatorTest {
	
	private quanonix_calculator calc;
	
	@Before
	public void create() throws Exception {
		SwingUtilities.invokeAndWait(() -> calc = new quanonix_calculator());
	}
	
	/** Clicks the control's buttons with these labels, then returns the display. */
	static String press(quanonix_calculator calc, String... labels) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (String label : labels) {
				for (Component key : calc.keys.getComponents()) {
					// Matching uses equals, so "C" does not also click "CE". Every child of keys
					// is a JButton.
					if (((JButton) key).getText().equals(label)) {
						((JButton) key).doClick();
					}
				}
			}
		});
		// Read after invokeAndWait returns, so all the clicks are already done.
		return calc.display.getText();
	}
	
	private String press(String... labels) throws Exception {
		return press(calc, labels);
	}
	
	@Test
	public void keypadAddsTheEntries() throws Exception {
		assertEquals("15", press("1", "2", "+", "3", "="));
	}
	
	@Test
	public void pointComesOncePerEntry() throws Exception {
		assertEquals("1.52", press("1", ".", "5", ".", "2"));
		// Plus shows the total 1.52 and starts a new entry, so the point gives "0." and then
		// "0.5".
		assertEquals("0.5", press("+", ".", "5"));
	}
	
	@Test
	public void operatorsChainAndEqualsGoesOnFromTheResult() throws Exception {
		assertEquals("5", press("2", "+", "3", "*"));
		assertEquals("20", press("4", "="));
		assertEquals("40", press("*", "2", "="));
		// The plus is replaced by the minus because no entry came between them, so 40 − 1 = 39.
		assertEquals("39", press("+", "-", "1", "="));
		assertEquals("7", press("7"));
	}
	
	@Test
	public void cancelEntryKeepsTheTotalAndCancelDoesNot() throws Exception {
		// CE clears the display but keeps total 8 and pending minus, so 3 then = gives 5. After C,
		// 3 = gives just 3.
		assertEquals("0", press("8", "-", "5", "CE"));
		assertEquals("5", press("3", "="));
		assertEquals("3", press("8", "-", "5", "C", "3", "="));
	}
	
	@Test
	public void percentIsTakenOfTheTotal() throws Exception {
		// 200 + then 10 % shows 200 × 10 / 100 = 20, and = adds that: 220.
		assertEquals("20", press("2", "0", "0", "+", "1", "0", "%"));
		assertEquals("220", press("="));
	}
	
	@Test
	public void divisionByZeroChangesNothing() throws Exception {
		// The divide by a zero entry is refused, so the display stays 0 and divide stays pending.
		// Keying 2 replaces the "0", and = gives 8 / 2 = 4.
		assertEquals("0", press("8", "/", "0", "="));
		assertEquals("4", press("2", "="));
	}
	
	@Test
	public void numbersAreShownAsVbShowsADouble() throws Exception {
		// 0.1 + 0.2 as a double is 0.30000000000000004; rounding to 15 significant digits shows
		// 0.3.
		assertEquals("0.3", press("0", ".", "1", "+", "0", ".", "2", "="));
		assertEquals("12", press("3", "*", "4", "="));
	}
}
