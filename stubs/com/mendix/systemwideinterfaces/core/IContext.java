package com.mendix.systemwideinterfaces.core;

/**
 * Stand-in for the host runtime's API, not the real runtime: the context of a call. No member is
 * called, so callers make their own.
 */
public interface IContext
{
}
