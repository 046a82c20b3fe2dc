package shiva.nm.dialogs.utils;

import com.pelberel.tools.ShivaColor;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import shiva.nm.core.Disposable;
import shiva.nm.dialogs.locale.StringTable;

/**
* Creates a standard OK Cancel Help Dialog. 
*/

public class OCHDialog extends BaseDialog implements  ActionListener
{
	/**
	 * Listeners are detached only while adapterCache is set, so a second call skips that step; the
	 * buttons are already null by then.
	 */
	public void cleanup()
	{
		if ( adapterCache != null )
		{
			removeWindowListener(adapterCache);
			adapterCache = null;
			okBut.removeActionListener(this);
			if ( cancelBut != null )
				cancelBut.removeActionListener(this);
			if ( helpBut != null )
				helpBut.removeActionListener(this);
		}
		okBut = null; 
		cancelBut = null;
		helpBut = null;

		// A panel that is not Disposable is left in place and still referenced.
		if ( myPanel instanceof Disposable )
		{
			((Disposable)myPanel).dispose();
			myPanel = null;
		}	

		butPanel = null;
		buttonPanel = null;
		title = null;

		super.cleanup();
	}

	
  protected Button okBut, cancelBut, helpBut;
  protected Panel butPanel;
  protected boolean wasCancelled;
  protected ButtonPanel buttonPanel;
  protected Container myPanel;
  protected boolean hasTabDialogPanel=false;
  /**
   * Set while an OK press is being handled so a repeated press is ignored. It is reset only when
   * the dialog stays open.
   */
  protected boolean oking=false;
  protected boolean showCancelButton;
  protected boolean showHelpButton;
  protected WindowAdapter adapterCache;
  
	public String title;

  /**
  Creates the dialog.
  @param parent The parent frame
  @param client The client for the dialog to notify on close
  @param mainPanel A Panel containing the whole dialog. Can be a DialogPanel or
  				  a TabDialogPanel or any other kind of (grand) panel.
  @param name The title of the dialog
  @param modal wether to be modal or not
  */ 

  public OCHDialog(Frame parent,DialogClient client, Container mainPanel,
		  		String name, boolean modal)
  {
	this(parent,client,mainPanel,name,modal,true,true,true,true);  
  }


  /**
  Creates the dialog.
  @param parent The parent frame
  @param client The client for the dialog to notify on close
  @param mainPanel A Panel containing the whole dialog. Can be a DialogPanel or
  				  a TabDialogPanel or any other kind of (grand) panel.
  @param name The title of the dialog
  @param modal wether to be modal or not
  @param show wether to display the separator between buttons and dialog contents
  */

  public OCHDialog(Frame parent,DialogClient client, Container mainPanel,
		  		String name, boolean modal,
				boolean show)
  {
		this(parent,client,mainPanel,name ,modal, show,true,true,true);
  }

  

  /**
  Creates the dialog.
  @param parent The parent frame
  @param client The client for the dialog to notify on close
  @param mainPanel A Panel containing the whole dialog. Can be a DialogPanel or
  				  a TabDialogPanel or any other kind of (grand) panel.
  @param name The title of the dialog
  @param modal wether to be modal or not
  @param show wether to display the separator between buttons and dialog contents
  @param blocking wether the dialog returns control to the creater immediately after display
  */
  
  public OCHDialog(Frame parent,DialogClient client, Container mainPanel,
		  		String name, boolean modal,
				boolean show, boolean blocking)
  {
		this(parent,client,mainPanel,name,modal,show,blocking,true,true);  
  }

  
  /**
  Creates the dialog.
  @param parent The parent frame
  @param client The client for the dialog to notify on close
  @param mainPanel A Panel containing the whole dialog. Can be a DialogPanel or
  				  a TabDialogPanel or any other kind of (grand) panel.
  @param name The title of the dialog
  @param modal wether to be modal or not
  @param show wether to display the separator between buttons and dialog contents
  @param blocking wether the dialog returns control to the creater immediately after display
  @param showHelp wether to show the Help button
  */
  
  public OCHDialog(Frame parent,DialogClient client, Container mainPanel, 
		  		  String name, boolean modal,
				 boolean show, boolean blocking, boolean showHelp)   
  {
		this(parent,client,mainPanel,name,modal,show,blocking,showHelp,true);
  }  


  /**
  Creates the dialog.
  @param parent The parent frame
  @param client The client for the dialog to notify on close
  @param mainPanel A Panel containing the whole dialog. Can be a DialogPanel or
  				  a TabDialogPanel or any other kind of (grand) panel.
  @param name The title of the dialog
  @param modal wether to be modal or not
  @param show wether to display the separator between buttons and dialog contents
  @param blocking wether the dialog returns control to the creater immediately after display
  @param showHelp wether to show the Help button
  @param showCancel wether to show the Cancel button
  */
  
