/*
 * Declares the calculator's own event callbacks beyond ctlListener; the bean info publishes
 * exactly these four.
 */
package quanonix;

import java.awt.Component;

import userctl.ctlListener;

public interface calculatorListener extends ctlListener {
		public void dragdrop(Component source, float x,
				float y);
		public void dragover(Component source,
				float x, float y, short state); 
		public void gotfocus();
		public void lostfocus();
	}
