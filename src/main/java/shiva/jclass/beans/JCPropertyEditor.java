package shiva.jclass.beans;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.beans.BeanInfo;
import java.beans.Customizer;
import java.beans.Introspector;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.beans.PropertyVetoException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

import shiva.jclass.bwt.JCAlignerLayout;
import shiva.jclass.bwt.JCContainer;
import shiva.jclass.bwt.JCScrolledWindow;
import shiva.jclass.bwt.JCTabManager;
import shiva.jclass.util.JCSortInterface;
import shiva.jclass.util.JCqsort;

/**
 * Property sheet for a bean. Each visible, readable property gets a labelled view on the General
 * tab, and container custom editors get tabs of their own. The sheet is itself a PropertyEditor
 * whose value is the target.
 */
public class JCPropertyEditor extends JCContainer
implements PropertyEditor,
		Customizer,
		JCSortInterface
{
	
	private PropertyChangeSupport support = new PropertyChangeSupport(this);

	// the target
	protected Object target;

	private boolean show_error = true;

	private PropertyDescriptor[] properties;
	private PropertyEditor[] editors;

	private Object[] values;
	private Component[] views;

	private JCEditedAdaptor adaptor;

	private boolean processEvents;

	private boolean sort_properties = true;

	// contains one page: the general properties
	private JCScrolledWindow scrollPane;

	// contains all pages
	private JCTabManager tabManager;

	// holds the actual GUI elements for the "General" tab
	private Panel panel;

	// cached preferred size
	Dimension pref;

	public JCPropertyEditor()
	{
		// the tab manager fills the container
		setLayout(new GridLayout(1,1));

		// make a tab manager
		tabManager = new JCTabManager();
		tabManager.setBackground(Color.lightGray);

		// general panel comes inside a scroll pane
		scrollPane = new JCScrolledWindow();

		// general panel
		panel = new Panel();

		// add panel to the scroll pane
		scrollPane.add(panel);
		scrollPane.getVertScrollbar().setUnitIncrement(10);
		scrollPane.getVertScrollbar().setBlockIncrement(30);

		// add the scroll pane to tab manager
		tabManager.addPage("General", scrollPane);

		// general panel layout
		panel.setLayout(new JCAlignerLayout());
		panel.setBackground(Color.lightGray);

		add(tabManager);
		adaptor = new JCEditedAdaptor(this);
	}

	public void setObject(Object bean)
	{
		setTarget(bean);
	}

	public void setShowError( boolean v )
	{
		show_error = v;
	}

	public boolean getShowError() { return show_error; }

	public void setSortProperties( boolean v )
	{
		sort_properties = v;
	}
	public boolean getSortProperties() { return sort_properties; }

	/**
	 * Sort predicate for JCqsort: true when the name of o1 sorts after the name of o2.
	 */
	public boolean compare( Object o1, Object o2 )
	{
		return ((PropertyDescriptor)o1).getName().compareTo(
		((PropertyDescriptor)o2).getName()) > 0;
	}

	/** 
	 * Set the target object.  This might be viewed as equivalent to
	 * object inspector's "inspect" method.
	 */
	public synchronized void setTarget(Object targ)
	{
		boolean added = false;
		// The first call that gets through introspection builds the editors and views. Later calls
		// reuse them by index and only push new values.
		boolean guiBuilt = (editors != null);

		// A null target before any GUI exists adds a notice label and removes tab 0. Once the GUI
		// is built, the existing views stay as they are.
		if (targ == null)
		{
			target = null;
			if(!guiBuilt)
			{
				panel.add(new Label("Null value specified for property"));
				doLayout();
				tabManager.removeTab(0, false);
			}
			return;
		}

		// guard against redundant changes
		if (target == targ) return;
		Object oldTarget = target;
		target = targ;

		// show busy cursor
		setCursor(Frame.WAIT_CURSOR);

		// derive properties for target object
		try
		{
			BeanInfo bi = Introspector.getBeanInfo(target.getClass());
			properties = bi.getPropertyDescriptors();
		}
		catch (Exception ex)
		{
			error("PropertySheet: Couldn't introspect", ex);
			return;
		}

		// The sorted order sets the row order, and properties, editors, values and views are all
		// indexed by it.
		if(sort_properties)
		{
			Vector v = new Vector(properties.length);
			for(int i = 0; i < properties.length; i++) v.addElement(properties[i]);
			(new JCqsort(v,this)).sort(0);
			for(int i = 0; i < properties.length; i++) properties[i] = (PropertyDescriptor)v.elementAt(i);
		}
		// Editors and views are allocated once. Values are renewed for each target.
		if (!guiBuilt) editors = new PropertyEditor[properties.length];
		values = new Object[properties.length];
		if (!guiBuilt) views = new Component[properties.length];

		// the editors' change events while they take the new values are not edits
		processEvents = false;

		// layout properties
		for(int i = 0; i < properties.length; i++)
		{
			// Hidden, expert and write-only properties get no row, and their editors stay null.
			if (properties[i].isHidden() || properties[i].isExpert()) continue;
			String name = properties[i].getDisplayName();
			Class type = properties[i].getPropertyType();
			Method getter = properties[i].getReadMethod();
			if(getter == null) continue;
			Component view = null;
			try
			{
				Object args[] = { };
				Object value = getter.invoke(target, args);
				values[i] = value;

				// check for a custom editor
				PropertyEditor editor = editors[i];
				if (editor == null)
				{
					// The descriptor's own editor class comes before the editor registered for the
					// type. If it cannot be instantiated, the lookup by type is used instead.
					Class pec = properties[i].getPropertyEditorClass();
					if (pec != null)
					{
						try
						{
							editor = (PropertyEditor) pec.newInstance();
						}
						catch (Exception ex)
						{
						}
					}
					if (editor == null)
					{
						editor = PropertyEditorManager.findEditor(type);
					}
					editors[i] = editor;
					if (editor == null)
					{
						// No editor is found for the type, so the row is skipped, but its value
						// stays recorded for the change check.
						continue;
					}
				}

				// a fresh editor needs the value before it can give tags or text
				if (!guiBuilt) editor.setValue(value);

				// one of three situations
				if (editor.isPaintable() && editor.supportsCustomEditor()
				|| editor.getTags() != null
				|| editor.getAsText() != null)
				{

					// pass value to property editor
					if (guiBuilt)
					{
						// No rebuild happens here; the existing view is repainted to show the value.
						editor.setValue(value); // to repaint custom formats, etc
						if (views[i] != null) views[i].repaint();
					}
					else
					{
						if (editor.isPaintable() && editor.supportsCustomEditor())
						{
							editor.setValue(value);
							view = editor.getCustomEditor();
							views[i] = view;

							// container editors get a page of their own
							if(editor instanceof JCContainer)
							{
								tabManager.addPage(name, view);
								handleCustomEditor(editor, properties[i]);
								added = true;
								continue;
							}
							else
							{
								handleCustomEditor(editor, properties[i]);
							}

						}
						else if (editor.getTags() != null)
						{

							// offer a choice of the editor's tags
							editor.setValue(value);
							view = new JCPropertySelector(editor);
						}
						else if (editor.getAsText() != null)
						{

							// edit the value as text
							editor.setValue(value);
							view = new JCPropertyText(editor);
						}
						else
						{

							// don't have an actual value for which there are possible
							// tags or text, so skip this name-editor field
							continue;
						}
						panel.add(new Label(name, Label.RIGHT));
						views[i] = view;
						panel.add(view);
					}
				}
			}
			catch (Exception ex)
			{
				// A failing getter or editor loses only this row; the other properties still
				// build.
				ex.printStackTrace(System.out);
			}
		}
		doLayout();

		if (!added && !guiBuilt)
		{
			tabManager.removeTab(0, false);
		}

		// update property change listeners
		if (!guiBuilt)
		{
			// Listeners are attached once, after every editor exists, so setValue calls made
			// during the first build never reach wasModified.
			for(int e=0; e < editors.length; e++)
				if (editors[e] != null) editors[e].addPropertyChangeListener(adaptor);
		}

		// begin processing events
		processEvents = true;

		// show free cursor
		setCursor(Frame.DEFAULT_CURSOR);

		support.firePropertyChange(null, oldTarget, target);
	}

	/**
	 * Called by setTarget() when a custom viewer is found for a property 
	 * editor.
	 * @param editor - the editor
	 * @param pd - the property descriptor
	 */

	protected void handleCustomEditor(PropertyEditor editor, PropertyDescriptor pd)
	{}

	/**
	 * Each call adds a new adaptor, so calling twice reports every change twice.
	 */
	synchronized void setCustomizer(Customizer c)
	{
		c.addPropertyChangeListener(new JCEditedAdaptor(this));
	}

	public boolean handleEvent(Event evt)
	{
		// An action event is passed to the parent as a MOUSE_DOWN from this sheet. Returning false
		// lets normal handling go on.
		if(evt.id == Event.ACTION_EVENT)
			if(getParent() != null)
				getParent().postEvent(new Event(this, Event.MOUSE_DOWN, null));
		return false;
	}

	/**
	 * Writes the value of the source editor to the target through its setter. Then it rereads
	 * every property and pushes changed values back to the editors, so side effects of one setter
	 * show in other rows.
	 */
	synchronized void wasModified(PropertyChangeEvent evt)
	{

		// ignore changes until the target has been inspected
		if (!processEvents) return;

		// an editor changed its value: write it to the target
		if (evt.getSource() instanceof PropertyEditor)
		{
			PropertyEditor editor = (PropertyEditor) evt.getSource();
			// The search ends at the first editor whose property has a setter.
			for(int i=0; i < editors.length; i++)
				if (editors[i] == editor)
				{
					PropertyDescriptor property = properties[i];
					Object value = editor.getValue();
					values[i] = value;
					Method setter = property.getWriteMethod();
					// this better be non-null
					if (setter != null)
					{
						try
						{
							Object[] args = { value };
							setter.invoke(target, args);
						}
						catch (InvocationTargetException ex)
						{
							// A vetoed change only warns. The reread below gets the target's old
							// value, which differs from the one stored from the editor, so the
							// editor is reset to it.
							if (ex.getTargetException() instanceof PropertyVetoException)
							{
								warning("Vetoed; reason is: "
								+ ex.getTargetException().getMessage());
							}
							else
							{
								Throwable t = ex.getTargetException();
								error("Error updating " + property.getName()
								+ ": " + t, t);
							}
						}
						catch (Exception ex)
						{
							error("Unexpected exception while updating "
							+ property.getName(), ex);
						}

						// update property editor view w/derived changes
						if (views[i] != null && views[i] instanceof JCPropertyCanvas)
						{
							views[i].repaint();
						}
						break;
					}
				}
		}

		// refresh all property views
		for(int i=0; i < properties.length; i++)
		{
			Object o;
			// go out to target object to get it
			try
			{
				Method getter = properties[i].getReadMethod();
				if (getter == null) continue;
				Object args[] = { };
				o = getter.invoke(target, args);
			}
			catch (Exception ex)
			{
				error("Could not get value for property "
				+ properties[i].getName(), ex);
				o = null;
			}
			// did this change?
			if (o != values[i] && (o == null || !o.equals(values[i])))
			{
				values[i] = o;

				// value changed, send to editors
				if (editors[i] != null)
				{
					editors[i].setValue(o);
					if (views[i] != null)
					{
						views[i].repaint();
					}
				}
			}
		}
		if(target != null && target instanceof Component)
		{
			((Component)target).repaint();
		}
	}

	private void warning(String s)
	{
		if(show_error) System.out.println("Warning: " + s);
	}
	private void error(String message, Throwable ex)
	{
		if(show_error)
		{
			BeanError.raise(message);
			System.err.println(message);
			ex.printStackTrace();
		}
	}

	/**
	 * Cached after the first call, with the height capped at 200. For example, a tab manager that
	 * wants 150x450 gives 150x200.
	 */
	public Dimension preferredSize()
	{
		if(pref == null)
		{
			Dimension t = tabManager.getPreferredSize();
			pref = new Dimension(t.width, Math.min(t.height, 200));
		}
		return pref;
	}

	public boolean isPaintable()
	{
		return true;
	}

	/**
	 * As a PropertyEditor, its value is the inspected target.
	 */
	public void setValue(Object value) { setTarget(value); }
	public Object getValue() { return target; }
	public void paintValue(Graphics gc, Rectangle box)
	{
		gc.drawString("hit me to see stuff...",0,0);
	}

	public String getJavaInitializationString()
	{
		return "JClass Property Editor...";
	}

	public String getAsText() { return null; }
	/**
	 * There is no text form, so every call throws.
	 */
	public void setAsText(String text) throws IllegalArgumentException
	{
		throw new IllegalArgumentException(text);
	}

	public String[] getTags()
	{
		return null;
	}

	public Component getCustomEditor()
	{
		return this;
	}

	public boolean supportsCustomEditor()
	{
		return true;
	}

	public void addPropertyChangeListener(PropertyChangeListener l)
	{
		support.addPropertyChangeListener(l);
	}

	public void removePropertyChangeListener(PropertyChangeListener l)
	{
		support.removePropertyChangeListener(l);
	}
	
}
