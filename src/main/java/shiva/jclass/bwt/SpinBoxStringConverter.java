package shiva.jclass.bwt;

import shiva.jclass.util.JCCSVTokenizer;
import shiva.jclass.util.JCConverter;

class SpinBoxStringConverter {


    /**
     * A null string yields an empty array, never null. The array is sized from countTokens before
     * the tokens are read.
     */
    static String[] toStringList(String str) {
        if (str == null) return (new String [0]);
        JCCSVTokenizer toks = new JCCSVTokenizer(str);
        String [] els = new String [toks.countTokens()];

        for(int i = 0; toks.hasMoreTokens(); i++)
            els[i] = toks.nextToken();
        return els;
    }

    /**
     * Initialize the given JCSpinBoxString component with the parameters set in JCParams.
     * @param c the JCSpinBoxString to initialize.
     */
    static void getParams(JCSpinBoxString c) {
        JCConverter conv = JCContainer.conv;

        /**
          * Whether the arrows are disabled automatically.
          *
          */
        c.auto_arrow_disable = conv.toBoolean(c.getParam("AutoArrowDisable"), c.auto_arrow_disable);

        /**
          * The list of strings shown in the spinner.
          *
          */
        c.list = toStringList(c.getParam("StringList"));

        /**
          * The position of the spinner.
          *
          */

        c.setPosition(conv.toInt(c.getParam("Position"), c.position));

    }

}
