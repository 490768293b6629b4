package quanonix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Window;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.FeatureDescriptor;
import java.beans.Introspector;
import java.util.Arrays;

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
		});
	}
	
	@After
	public void close() throws Exception {
		SwingUtilities.invokeAndWait(frame::dispose);
	}
	
	private static String[] names(FeatureDescriptor[] features) {
		return Arrays.stream(features).map(FeatureDescriptor::getName).sorted().toArray(String[]::new);
	}
	
	@Test
	public void beanInfoDescribesTheBean() throws Exception {
		BeanInfo info = Introspector.getBeanInfo(calculator.class);
		assertArrayEquals(new String[] {"Container", "DragIcon", "DragMode", "Height", "HelpContextID",
			"Index", "Left", "Name", "Parent", "TabIndex", "TabStop", "Tag", "ToolTipText", "Top",
			"Visible", "WhatsThisHelpID", "Width"},
			Arrays.stream(info.getPropertyDescriptors()).map(FeatureDescriptor::getName).toArray());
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
		SwingUtilities.invokeLater(calc::Showvalue);
		JDialog box = null;
		for (long end = System.currentTimeMillis() + 10000; box == null; Thread.sleep(50)) {
			assertTrue("no message box", System.currentTimeMillis() < end);
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					box = (JDialog) window;
				}
			}
		}
		assertSame(frame, box.getOwner());
		assertEquals("42", ((JOptionPane) box.getContentPane().getComponent(0)).getMessage());
		SwingUtilities.invokeAndWait(box::dispose);
	}
}