  public OCHDialog(Frame parent,DialogClient client, Container mainPanel, 
		  		  String name, boolean modal,
				 boolean show, boolean blocking, boolean showHelp, boolean showCancel)   
  {
	// Buttons are added to buttonPanel before pack() so the packed size includes them.
	super(parent,name,client,modal,blocking);
	setLayout(new BorderLayout());
	title = name;
	buttonPanel = new ButtonPanel(show);
	okBut = buttonPanel.add(StringTable.get("ID_OK"));
	okBut.addActionListener(this); 	
	showCancelButton = showCancel;
	if ( showCancel )
	{	
		cancelBut = buttonPanel.add(StringTable.get("ID_CANCEL"));
		cancelBut.addActionListener(this);
	}	
	showHelpButton = showHelp;
	if ( showHelp )
	{	
		helpBut = buttonPanel.add(StringTable.get("ID_HELP"));
		helpBut.addActionListener(this);
	}	
	add("Center",mainPanel);
	add("South",buttonPanel);
	buttonPanel.setBackground(ShivaColor.window);
	myPanel = mainPanel;
	pack();
	// Linked after pack(); a TabDialogPanel also switches button handling to its own OK, Cancel
	// and Help logic.
	if ( myPanel instanceof TabDialogPanel )
	{
		((TabDialogPanel)myPanel).setParentDialog(this); 
		hasTabDialogPanel = true;
	}	
	// The adapter is kept so cleanup() can remove it. Closing the window counts as Cancel when a
	// Cancel button exists, otherwise as OK, so validation still runs and can keep the window
	// open.
	addWindowListener(adapterCache = new WindowAdapter()
		{
			public void windowClosing(WindowEvent e) 	
			{
				if ( cancelShows() )
					CancelClicked();
				else	
					OKClicked();
			}
		} 
	);
  }

  public Container getMyPanel() {return myPanel;}
  
  /**
   * This handles the responses from the dialog buttons
   */
  public void actionPerformed(ActionEvent event) {
    // Help is forwarded to a TabDialogPanel or a DialogPanel; any other panel gets no help action.
    if (event.getSource() == helpBut) {
      if (hasTabDialogPanel)
        ((TabDialogPanel) myPanel).HelpClicked();
      else if (myPanel instanceof DialogPanel)
        ((DialogPanel) myPanel).HelpClicked();
      return;
    }

    // wasCancelled stays true even when the panel refuses to close.
    if (event.getSource() == cancelBut) {
      wasCancelled = true;
      if (hasTabDialogPanel) {
        boolean ok = ((TabDialogPanel) myPanel).CancelClicked();
        if (ok)
          closeDialog();
      } else if (myPanel instanceof DialogPanel) {
        if (((DialogPanel) myPanel).CancelClicked())
          closeDialog();
      } else
        closeDialog();
      return;
    }


    // closeDialog() paths return before oking is reset at the end, so oking stays true after
    // closing and later OK events do nothing.
    if ((event.getSource() == okBut) && (!oking)) {
      oking = true;
      wasCancelled = false;
      if (hasTabDialogPanel) {
        if (((TabDialogPanel) myPanel).OKClicked()) {
          closeDialog();
          return;
        }
      } else if (myPanel instanceof DialogPanel) {
        // As in NoTabDialogPanel, OKClicked runs only after checkControls passes.
        if (((DialogPanel) myPanel).checkControls() && ((DialogPanel) myPanel).OKClicked()) {
          closeDialog();
          return;
        }
      } else {
        // Plain panels close at once; a ValueChecker can keep the dialog open by returning false.
        if (myPanel instanceof ValueChecker) {
          if (((ValueChecker) myPanel).checkValues()) {
            closeDialog();
            return;
          }
        } else
          closeDialog();
      }
    }

    // Reached when OK was refused, so the next press is handled again.
    oking = false;
  }

  
  public void OKClicked()
	{
		// These helpers build an event from the stored button. cancelBut and helpBut are null when
		// not shown, and EventObject rejects a null source. Call CancelClicked() or HelpClicked()
		// only when that button exists.
		actionPerformed(new ActionEvent(okBut,ActionEvent.ACTION_PERFORMED,null)); 
	}
  
  public void CancelClicked()
	{
		actionPerformed(new ActionEvent(cancelBut,ActionEvent.ACTION_PERFORMED,null));
	}
  
  public void HelpClicked()
	{
		actionPerformed(new ActionEvent(helpBut,ActionEvent.ACTION_PERFORMED,null));
	}
  

  
  /**
	  Closes the dialog and then notifies the client
	  @return true 
	*/
  public boolean closeDialog()
	{
		// Hidden and disposed before the client is told, so the client sees a closed dialog.
		setVisible(false);
		dispose(); 
    client.dialogDismissed(this);
		return(true);
	}

  
  public void setVisible(boolean b)
	{
	    if(b) 
		{
            // Focus is requested first because setVisible(true) on a modal dialog may not return
            // until it is hidden.
            okBut.requestFocus();
            super.setVisible(true);
		}
		else
		    super.setVisible(false);
	}
  
  /**
  	Call after creation to determine wether the dialog was cancelled
	@return true if the cancel button was clicked. false otherwise;
  */ 
	public boolean wasCancelled(){ return(wasCancelled);}
	
  public void helpPressed()
	{
		
	}
	
	public void alignButtonsInCenter() {
		buttonPanel.setCenterAlign();
	}
	
	/**
	 * Also decides whether closing the window acts as Cancel or OK.
	 */
	public boolean cancelShows() {
		return showCancelButton;
	}

  public Button getOKButton() {
    return okBut;
  }
    
  public Button getCancelButton(){
    return cancelBut;
  }
  
}
