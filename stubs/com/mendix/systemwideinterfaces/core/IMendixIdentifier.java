package com.mendix.systemwideinterfaces.core;

/**
 * Stand-in for the host runtime's API, not the real runtime: the identifier of an object.
 */
public interface IMendixIdentifier
{
	long toLong();
}
