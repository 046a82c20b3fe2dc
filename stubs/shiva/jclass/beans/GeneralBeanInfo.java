/*
 * Stands in for the widget family's base of bean descriptions: a bean's class name and tables
 * of its properties (name, editor class), event sets (name, listener interface of the bean's
 * package, add and remove methods) and their listener methods become the descriptors a bean
 * builder reads. The properties of the bean's superclass follow the table's, less omit_props.
 */
package shiva.jclass.beans;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Vector;

public class GeneralBeanInfo extends SimpleBeanInfo {
	/** Names of inherited properties to leave out. */
	protected String[] omit_props;

	String bean_name;
	String[][] names, events, listeners;

	public GeneralBeanInfo(String beanClassName, String[][] names) {
		this(beanClassName, names, null, null);
	}

	public GeneralBeanInfo(String beanClassName, String[][] names, String[][] events,
			       String[][] listeners) {
		bean_name = beanClassName;
		this.names = names;
		this.events = events;
		this.listeners = listeners;
	}

	Class beanClass() throws ClassNotFoundException {
		return Class.forName(bean_name);
	}

	public BeanDescriptor getBeanDescriptor() {
		try {
			return new BeanDescriptor(beanClass());
		}
		catch (ClassNotFoundException e) {
			return null;
		}
	}

	protected PropertyDescriptor createDescriptor(String name, Class cl)
	throws IntrospectionException {
		return new PropertyDescriptor(name, cl);
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			Class cl = beanClass();
			Vector v = new Vector();
			for (int i = 0; i < names.length; i++) {
				PropertyDescriptor pd = createDescriptor(names[i][0], cl);
				if (names[i][1].length() > 0)
					pd.setPropertyEditorClass(Class.forName(names[i][1]));
				v.addElement(pd);
			}
			PropertyDescriptor[] up = Introspector.getBeanInfo(cl.getSuperclass())
				.getPropertyDescriptors();
			for (int i = 0; i < up.length; i++)
				if (!listed(up[i].getName(), v))
					v.addElement(up[i]);
			PropertyDescriptor[] pds = new PropertyDescriptor[v.size()];
			v.copyInto(pds);
			return pds;
		}
		catch (Exception e) {
			System.err.println(bean_name + ": " + e);
			return null;
		}
	}

	boolean listed(String name, Vector v) {
		for (int i = 0; omit_props != null && i < omit_props.length; i++)
			if (omit_props[i].equals(name)) return true;
		for (int i = 0; i < v.size(); i++)
			if (((PropertyDescriptor) v.elementAt(i)).getName().equals(name)) return true;
		return false;
	}

	/** null without an events table: the builder then finds the event sets itself. */
	public EventSetDescriptor[] getEventSetDescriptors() {
		if (events == null) return null;
		try {
			Class cl = beanClass();
			String pkg = bean_name.substring(0, bean_name.lastIndexOf('.') + 1);
			EventSetDescriptor[] eds = new EventSetDescriptor[events.length];
			for (int i = 0; i < events.length; i++)
				eds[i] = new EventSetDescriptor(cl, events[i][0],
					Class.forName(pkg + events[i][1]), listeners[i],
					events[i][2], events[i][3]);
			return eds;
		}
		catch (Exception e) {
			System.err.println(bean_name + ": " + e);
			return null;
		}
	}
}
