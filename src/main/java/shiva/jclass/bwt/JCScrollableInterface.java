/*
 * Declares reading and setting a scrollable component's horizontal and vertical origins.
 */
package shiva.jclass.bwt;

abstract public interface JCScrollableInterface {
    abstract public int getHorizOrigin();
    abstract public void setHorizOrigin(int h);
    abstract public int getVertOrigin();
    abstract public void setVertOrigin(int v);
}
