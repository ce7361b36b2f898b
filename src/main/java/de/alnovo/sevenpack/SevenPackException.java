package de.alnovo.sevenpack;

/**
 * a general sevenpack exception
 * 
 */
public class SevenPackException extends RuntimeException {
	/**
	 * constructor.
	 * 
	 * @param message
	 *            an optional message
	 * @param cause
	 *            the original exception
	 */
	public SevenPackException(final String message, final Throwable cause) {
		// Unchecked, so callers need not declare it.
		super(message, cause);
	}

	/**
	 * constructor.
	 * 
	 * @param message
	 *            an optional message
	 */
	public SevenPackException(final String message) {
		super(message);
	}

	/**
	 * constructor.
	 * 
	 * @param cause
	 *            the original exception
	 */
	@Deprecated
	public SevenPackException(final Throwable cause) {
		// The message is taken from the cause's toString, as with Throwable(cause).
		super(cause);
	}
}
