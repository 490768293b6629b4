package quanonix;

import java.awt.Component;

import userctl.ctlListener;

/**
 * Event set published by calculator, adding these four events to ctlListener.
 */
public interface calculatorListener extends ctlListener {
		public void dragdrop(Component _source, float a,
				float b);
		public void dragover(Component _source,
				float a, float b, short c); 
		public void gotfocus();
		public void lostfocus();
	}
