// Stand-in for the runtime's userctl.ctlparent: the type of a control that owns buttons.
package userctl;

public interface ctlparent {
}
