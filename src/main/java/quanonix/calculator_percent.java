/*
 * Passes a click on the percent command button to quanonix_calculator.percent_click; every other
 * button event is accepted and ignored.
 */
package quanonix;

import VB.CommandButtonListener;

import java.awt.Component;
import java.io.Serializable;

import userctl.ctlparent;

public class calculator_percent implements
		CommandButtonListener, Serializable {
	
	private short index = -1;
	/**
	 * Null until setTarget runs, so click must come after setTarget or it fails with a
	 * NullPointerException.
	 */
	private quanonix_calculator source;
	
	@Override
	public void setTarget(ctlparent target, short verIndex) {
		// Throws ClassCastException unless target is a quanonix_calculator.
		this.source = (quanonix_calculator) target;
		// The default -1 stands until setTarget is called.
		this.index = verIndex;
	}
	
	@Override
	public void dragdrop(Component _source, float x, float y) {
	}
	
	@Override
	public void dragover(Component _source, float x, float y, short state) {
	}
	
	@Override
	public void click() {
		// No exception is caught here, so anything percent_click throws goes back to whoever fired
		// the click.
		source.percent_click();
	}
	
	@Override
	public void keydown(short keyCode, short shift) {
	}
	
	@Override
	public void keypress(short keyAscii) {
	}
	
	@Override
	public void keyup(short keyCode, short shift) {
	}
	
	@Override
	public void mousedown(short button, short shift, float x, float y) {
	}
	
	@Override
	public void mousemove(short button, short shift, float x, float y) {
	}
	
	@Override
	public void mouseup(short button, short shift, float x, float y) {
	}
	
	@Override
	public void gotfocus() {
	}
	
	@Override
	public void lostfocus() {
	}
}
