package shiva.jclass.bwt;

import java.applet.Applet;
import java.awt.Event;
import java.awt.event.AdjustmentEvent;

import shiva.jclass.util.JCEnvironment;

/**
 * A JCScrollbar with a Smart Adjustment mode.<P>
 *
 * Use the setSmartAdjustment(boolean) method to enable Smart Adjustment.
 * While it is enabled, a thumb drag reaches the adjustment listeners only
 * once, with the value at release.
 */

public class SmartScrollbar extends JCScrollbar
{


/**
 * Constructs a vertical scrollbar
 */
public SmartScrollbar()
{
    super(BWTEnum.VERTICAL) ;
}


public SmartScrollbar(int dir)
{
    this(dir, null, null) ;
}

public SmartScrollbar(int dir, Applet secure_obj, String secure_str)
{
    super(dir, secure_obj, secure_str) ;
}

public SmartScrollbar(int dir, int value, int viz, int min, int max)
{
    super(dir, value, viz, min, max) ;
}

/**
 * Set only on mouse release with Smart Adjustment on, so that the release value goes out once
 * through the dedicated branch in setValue.
 */
boolean notification = false ;
public boolean mouseUp(Event ev, int x, int y)
{
    if (dragging())
    {
        // setValue returns early when the value is unchanged. The sentinel below makes the release
        // value always count as a change.
        int v = value ;

        // force setValue to see a change
        value = -999 ;

        if ( smartAdjustment )
            notification = true ;


        // Type 605 maps to adjustment type 5, the release path in setValue.
        setValue(v, Event.SCROLL_ABSOLUTE, true) ;

    }
    // Drag anchors are reset on every release, even when no drag was in progress.
    dragValueStart = dragStart = -999 ;

    // on older Java versions, give keyboard focus back to the viewport
    // once the thumb is released
    if (scrolled_window != null && JCEnvironment.getJavaVersion() < 110)
        scrolled_window.getViewport().requestFocus() ;

    return true ;
}


public boolean mouseDrag(Event ev, int x, int y)
{
    if (!dragging()) return true ;

    // Direction 0 follows the x coordinate; any other direction follows y.
    int	spot = (dir == BWTEnum.HORIZONTAL) ? ev.x : ev.y ;

        // fire adjustment events only for every filter milliseconds
        // or for the final value
    boolean notify = ev.when - last_time > filter_time ;
    if (notify) last_time = ev.when ;
    setValue(dragValueStart + toValue(spot - dragStart), notify) ;

    return true ;
}


synchronized void
setValue(int value, int type, boolean notify)
{
    // The incoming value goes through check before the comparison, so two inputs that check maps
    // to the same value count as no change.
    value = check(value) ;
    if (value == this.value) return ;    // no change

    this.value = value ;
    // The thumb moves even when no event will be fired.
    moveThumb() ;

    // No event object is built when notification is off or nobody listens.
    if ( !notify || adjustmentListeners.size() == 0) return ;


    // map scroll event ids to adjustment types
    switch (type)
    {
        // Scroll event ids 601 to 605 become adjustment types. Any other type passes through
        // unchanged.
        case Event.SCROLL_LINE_UP:
            type = AdjustmentEvent.UNIT_DECREMENT ;
            break ;
        case Event.SCROLL_LINE_DOWN:
            type = AdjustmentEvent.UNIT_INCREMENT ;
            break ;
        case Event.SCROLL_PAGE_UP:
            type = AdjustmentEvent.BLOCK_DECREMENT ;
            break ;
        case Event.SCROLL_PAGE_DOWN:
            type = AdjustmentEvent.BLOCK_INCREMENT ;
            break ;
        case Event.SCROLL_ABSOLUTE:
            type = AdjustmentEvent.TRACK ;
            break ;
    }
    if ( type == AdjustmentEvent.TRACK &&
         smartAdjustment && notification)
    {
        // Cleared before the listeners run, so a nested setValue from a listener takes the normal
        // path.
        notification = false ;

        // The event id is always 601; the distinction is carried by type.
        JCAdjustmentEvent adj_ev = new JCAdjustmentEvent(this,
                                            AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
                                            type, value) ;
        for (int i = 0 ; i < adjustmentListeners.size() ; i++)
            ((JCAdjustmentListener)adjustmentListeners.elementAt(i)).
                                adjustmentValueChanged(adj_ev) ;

        return ;
    }
    JCAdjustmentEvent adj_ev = new JCAdjustmentEvent(this,
                                        AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
                                        type, value) ;
    // With Smart Adjustment the drag's own track events stay silent; the release comes above.
    if ( !smartAdjustment || type != AdjustmentEvent.TRACK )
        for (int i = 0 ; i < adjustmentListeners.size() ; i++)
            ((JCAdjustmentListener)adjustmentListeners.elementAt(i)).
                                adjustmentValueChanged(adj_ev) ;

}


/**
 * Off by default, so a new scrollbar also tells its listeners of the thumb's moves during a drag.
 */
boolean smartAdjustment = false ;

/**
 * Set the Smart Adjustment Mode.<P>
 *
 * When true, a thumb drag is delivered to the adjustment listeners only on release.
 */
public void setSmartAdjustment(boolean b)
{
    smartAdjustment = b ;
}
public boolean isSmartAdjustment()
{
    return(smartAdjustment) ;
}


}
