package shiva.jclass.bwt;

import java.awt.Image;
import java.beans.BeanInfo;

import shiva.jclass.beans.GeneralBeanInfo;

/**
 * JCTextField specific BeanInfo class.
 *
 * @see         	JCTextField
 *
 */
public class JCTextFieldBeanInfo extends GeneralBeanInfo
{

	static final String[][] names = {
		{	"echoChar",							"" } 									
		};
	/**
	 * Each row gives the event name, listener interface, and add and remove method names, in that
	 * order.
	 */
	static final String[][] events = {
		{	"action",							"JCActionListener",				"addActionListener",						"removeActionListener"  }
		};
	static final String[][] listeners = {
		{	"actionPerformed" }
	};
	
	/**
	 * Creates a new JCTextFieldBeanInfo instance.
	 */
	public JCTextFieldBeanInfo()
	{
		super("shiva.jclass.bwt.JCTextField", names, events, listeners );
	}
	/** 
	 * JClass specific Icon displayed by Builder.
     * <p>
	 * @param iconKind Any of ICON_COLOR_16x16,(BeanInfo.ICON_COLOR_16x16) , ICON_COLOR_32x32 (BeanInfo.ICON_COLOR_32x32), ICON_MONO_16x16 (BeanInfo.ICON_MONO_16x16), ICON_MONO_32x32 (BeanInfo.ICON_MONO_32x32).
	 *
	 * @see BeanInfo
    */
	public java.awt.Image getIcon( int iconKind )
	{
		java.awt.Image img = null;
		
		// Colour and mono requests of one size share the same image; any other iconKind leaves img
		// null, so null is returned.
		switch ( iconKind )
		{
			case BeanInfo.ICON_COLOR_16x16:
			case BeanInfo.ICON_MONO_16x16:
				img = loadImage( "JCTextField_1616.gif" );
				break;
			case BeanInfo.ICON_COLOR_32x32:
			case BeanInfo.ICON_MONO_32x32:
				img = loadImage( "JCTextField_3232.gif" );
				break;
		}
		return img;
	}
}
