package shiva.jclass.bwt;

/**
 *  JCButtonListener is an interface for handling
 *  the arm and disarm JCButtonEvents of buttons.
 */
public interface JCButtonListener extends JCEventListener {

    /**
     * Arm and disarm each report a begin and an end.
     */
    void buttonArmBegin(JCButtonEvent ev);
    void buttonArmEnd(JCButtonEvent ev);
    void buttonDisarmBegin(JCButtonEvent ev);
    void buttonDisarmEnd(JCButtonEvent ev);

}
