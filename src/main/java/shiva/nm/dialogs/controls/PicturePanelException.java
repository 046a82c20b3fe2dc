/*
 * Unchecked exception for a null image, an indexed add or an unknown caption position.
 */
package shiva.nm.dialogs.controls;

public class PicturePanelException extends RuntimeException {
    public PicturePanelException()
	{
		super("Invalid PicturePanel state");
	}
	public PicturePanelException(String string) {
        super(string);
    }
}
