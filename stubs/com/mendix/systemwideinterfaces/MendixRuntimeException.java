package com.mendix.systemwideinterfaces;

/**
 * Stand-in for the host runtime's API, not the real runtime: the unchecked exception that wraps a
 * failure.
 */
public class MendixRuntimeException extends RuntimeException
{
	public MendixRuntimeException(Throwable cause)
	{
		super(cause);
	}
}
