package shiva.jclass.bwt;

/**
This class is an adapter for the outliner, which implements JCOutlinerListener.
It is best extended by only subclassing those methods you wish to
override.

@see JCOutlinerListener
 */
///////////////////////////////////////////////////////////////////////

public abstract class JCOutlinerAdapter implements JCOutlinerListener
{
    /** Empty method. */
    public void outlinerNodeSelectBegin(JCOutlinerEvent event) { }
    /** Empty method. */
    public void outlinerNodeSelectEnd(JCOutlinerEvent event) { }
    /** Empty method. */
    public void outlinerFolderStateChangeBegin(JCOutlinerEvent event) { }
    /** Empty method. */
    public void outlinerFolderStateChangeEnd(JCOutlinerEvent event) { }

    /** Abstract method, which must be overrided or an instance of this
	class can not be created. */
    public abstract void itemStateChanged(JCItemEvent event);
}
