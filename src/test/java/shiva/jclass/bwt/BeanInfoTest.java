/*
 * Checks each bwt BeanInfo, as Introspector delivers it, against private static tables declared on
 * that BeanInfo class and read by reflection. Each names row gives a property and its editor class
 * name. A property with an editor must survive having its value shown as the editor's text, set
 * back from that text, and written into a fresh bean. omit_properties must be absent. The events
 * and listeners rows fix each event set's listener type, its methods and its add method. Icons are
 * checked only when the BeanInfo declares getIcon itself.
 */
package shiva.jclass.bwt;

import static org.junit.Assert.*;

import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.junit.Test;

/** Each BeanInfo over GeneralBeanInfo, as a bean builder reads it. */
public class BeanInfoTest {
	/**
	 * Each name needs a public no-argument constructor and a class of the same name followed by
	 * BeanInfo.
	 */
	static final String[] BEANS = { "JCArrowButton", "JCButton", "JCCheckbox", "JCLabel",
		"JCProgressMeter", "JCScrolledWindow", "JCSeparator", "JCSlider", "JCSplitterWindow",
		"JCList", "JCListComponent", "JCMultiColumnList", "JCMultiColumnWindow", "JCSpinBox",
		"JCSpinBoxString", "JCTextArea", "JCTextField", "JCOutliner" };

	/**
	 * Reads a static field, private or not, by its name. It gives null when no such field is
	 * declared.
	 */
	static Object table(Class<?> info, String name) throws Exception {
		try {
			Field f = info.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(null);
		} catch (NoSuchFieldException e) {
			return null;
		}
	}

	@Test
	public void introspectorGivesTheTablesPropertiesWithEditorsAndEventSets() throws Exception {
		for (String name : BEANS) {
			Class<?> bean = Class.forName("shiva.jclass.bwt." + name);
			Class<?> info = Class.forName(bean.getName() + "BeanInfo");
			BeanInfo bi = Introspector.getBeanInfo(bean);
			Object target = bean.newInstance();
			Map<String, PropertyDescriptor> props = new HashMap<String, PropertyDescriptor>();
			for (PropertyDescriptor pd : bi.getPropertyDescriptors())
				props.put(pd.getName(), pd);
			// Each bean must declare names. Each row holds a property name and an editor class
			// name, or "" for none.
			for (String[] row : (String[][]) table(info, "names")) {
				String what = name + "." + row[0];
				PropertyDescriptor pd = props.get(row[0]);
				assertNotNull(what, pd);
				Class<?> ed = pd.getPropertyEditorClass();
				assertEquals(what, row[1], ed == null ? "" : ed.getName());
				if (ed == null) continue;
				// a builder shows the value as the editor's text and sets the text back
				PropertyEditor editor = (PropertyEditor) ed.newInstance();
				editor.setValue(pd.getReadMethod().invoke(target));
				assertNotNull(what, editor.getAsText());
				// Sets the editor from its own text, then writes the result into the bean. Reading
				// it back must give a deeply equal value, so array values compare by content.
				editor.setAsText(editor.getAsText());
				pd.getWriteMethod().invoke(target, editor.getValue());
				assertTrue(what, Objects.deepEquals(editor.getValue(), pd.getReadMethod().invoke(target)));
			}
			// Every bean must keep background, which comes from Component.
			assertTrue(name, props.containsKey("background"));
			String[] omit = (String[]) table(info, "omit_properties");
			for (int i = 0; omit != null && i < omit.length; i++)
				assertFalse(name, props.containsKey(omit[i]));

			String[][] events = (String[][]) table(info, "events");
			String[][] listeners = (String[][]) table(info, "listeners");
			Map<String, EventSetDescriptor> sets = new HashMap<String, EventSetDescriptor>();
			for (EventSetDescriptor es : bi.getEventSetDescriptors())
				sets.put(es.getName(), es);
			// Row i of events gives the set name, listener simple name and add method name. Row i
			// of listeners gives that set's method names.
			for (int i = 0; events != null && i < events.length; i++) {
				EventSetDescriptor es = sets.get(events[i][0]);
				assertEquals(name, events[i][1], es.getListenerType().getSimpleName());
				String[] methods = new String[es.getListenerMethods().length];
				for (int j = 0; j < methods.length; j++)
					methods[j] = es.getListenerMethods()[j].getName();
				// The copy is sorted so the table itself keeps its order. Sorting both sides makes
				// the method order not matter.
				String[] want = listeners[i].clone();
				Arrays.sort(methods);
				Arrays.sort(want);
				assertArrayEquals(name, want, methods);
				assertEquals(name, events[i][2], es.getAddListenerMethod().getName());
			}
			// No event set may appear beyond those in the table.
			if (events != null) assertEquals(name, events.length, sets.size());
			try {
				info.getDeclaredMethod("getIcon", int.class);
				assertNotNull(name, bi.getIcon(BeanInfo.ICON_COLOR_16x16));
				assertNotNull(name, bi.getIcon(BeanInfo.ICON_MONO_32x32));
			} catch (NoSuchMethodException e) {
			}
		}
	}
}
