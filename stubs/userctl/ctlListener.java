// Stand-in for the runtime's userctl.ctlListener: the base of a control's listener.
package userctl;

public interface ctlListener {
}
