package quanonix;

import java.awt.Container;
import java.awt.Image;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JOptionPane;

/**
 * The calculator bean that calculatorBeanInfo describes: the control with its properties, the
 * methods Hello and Showvalue, and the listeners of its event set.
 */
public class calculator extends quanonix_calculator {
	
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
	}
	
	public void Hello() {
		JOptionPane.showMessageDialog(this, "Hello");
	}
	
	public void Showvalue() {
		JOptionPane.showMessageDialog(this, display.getText());
	}
	
	public void addcalculatorListener(calculatorListener listener) {
		listeners.add(listener);
	}
	
	public void removecalculatorListener(calculatorListener listener) {
		listeners.remove(listener);
	}
	
	public Container getContainer() {
		return getParent();
	}
	
	/** Moves the control into the container. */
	public void setContainer(Container container) {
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
