/*
 * Tests the bean inside a real window, next to a host button that holds focus first, so focus
 * entering and leaving the control can be observed. A recorder listener puts each event into a
 * blocking queue. Tests either read that queue with a timeout or poll UI state with waitFor,
 * because focus, dialogs and drags all complete later on the event thread. The tests need a real
 * display, and the drag test also needs a Robot.
 */
package quanonix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.FeatureDescriptor;
import java.beans.Introspector;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import userctl.stdpictureEditor;

/** The bean as a host sees it: shown in a window beside a button of the host's own. */
public class calculatorTest {
	
	private calculator calc;
	private JButton outside;
	private JFrame frame;
	
	@Before
	public void show() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			calc = new calculator();
			outside = new JButton("outside");
			frame = new JFrame();
			frame.add(calc, BorderLayout.CENTER);
			frame.add(outside, BorderLayout.SOUTH);
			frame.pack();
			frame.setVisible(true);
			// Focus starts outside, so the first move onto a key counts as focus coming in. The
			// request is asynchronous, hence the waitFor below.
			outside.requestFocusInWindow();
		});
		waitFor("focus on the host's button", outside::isFocusOwner);
	}
	
	@After
	public void close() throws Exception {
		SwingUtilities.invokeAndWait(frame::dispose);
	}
	
	/** Writes down each event it hears, with the source being this test's calculator or not. */
	private class recorder implements calculatorListener {
		final BlockingQueue<String> heard = new LinkedBlockingQueue<>();
		
		@Override
		public void dragdrop(Component source, float x, float y) {
			// Compares by identity to show the dragged source is this test's own calculator.
			// Coordinates are truncated to int.
			heard.add("dragdrop " + (source == calc) + " " + (int) x + " " + (int) y);
		}
		
		@Override
		public void dragover(Component source, float x, float y, short state) {
			heard.add("dragover " + (source == calc) + " " + state);
		}
		
		@Override
		public void gotfocus() {
			heard.add("gotfocus");
		}
		
		@Override
		public void lostfocus() {
			heard.add("lostfocus");
		}
		
		/** The next event, waiting for it up to five seconds. */
		String next() throws InterruptedException {
			// Returns null after five seconds with no event, which makes the following
			// assertEquals fail instead of hanging.
			return heard.poll(5, TimeUnit.SECONDS);
		}
	}
	
	private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
		// Checks every 20 ms and fails with the given message if the condition is still false
		// after ten seconds.
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
			assertTrue(what, System.currentTimeMillis() < end);
		}
	}
	
	private static String[] names(FeatureDescriptor[] features) {
		// Sorted, so the assertions do not depend on the order the introspector returns
		// descriptors in.
		return Arrays.stream(features).map(FeatureDescriptor::getName).sorted().toArray(String[]::new);
	}
	
	@Test
	public void beanInfoDescribesTheBean() throws Exception {
		BeanInfo info = Introspector.getBeanInfo(calculator.class);
		// Not sorted here, so both the property names and their order are checked.
		assertArrayEquals(new String[] {"Container", "DragIcon", "DragMode", "Height", "HelpContextID",
			"Index", "Left", "Name", "Parent", "TabIndex", "TabStop", "Tag", "ToolTipText", "Top",
			"Visible", "WhatsThisHelpID", "Width"},
			Arrays.stream(info.getPropertyDescriptors()).map(FeatureDescriptor::getName).toArray());
		// Index 1 in the list above is DragIcon, which must use the picture editor.
		assertEquals(stdpictureEditor.class, info.getPropertyDescriptors()[1].getPropertyEditorClass());
		assertEquals(0, info.getDefaultPropertyIndex());
		assertArrayEquals(new String[] {"Hello", "Showvalue"}, names(info.getMethodDescriptors()));
		EventSetDescriptor event = info.getEventSetDescriptors()[0];
		assertEquals("Event", event.getName());
		assertArrayEquals(new String[] {"dragdrop", "dragover", "gotfocus", "lostfocus"},
			names(event.getListenerMethodDescriptors()));
		assertEquals("addcalculatorListener", event.getAddListenerMethod().getName());
		assertEquals("removecalculatorListener", event.getRemoveListenerMethod().getName());
		assertNotNull(info.getIcon(BeanInfo.ICON_COLOR_16x16));
	}
	
	@Test
	public void showvalueShowsTheDisplayInABoxOwnedByTheControl() throws Exception {
		quanonix_calculatorTest.press(calc, "4", "2");
		// invokeLater, not invokeAndWait, because the modal box blocks the call until it is
		// closed, and waiting for it would stall the test thread.
		SwingUtilities.invokeLater(calc::Showvalue);
		waitFor("a message box", () -> frame.getOwnedWindows().length > 0
			&& frame.getOwnedWindows()[0].isShowing());
		JDialog box = (JDialog) frame.getOwnedWindows()[0];
		// The option pane is the first child of the dialog's content pane. Its message is the
		// display text after keying 4 and 2.
		assertEquals("42", ((JOptionPane) box.getContentPane().getComponent(0)).getMessage());
		SwingUtilities.invokeAndWait(box::dispose);
	}
	
	@Test
	public void focusComingInAndLeavingIsHeardOnceButNotByARemovedListener() throws Exception {
		recorder listener = new recorder();
		recorder removed = new recorder();
		calc.addcalculatorListener(listener);
		calc.addcalculatorListener(removed);
		calc.removecalculatorListener(removed);
		// The buttons 7 and 8, then the host's own.
		for (Component to : new Component[] {calc.keys.getComponent(4), calc.keys.getComponent(5), outside}) {
			// Keys 4 and 5 in the grid are 7 and 8. Moving outside→7 fires gotfocus, 7→8 stays
			// inside and fires nothing, and 8→outside fires lostfocus.
			SwingUtilities.invokeAndWait(to::requestFocusInWindow);
			waitFor("focus on " + to, to::isFocusOwner);
		}
		assertEquals("[gotfocus, lostfocus]", listener.heard.toString());
		assertEquals("[]", removed.heard.toString());
	}
	
	@Test
	public void aDragFromTheDisplayIsDroppedOnTheControl() throws Exception {
		recorder listener = new recorder();
		calc.addcalculatorListener(listener);
		calc.setDragMode((short) 1);
		Robot robot = new Robot();
		robot.waitForIdle();
		Point at = calc.display.getLocationOnScreen();
		// Starts 10 px into the display, at half its height.
		at.translate(10, calc.display.getHeight() / 2);
		robot.mouseMove(at.x, at.y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		// Twenty steps of (2,2) move the pointer 40 px each way in small moves, so the gesture is
		// recognised as a drag and then seen over the target.
		for (int step = 0; step < 20; step++) {
			at.translate(2, 2);
			robot.mouseMove(at.x, at.y);
			robot.delay(20);
		}
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		// The first event is the enter, with state 0.
		assertEquals("dragover true 0", listener.next());
		String drop;
		// Skips any number of move events (state 2) until the drop arrives.
		do {
			drop = listener.next();
		} while ("dragover true 2".equals(drop));
		Point origin = calc.getLocationOnScreen();
		// The drop point is the final mouse position converted to the control's coordinates.
		assertEquals("dragdrop true " + (at.x - origin.x) + " " + (at.y - origin.y), drop);
	}
}
