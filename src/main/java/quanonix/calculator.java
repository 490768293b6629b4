/*
 * Wraps the keypad control as a bean and forwards the control's focus and drag-and-drop happenings
 * to the registered calculatorListener objects. The constructor does all the wiring: a focus
 * listener on every key, a drag gesture that carries the control itself, and a drop target that
 * accepts only such carried calculators. Every notification loops over the same copy-on-write list
 * that addcalculatorListener and removecalculatorListener change. The remaining accessors map
 * host-style position and parent properties onto the Swing component, or keep plain values.
 */
package quanonix;

import java.awt.Component;
import java.awt.Container;
import java.awt.Image;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * The calculator bean that calculatorBeanInfo describes: the control with its properties, the
 * methods Hello and Showvalue, and the listeners of its event set, which it tells of focus coming
 * into it and leaving it, and of a calculator dragged over it or dropped on it.
 */
public class calculator extends quanonix_calculator {
	
	/** What a dragged calculator carries: the calculator itself. */
	private static final DataFlavor FLAVOR = new DataFlavor(
		DataFlavor.javaJVMLocalObjectMimeType + "; class=" + calculator.class.getName(), "calculator");
	
	/**
	 * Copy-on-write, so a listener added or removed while forEach is running an event on the event
	 * thread changes only later events, not the current loop.
	 */
	private final List<calculatorListener> listeners = new CopyOnWriteArrayList<>();
	private Image dragIcon;
	private short dragMode;
	private int helpContextID;
	private int whatsThisHelpID;
	private int tabIndex;
	private short index;
	private boolean tabStop = true;
	private String tag;
	
	public calculator() {
		FocusAdapter focus = new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				// The opposite component is where focus came from. If it is one of this control's
				// own keys, focus only moved within the control and nothing is reported. A null
				// opposite, as when focus arrives from another window, counts as outside.
				if (!inside(e.getOppositeComponent())) {
					listeners.forEach(calculatorListener::gotfocus);
				}
			}
			
