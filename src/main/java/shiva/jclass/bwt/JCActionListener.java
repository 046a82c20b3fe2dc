/*
 * Listener notified through actionPerformed with a JCActionEvent.
 */
package shiva.jclass.bwt;

public interface JCActionListener extends JCEventListener {
        public void actionPerformed(JCActionEvent e);
}
