// Stand-in for the runtime's VB.CommandButtonListener: the events of a command button, as the
// button adapters in quanonix implement them. Only those twelve methods.
package VB;

import java.awt.Component;

import userctl.ctlparent;

public interface CommandButtonListener {
	public void setTarget(ctlparent target, short index);
	public void dragdrop(Component source, float x, float y);
	public void dragover(Component source, float x, float y, short state);
	public void click();
	public void keydown(short keyCode, short shift);
	public void keypress(short keyAscii);
	public void keyup(short keyCode, short shift);
	public void mousedown(short button, short shift, float x, float y);
	public void mousemove(short button, short shift, float x, float y);
	public void mouseup(short button, short shift, float x, float y);
	public void gotfocus();
	public void lostfocus();
}
