/*
 * Wraps a caller-supplied container with an OK/Cancel/Help button row and reports dismissal to a
 * PanelClient instead of closing a window. actionPerformed routes each button first to a
 * TabDialogPanel, then to a DialogPanel, and otherwise to this class's own overridable OKClicked,
 * CancelClicked and HelpClicked hooks. Only when the chosen handler returns true does closeDialog
 * call the client's panelDismissed.
 */
package shiva.nm.dialogs.utils;

import com.pelberel.tools.ShivaColor;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import shiva.nm.core.Disposable;
import shiva.nm.dialogs.locale.StringTable;

/**
* Creates a standard OK Cancel Help Panel.<BR>
*/

public class OCHPanel  extends Panel implements  ActionListener,Disposable
{
	/**
	 * Always returns true; also releases the wrapped container when it is Disposable.
	 */
	public boolean dispose()
	{
		okBut = null; 
		cancelBut = null;
		helpBut = null;
		butPanel = null;
		buttonPanel = null;
		if ( myPanel instanceof Disposable )
			((Disposable)myPanel).dispose(); 
		myPanel = null;
		client = null;

		return(true);
	}

  protected Button okBut, cancelBut, helpBut;
  protected Panel butPanel;
  protected boolean wasCancelled;
  /**
   * Created at field initialisation, so the buttons can be added in the constructor.
   */
  protected ButtonPanel buttonPanel = new ButtonPanel();
  protected Container myPanel;
  protected boolean hasTabDialogPanel=false;
  protected PanelClient client;
  /**
   * Blocks repeated OK handling while an OK is being processed.
   */
  protected boolean oking=false;
  
  
  public OCHPanel(PanelClient client, Container mainPanel)
  {
    this.client = client;
	setLayout(new BorderLayout());
	okBut = buttonPanel.add(StringTable.get("ID_OK"));
	okBut.addActionListener(this); 	
	cancelBut = buttonPanel.add(StringTable.get("ID_CANCEL"));
	cancelBut.addActionListener(this);
	helpBut = buttonPanel.add(StringTable.get("ID_HELP"));
	helpBut.addActionListener(this);
	add("Center",mainPanel);
	add("South",buttonPanel);
	buttonPanel.setBackground(ShivaColor.window);
	myPanel = mainPanel;
	
	// Lets a tabbed container reach back to this panel through its parent field.
	if ( myPanel instanceof TabDialogPanel )
	{
		((TabDialogPanel)myPanel).setParentPanel(this); 
		hasTabDialogPanel = true;
	}	
		
  }

  
  /**
   * This handles the responses from the buttons
   */
  public void actionPerformed(ActionEvent event) {
    // User clicked help.
    
    if (event.getSource() == helpBut) {
      // Without a tab container, help goes to this class's HelpClicked, even for a DialogPanel.
      if (hasTabDialogPanel)
		  ((TabDialogPanel)myPanel).HelpClicked();
      else
    	this.HelpClicked();    	  
      return;
    }
	
	
    if (event.getSource() == cancelBut) {
	  // User clicked cancel.
	  wasCancelled = true;
      if (hasTabDialogPanel) {
    	  boolean ok = ((TabDialogPanel)myPanel).CancelClicked();
    	  if (ok)
		  closeDialog();
      }	else {
    	  if (myPanel instanceof DialogPanel) {
    		  if (((DialogPanel)myPanel).CancelClicked())
    			  closeDialog();
      	} else {
      		// A plain container falls back to this class's CancelClicked, which returns true
      		// unless overridden.
      		if (CancelClicked()) 
      			closeDialog();
      	}	
      }
      return;
    }
	
	
    if ((event.getSource() == okBut) && (!oking)) {
    	// User clicked OK.
      oking = true;
      wasCancelled = false;
      if (hasTabDialogPanel)
        {
	  boolean ok = ((TabDialogPanel)myPanel).OKClicked();
	  if (ok)
	    {
	      // Returning before oking is reset leaves it true, so later OK clicks are ignored after a
	      // successful close.
	      closeDialog();
	      return;
	    }
	}
	else
	  {
	    // This path calls only OKClicked; no checkControls step runs first.
	    if (myPanel instanceof DialogPanel)
	      {
		if (((DialogPanel)myPanel).OKClicked())
		  {
		    closeDialog();
		    return;
		  }
	      }	
	    else
	      {	
		if (OKClicked())
		  {
		    closeDialog();
		    return;
		  }
	      }	
	  }
      
    }
    oking = false;
  }

  
  /*
    Classes can override these method to provide default panel functionality
  */
  public boolean OKClicked()
  {
    return(true);
  }

  public boolean CancelClicked()
  {
    return(true);
  }

  public void HelpClicked()
  {
  }


  
  /**
   * Notifies the client that the panel was dismissed.
   * @return true
   */
  private boolean closeDialog()  {
	  // Only notifies the client; the panel itself is not hidden or removed here.
	  client.panelDismissed(this);
	  return(true);
	}

  
  public void setVisible(boolean b)
  {
	  if(b) {
		  // Focus is requested before the panel is shown.
		  okBut.requestFocus();
		  super.setVisible(true);
	  } else
		  super.setVisible(false);
	}
  
  /**
  	Call after creation to determine wether the dialog was cancelled
	@return true if the cancel button was clicked. false otherwise;
  */ 
	public boolean wasCancelled(){ return(wasCancelled);}
	
	
}
