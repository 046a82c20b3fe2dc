package shiva.jclass.bwt;

/**
This interface specifies the methods for receiving
JCOutlinerEvents, which are generated when a node is selected or
deselected. Methods not used are automatically implemented by
JCOutlinerAdapter as NOP-functions. If the user wants to
capture events, it is possible to implement a derivative of
JCOutlinerListener or to implement just the required
itemStateChanged() method in a derivative of
JCOutlinerAdapter.

@see JCOutlinerEvent
@see JCOutlinerAdapter
 */
///////////////////////////////////////////////////////////////////////

public interface JCOutlinerListener extends JCItemListener
{
    /**
    Specifies what happens when a node is about to be selected.
    @param event  an object which describes the selected item and the
    newly selected or deselected state. */
	public void outlinerNodeSelectBegin(JCOutlinerEvent event);


    /**
    Specifies what happens when a node has been selected.
    @param event  an object which describes the selected item and the
    newly selected or deselected state. */
	public void outlinerNodeSelectEnd(JCOutlinerEvent event);

    /**
    Specifies what happens when a folder is about to be collapsed
    or expanded.
    @param event  an object which describes the event. */
    public void outlinerFolderStateChangeBegin(JCOutlinerEvent event);

    /**
    Specifies what happens when a folder has been collapsed
    or expanded.
    @param event  an object which describes the event. */
    public void outlinerFolderStateChangeEnd(JCOutlinerEvent event);
}
