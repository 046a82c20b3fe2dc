package shiva.jclass.bwt;

import java.awt.Event;

class SpinField extends JCTextField
{
    JCSpinBox spin;

    SpinField(JCSpinBox spin)
    {
        this.spin = spin;
    }

   /**
    * The keyDown method handles keyDown for text fields
    * @param ev the Event
    * @param key the key
    * @return status
    * @see Event
    */
   public boolean keyDown(Event ev, int key)
   {

      // AWT Event.UP (1004) steps by +1 and Event.DOWN (1005) by -1. Both keys are consumed rather
      // than passed to the field.
      if (key == Event.UP || key == Event.DOWN)
      {
            spin.setTextAction(key == Event.UP ? 1 : -1);
            return true;
      }
      return super.keyDown(ev, key);
   }

   /**
    * insertChar method inserts the character into the field in the proper location
    * @param ev the Event
    * @param key the key
    * @return status
    * @see Event
    */
   protected boolean insertChar(java.awt.Event ev, int key)
   {
        // Characters that validateKey rejects never reach the text.
        if (spin.validateKey((char)key))
           return super.insertChar(ev, key);
        return false;

   }

}
