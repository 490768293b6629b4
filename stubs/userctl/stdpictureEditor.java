// Stand-in for the runtime's userctl.stdpictureEditor: the property editor of a picture
// (java.awt.Image) value; PropertyEditorSupport holds and hands on the value.
package userctl;

import java.beans.PropertyEditorSupport;

public class stdpictureEditor extends PropertyEditorSupport {
}
