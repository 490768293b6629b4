/*
 * Supplies hand-written bean metadata for calculator, so builder tools see a fixed list of
 * seventeen properties, two methods, one listener event set and one icon instead of what
 * reflection would find. Members are looked up by name on calculator through beanClass, and the
 * property, method and event getters turn a failed lookup into null rather than throwing.
 */
package quanonix;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

import userctl.stdpictureEditor;

/**
 * Describes quanonix.calculator to bean introspection: its properties, two public methods, one
 * listener event set and its icon.
 */
public class calculatorBeanInfo extends SimpleBeanInfo {
	// Property identifiers //GEN-FIRST:Properties
	// Property array 
	private static final Class<?> beanClass = calculator.class;
	/**
	 * Each name needs a matching getter and setter on calculator under bean naming (getX or isX,
	 * plus setX), otherwise the constructor throws IntrospectionException.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			PropertyDescriptor propDescCT = 
				new PropertyDescriptor("Container", beanClass );
		
			PropertyDescriptor propDescDI = 
				new PropertyDescriptor("DragIcon", beanClass );
		
			PropertyDescriptor propDescDM = 
				new PropertyDescriptor("DragMode", beanClass );
		
			PropertyDescriptor propDescHI = 
				new PropertyDescriptor("Height", beanClass );
		
			PropertyDescriptor propDescHH = 
				new PropertyDescriptor("HelpContextID", beanClass );
		
			PropertyDescriptor propDescIN = 
				new PropertyDescriptor("Index", beanClass );
		
			PropertyDescriptor propDescLE = 
				new PropertyDescriptor("Left", beanClass );
		
			PropertyDescriptor propDescNA = 
				new PropertyDescriptor("Name", beanClass );
		
			PropertyDescriptor propDescPA = 
				new PropertyDescriptor("Parent", beanClass );
		
			PropertyDescriptor propDescTI = 
				new PropertyDescriptor("TabIndex", beanClass );
		
			PropertyDescriptor propDescTS = 
				new PropertyDescriptor("TabStop", beanClass );
		
			PropertyDescriptor propDescTA = 
				new PropertyDescriptor("Tag", beanClass );
		
			PropertyDescriptor propDescTT = 
				new PropertyDescriptor("ToolTipText", beanClass );
		
			PropertyDescriptor propDescTO = 
				new PropertyDescriptor("Top", beanClass );
		
			PropertyDescriptor propDescVI = 
				new PropertyDescriptor("Visible", beanClass );
		
			PropertyDescriptor propDescWH = 
				new PropertyDescriptor("WhatsThisHelpID", beanClass );
		
			PropertyDescriptor propDescWI = 
				new PropertyDescriptor("Width", beanClass );
		
			// Property editors
		
			//Lookup the editor class
			propDescDI.setPropertyEditorClass(stdpictureEditor.class);
	

			// Array order fixes the indexes that getDefaultPropertyIndex relies on; position 0 is
			// Container.
			return new PropertyDescriptor[] {
				propDescCT, propDescDI, propDescDM, propDescHI, propDescHH, 
				propDescIN, propDescLE, propDescNA, propDescPA, propDescTI, 
				propDescTS, propDescTA, propDescTT, propDescTO, propDescVI, 
				propDescWH, propDescWI
			};
		} catch (IntrospectionException e) {}
		
		// Reached only when some descriptor could not be built; a null result makes the
		// Introspector derive properties by reflection instead.
		return null;	
	
	}
	//GEN-LAST:Properties
	
	// Method identifiers //GEN-FIRST:Methods
	// Method array 
	public MethodDescriptor[] getMethodDescriptors() {
		try {
			// With no parameter types, only no-argument methods declared directly on calculator
			// are found, not inherited ones.
			Method hello = beanClass.getDeclaredMethod("Hello");
			Method showvalue = beanClass.getDeclaredMethod("Showvalue");
		
			MethodDescriptor[] methodDescriptors = new MethodDescriptor[2];
			methodDescriptors[0] = new MethodDescriptor(hello);
			methodDescriptors[1] = new MethodDescriptor(showvalue);
			return methodDescriptors;
		} catch (Exception e) {
			// Any failed lookup is printed and the whole method list becomes null.
			e.printStackTrace();
			return null;
		}
	}
	//GEN-LAST:Methods
	
	// Default property index //GEN-FIRST:defaultProperty
	public int getDefaultPropertyIndex() {
		// Index 0 selects Container from the property array.
		return 0;
	}
	//GEN-LAST:defaultProperty
	
	// EventSet identifiers //GEN-FIRST:Events
	// EventSet array
	public EventSetDescriptor[] getEventSetDescriptors() {
		// getDeclaredMethods yields only the four methods declared in calculatorListener itself,
		// not those inherited from ctlListener, so only these four become events.
		Method[] listenerMethods = calculatorListener.class.getDeclaredMethods();
		
		Class<?>[] listenerTypes = {calculatorListener.class};
		
		EventSetDescriptor eventSet = null;
		try {
			// Both registration methods must take exactly one calculatorListener parameter.
			Method addListener = beanClass.getDeclaredMethod("addcalculatorListener", listenerTypes);
			Method removeListener = beanClass.getDeclaredMethod("removecalculatorListener", listenerTypes);
			
			eventSet = new EventSetDescriptor("Event", calculatorListener.class, listenerMethods,
				addListener, removeListener);
			
		} catch (NoSuchMethodException | IntrospectionException e) {
		}
		
		// If a lookup or the descriptor failed, eventSet is still null and the array holds that
		// one null entry.
		return new EventSetDescriptor[] {eventSet };
		
	}
	//GEN-LAST:Events
	
	// Icons. //GEN-FIRST:Icons
	// The same icon is returned for every icon kind
	public Image getIcon(int iconKind) {
		// loadImage resolves the name as a resource beside this class and yields null if it is
		// missing.
		return loadImage("UserCtrl.gif");
	}
	//GEN-LAST:Icons
}
