package shiva.jclass.bwt;

import shiva.jclass.util.JCConverter;

/**
 * Copies applet parameters into a spin box. Each field's current value is passed as the fallback
 * for its conversion.
 */
class SpinBoxConverter {

    /**
     * Initialize the given JCSpinBox component with the parameters set in JCParams.
     * @param c the JCSpinBox to initialize.
     */
    static void getParams(JCSpinBox c) {
        // Uses the single converter shared through JCContainer.
        JCConverter conv = JCContainer.conv;

        /**
          * Whether the arrows are disabled automatically.
          *
          */
        c.auto_arrow_disable = conv.toBoolean(c.getParam("AutoArrowDisable"), c.auto_arrow_disable);

        /**
          * The minimum value of the range of values represented by this 
          * spinner's buttons. 
          *
          */
        c.min = conv.toInt(c.getParam("Minimum"),c.min);

        /**
          * The maximum value of the range of values represented by this 
          * spinner's buttons. 
          *
          */
          c.max = conv.toInt(c.getParam("Maximum"), c.max);

        /**
          * Controls the amount of incrementing applied to the model each time the 
          * user clicks one of the spinner's buttons. 
          *
          */
          c.incr = conv.toInt(c.getParam("Increment"), c.incr);

        /**
          * The number of decimal places allowed.
          *
          */

        c.decimals = conv.toInt(c.getParam("decimals"), c.decimals);



    }

}
