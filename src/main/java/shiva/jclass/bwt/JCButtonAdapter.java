package shiva.jclass.bwt;

/**
 *  JCButtonAdapter is an abstract adapter class for
 *  JCButtonListener. The methods in this class are empty;
 *  JCButtonAdapter exists as convenience for creating
 *  listener objects.
 */
public abstract class JCButtonAdapter implements JCButtonListener {

    /**
     * Every handler is empty, so a subclass overrides only the arm or disarm events it needs.
     */
    public void buttonArmBegin(JCButtonEvent ev) {}
    public void buttonArmEnd(JCButtonEvent ev) {}
    public void buttonDisarmBegin(JCButtonEvent ev) {}
    public void buttonDisarmEnd(JCButtonEvent ev) {}
}
