/*
 * Runs a demo window holding one calculator with dragging turned on, a listener that prints every
 * event with the source's name, and two buttons that call Hello and Showvalue. Everything is built
 * on the event thread through invokeLater.
 */
package quanonix;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The example host: a window holding one calculator and two buttons that call its methods, as a
 * host program's form would; its events are printed on standard output.
 */
public class calculatorExample {
	
	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> {
			calculator calc = new calculator();
			// With drag mode 1, a mouse drag on the control starts a drag that carries the control
			// itself. Dropping it back on the same control prints the dragover and dragdrop lines.
			calc.setDragMode((short) 1);
			calc.addcalculatorListener(new calculatorListener() {
				@Override
				public void dragdrop(Component source, float x, float y) {
					System.out.println("dragdrop " + source.getName() + " " + x + " " + y);
				}
				
				@Override
				public void dragover(Component source, float x, float y, short state) {
					System.out.println("dragover " + source.getName() + " " + x + " " + y + " " + state);
				}
				
				@Override
				public void gotfocus() {
					System.out.println("gotfocus");
				}
				
				@Override
				public void lostfocus() {
					System.out.println("lostfocus");
				}
			});
			// The printed source is the dragged control, so this name is what appears in those
			// lines.
			calc.setName("calculator1");
			JButton hello = new JButton("Hello");
			hello.addActionListener(e -> calc.Hello());
			JButton showvalue = new JButton("Showvalue");
			showvalue.addActionListener(e -> calc.Showvalue());
			JPanel buttons = new JPanel();
			buttons.add(hello);
			buttons.add(showvalue);
			JFrame frame = new JFrame("calculator");
			frame.add(calc, BorderLayout.CENTER);
			frame.add(buttons, BorderLayout.SOUTH);
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			// pack sizes the window to the keypad and button row before it is shown.
			frame.pack();
			frame.setVisible(true);
		});
	}
}
