package com.mendix.systemwideinterfaces.core;

/**
 * Stand-in for the host runtime's API, not the real runtime: one object of an entity, with its
 * members keyed by name.
 */
public interface IMendixObject
{
	Object getValue(IContext context, String member);

	void setValue(IContext context, String member, Object value);

	IMendixIdentifier getId();

	String getType();
}
