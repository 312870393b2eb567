package com.mendix.core;

/**
 * Stand-in for the host runtime's API, not the real runtime: the checked exception of the Core
 * calls.
 */
public class CoreException extends Exception
{
	public CoreException(String message)
	{
		super(message);
	}
}
