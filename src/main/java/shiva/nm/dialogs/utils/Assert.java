package shiva.nm.dialogs.utils;

/**
 * The dialogs' assertions: com.pelberel.util.debug.Assert with a message for each check.
 */
public class Assert extends com.pelberel.util.debug.Assert {

	public static void notNull(Object o, String msg) {
		True(o != null, msg);
	}

	public static void notFalse(boolean expressionTrue, String msg) {
		True(expressionTrue, msg);
	}
}
