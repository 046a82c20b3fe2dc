package galtatia;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.util.Vector;

//  This class is a Panel with a CardPanel in it. It is to make a
//  Wizard more easily.

public class WizardPanel extends Panel
{
    /**
     * Pages are flipped through this layout, so card_panel must keep it for next, previous and
     * first to work.
     */
    CardLayout card_layout = new CardLayout();
    Panel      card_panel  = new Panel   ();

    Panel      button_panel =  new Panel  ();

    Separator separator = new Separator ();
    /**
     * Page names in the order they were added, so cardNames.elementAt(current_card) is the name of
     * the page on show.
     */
    Vector    cardNames = new Vector    ();

    Button    cancel    = new Button ( "  Cancel  " );
    Button    previous  = new Button ( "< Previous" );
    Button    next      = new Button ( "  Next >  " );
    Button    finish    = new Button ( "  Finish  " );

    int       num_cards;
    int       current_card;  //  0-based.

    public WizardPanel()
    {
        setLayout( new BorderLayout() );

        card_panel.setLayout( card_layout );

        // Centered with zero gaps, so the four buttons sit side by side in the order they are
        // added below.
        button_panel.setLayout( new FlowLayout( FlowLayout.CENTER, 0, 0 ) );

        button_panel.add( cancel );
        button_panel.add( previous );
        button_panel.add( next );
        button_panel.add( finish );

        configureLayout();
    }

/*
      Add a GALTATIA Panel using the given name.

      @param name The unique name internally used to identify this card.
      @return None.
      @exception None.
*/
    public void addPage ( String name, Component comp )
    {
        // The name keys the card in card_panel and is also the text sent when the page is shown,
        // so it should differ from "Cancel" and "Finish".
        card_panel.add ( name, comp );
        cardNames.addElement ( name );

        num_cards++;
    }

    /**
     * Each time the peer is created the wizard goes back to page 0. One page gets Finish and no
     * Next; several pages get Next and no Finish. With no pages nothing changes.
     */
    public void addNotify()
    {
        super.addNotify();

        if ( num_cards > 0 )
        {
            current_card = 0;

            previous.disable();

            if ( num_cards == 1 )
                next.disable();

            if ( num_cards > 1 )
            {
                next.enable();

                finish.disable();
            }

            card_layout.first ( card_panel );

            // The target is this panel, not a button, so handleEvent passes it to
            // super.handleEvent and on to the container. The parent learns the page name this way.
            deliverEvent ( new Event ( this, Event.ACTION_EVENT,
                                      cardNames.elementAt ( current_card ) ) );
        }
    }

/*
      Called by the AWT to determine redraw insets.

      @return An insets object containing the wizard panel insets.
      @exception None.
*/
    public Insets insets()
    {
        // Leaves a 3-pixel border on every side.
        return new Insets ( 3, 3, 3, 3 );
    }

/*
      Handle all button press events.

      @param evt The AWT event.
      @return True if the event was handled - false otherwise.
      @exception None.
*/
    public boolean handleEvent ( Event evt )
    {
        // Only action events from the four buttons are handled here. The page-name events this
        // panel delivers itself go to super.
        if ( evt.target == previous && evt.id == Event.ACTION_EVENT )
        {
            previous();

            return ( true );
        }
        else
             if ( evt.target == next && evt.id == Event.ACTION_EVENT )
             {
                 next();

                 return ( true );
             }
             else
                 if ( evt.target == finish && evt.id == Event.ACTION_EVENT )
                 {
                     finish();

                     return ( true );
                 }
                 else
                     if ( evt.target == cancel && evt.id == Event.ACTION_EVENT )
                     {
                         cancel();

                         return ( true );
                     }

        return ( super.handleEvent ( evt ) );
    }

/*
      Layout the contents for the card panels.

      @return None.
      @exception None.
*/
    private void configureLayout()
    {
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        // This GridBagLayout replaces the one set in the constructor. Each part takes its own row
        // because gridwidth is REMAINDER.
        setLayout ( gbl );

//+ card panels.

        gbc.anchor = GridBagConstraints.SOUTH;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.insets = new Insets ( 3, 3, 3, 3 );

        gbl.setConstraints ( card_panel, gbc );

        add ( card_panel );

//+ buttons.

        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        // Weight 1 stretches the separator across the full width.
        gbc.weightx = 1;
        gbc.weighty = 0;

        gbl.setConstraints ( separator, gbc );

        add ( separator );

        // gbc is reused, so fill and gridwidth carry over. setConstraints copies gbc, so these
        // changes do not affect earlier components.
        gbc.weightx = 0;
        gbc.weighty = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbl.setConstraints ( button_panel, gbc );

        add ( button_panel );
    }

/*
      Cancel the wizard actions.

      @return None.
      @exception None.
*/
    private void cancel()
    {
        // The parent tells this apart from page-name events only by the text "Cancel".
        deliverEvent ( new Event ( this, Event.ACTION_EVENT,
                                  new String ( "Cancel" ) ) );
    }

/*
      Display the previous panel.

      @return None.
      @exception None.
*/
    private void previous()
    {
        // Previous is enabled only past page 0. The index is decremented alongside the flip to
        // stay in step with the card. Any earlier page is not the last one, so Finish is turned
        // off.
        current_card--;

        card_layout.previous ( card_panel );

        next.enable();

        if ( current_card == 0 )
            previous.disable();

        finish.disable();

        deliverEvent ( new Event ( this, Event.ACTION_EVENT,
                                  cardNames.elementAt ( current_card ) ) );

        repaint();
    }

/*
      Display the next panel.

      @return None.
      @exception None.
*/
    private void next()
    {
        // Next is enabled only before the last page. With 3 pages, two presses reach index 2 =
        // num_cards - 1, and Next is swapped for Finish.
        current_card++;

        card_layout.next ( card_panel );

        previous.enable();

        if ( current_card == num_cards - 1 )
        {
            next.disable();

            finish.enable();
        }

        deliverEvent ( new Event ( this, Event.ACTION_EVENT,
                                  cardNames.elementAt ( current_card ) ) );

        repaint();
    }

    private void finish()
    {
        // Sent with the text "Finish", like cancel.
        deliverEvent ( new Event ( this, Event.ACTION_EVENT,
                                new String ( "Finish" ) ) );
    }
}
