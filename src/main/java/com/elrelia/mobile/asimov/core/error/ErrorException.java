package com.elrelia.mobile.asimov.core.error;

/**
 * An unchecked exception that carries the coded message (such as ErrorCode.InternalError) it was
 * raised with. Its text is the message formatted with the given arguments.
 */
public class ErrorException extends RuntimeException {

	private final ErrorMessage errorMessage;

	public ErrorException(ErrorMessage errorMessage, Object... params) {
		super(errorMessage.format(params));
		this.errorMessage = errorMessage;
	}

	public ErrorException(ErrorMessage errorMessage, Throwable cause, Object... params) {
		super(errorMessage.format(params), cause);
		this.errorMessage = errorMessage;
	}

	public ErrorMessage getErrorMessage() {
		return errorMessage;
	}
}
