package shiva.nm.dialogs.locale;

/**
 * This Exception is thrown if an error occurs
 * in the StringTable class.
 */
public class StringTableException extends RuntimeException {
	/**
	 * Unchecked, so callers of StringTable.selectLocale are not forced to catch it.
	 */
	public StringTableException(String strDetail) {
		super(strDetail);
	}


}