			@Override
			public void focusLost(FocusEvent e) {
				if (!inside(e.getOppositeComponent())) {
					listeners.forEach(calculatorListener::lostfocus);
				}
			}
		};
		// Focus lands on the keys, not on the panel, so each key gets the listener. The keys
		// already exist here because the superclass constructor builds them.
		for (Component key : keys.getComponents()) {
			key.addFocusListener(focus);
		}
		Transferable self = new Transferable() {
			@Override
			public DataFlavor[] getTransferDataFlavors() {
				return new DataFlavor[] {FLAVOR};
			}
			
			@Override
			public boolean isDataFlavorSupported(DataFlavor flavor) {
				return FLAVOR.equals(flavor);
			}
			
			@Override
			public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
				if (!isDataFlavorSupported(flavor)) {
					throw new UnsupportedFlavorException(flavor);
				}
				return calculator.this;
			}
		};
		// dragMode is read when the gesture happens, not when it is registered, so setDragMode
		// takes effect at once. With any value but 1 the gesture is ignored. The null cursor lets
		// the platform choose one, and the image is offset by (0,0).
		DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(this,
			DnDConstants.ACTION_MOVE, e -> {
				if (dragMode == 1) {
					e.startDrag(null, dragIcon, new Point(), self, null);
				}
			});
		new DropTarget(this, new DropTargetAdapter() {
			/** The calculator dragged in, found once on entering; null for any other drag. */
			private calculator source;
			private Point at;
			
			@Override
			public void dragEnter(DropTargetDragEvent e) {
				// Found once per entry and reused by dragOver, dragExit and drop, so the
				// transferable is not asked again on every move.
				source = dragged(e.getTransferable());
				// States passed to dragover are 0 on entering, 2 while moving over, and 1 on
				// leaving.
				dragOver(e, (short) 0);
			}
			
			@Override
			public void dragOver(DropTargetDragEvent e) {
				dragOver(e, (short) 2);
			}
			
			private void dragOver(DropTargetDragEvent e, short state) {
				// Kept because dragExit receives no location, so it reports the last point seen
				// here.
				at = e.getLocation();
				if (source == null) {
					// A drag that does not carry a calculator is refused and never reaches the
					// listeners.
					e.rejectDrag();
				} else {
					listeners.forEach(l -> l.dragover(source, at.x, at.y, state));
				}
			}
			
			@Override
			public void dragExit(DropTargetEvent e) {
				if (source != null) {
					listeners.forEach(l -> l.dragover(source, at.x, at.y, (short) 1));
				}
			}
			
			@Override
			public void drop(DropTargetDropEvent e) {
				if (source == null) {
					e.rejectDrop();
					return;
				}
				// The drop must be accepted before dropComplete. The drop location is relative to
				// this control, so listeners get control coordinates.
				e.acceptDrop(DnDConstants.ACTION_MOVE);
				listeners.forEach(l -> l.dragdrop(source, e.getLocation().x, e.getLocation().y));
				e.dropComplete(true);
			}
		});
	}
	
	private boolean inside(Component component) {
		// Also true when component is this control itself; null is treated as outside.
		return component != null && SwingUtilities.isDescendingFrom(component, this);
	}
	
	/** The calculator that a drag carries, or null if it carries none. */
	private static calculator dragged(Transferable transferable) {
		try {
			// The flavor is a JVM-local object flavor, so only a calculator dragged within this
			// same JVM matches.
			return transferable.isDataFlavorSupported(FLAVOR)
				? (calculator) transferable.getTransferData(FLAVOR) : null;
		} catch (UnsupportedFlavorException | IOException e) {
			// A failed read is treated like a foreign drag: the caller gets null and rejects it.
			return null;
		}
	}
	
	public void Hello() {
		// The dialog is modal and owned by this control's window; the call returns only after it
		// is closed.
		JOptionPane.showMessageDialog(this, "Hello");
	}
	
	public void Showvalue() {
		// Shows the display text exactly as shown, for example "42" after keying 4 and 2.
		JOptionPane.showMessageDialog(this, display.getText());
	}
	
	public void addcalculatorListener(calculatorListener listener) {
		listeners.add(listener);
	}
	
	public void removecalculatorListener(calculatorListener listener) {
		listeners.remove(listener);
	}
	
	public Container getContainer() {
		// Returns the current Swing parent; this is null before the control is added to one.
		return getParent();
	}
	
	/** Moves the control into the container. */
	public void setContainer(Container container) {
		// Adding a component to a new container takes it out of its old one in Swing, so this
		// moves the control. validate then lays out the new container again.
		container.add(this);
		container.validate();
	}
	
	public void setParent(Container parent) {
		setContainer(parent);
	}
	
	public int getLeft() {
		return getX();
	}
	
	public void setLeft(int left) {
		// Only x changes; the current y is kept. setTop does the same the other way round.
		setLocation(left, getY());
	}
	
	public int getTop() {
		return getY();
	}
	
	public void setTop(int top) {
		setLocation(getX(), top);
	}
	
	public void setWidth(int width) {
		setSize(width, getHeight());
	}
	
	public void setHeight(int height) {
		setSize(getWidth(), height);
	}
	
	public Image getDragIcon() {
		return dragIcon;
	}
	
	public void setDragIcon(Image dragIcon) {
		this.dragIcon = dragIcon;
	}
	
	/** 0: manual, 1: a mouse drag on the control drags it. */
	public short getDragMode() {
		return dragMode;
	}
	
	public void setDragMode(short dragMode) {
		this.dragMode = dragMode;
	}
	
	public int getHelpContextID() {
		return helpContextID;
	}
	
	public void setHelpContextID(int helpContextID) {
		this.helpContextID = helpContextID;
	}
	
	public int getWhatsThisHelpID() {
		return whatsThisHelpID;
	}
	
	public void setWhatsThisHelpID(int whatsThisHelpID) {
		this.whatsThisHelpID = whatsThisHelpID;
	}
	
	public int getTabIndex() {
		return tabIndex;
	}
	
	public void setTabIndex(int tabIndex) {
		this.tabIndex = tabIndex;
	}
	
	public short getIndex() {
		return index;
	}
	
	public void setIndex(short index) {
		this.index = index;
	}
	
	public boolean isTabStop() {
		return tabStop;
	}
	
	public void setTabStop(boolean tabStop) {
		this.tabStop = tabStop;
	}
	
	public String getTag() {
		return tag;
	}
	
	public void setTag(String tag) {
		this.tag = tag;
	}
}
