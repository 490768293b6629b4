/*
 * Passes a click on an indexed operator button to quanonix_calculator.operator_click, handing over
 * that button's index wrapped as an HcData; every other button event is accepted and ignored.
 */
package quanonix;

import HcType.HcData;

import RErr.HcException;

import VB.CommandButtonListener;

import java.awt.Component;
import java.io.Serializable;

import userctl.ctlparent;

public class calculator_operator implements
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
		// verIndex is the value click later wraps in HcData and passes on.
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
		try {
			// An HcException from building the HcData or from operator_click is caught and
			// dropped, so the click ends without any report.
			source.operator_click(new HcData(index));
		} catch (HcException e) {
		}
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
