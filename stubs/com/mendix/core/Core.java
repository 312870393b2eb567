package com.mendix.core;

import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the host runtime's API, not the real runtime: objects live in memory, committed
 * copies in one store shared by the JVM, and microflows are registered by name instead of read
 * from the app model.
 */
public class Core
{
	/**
	 * A microflow as the stand-in runs it.
	 */
	public interface Microflow
	{
		Object execute(IContext context, Map<String, Object> params) throws CoreException;
	}

	/**
	 * One predicate the proxies' queries use: [Member='text'] or [Module.Association=identifier].
	 */
	private static final String PREDICATE = "\\[(?:(\\w+)='([^']*)'|(\\w+\\.\\w+)=(\\d+))\\]";

	private static final Pattern predicatePattern = Pattern.compile(PREDICATE);

	private static final Pattern queryPattern = Pattern.compile("//(\\w+\\.\\w+)((?:" + PREDICATE + ")*)");

	/**
	 * Committed copies by identifier, in the order they were first committed.
	 */
	private static final Map<Long, MendixObject> store = new LinkedHashMap<Long, MendixObject>();

	private static final Map<String, Microflow> microflows = new HashMap<String, Microflow>();

	private static long lastId;

	public static void registerMicroflow(String name, Microflow microflow)
	{
		microflows.put(name, microflow);
	}

	public static Object execute(IContext context, String microflowName, Map<String, Object> params) throws CoreException
	{
		Microflow microflow = microflows.get(microflowName);
		if (microflow == null)
			throw new CoreException("Unknown microflow: " + microflowName);
		return microflow.execute(context, params);
	}

	public static IMendixObject instantiate(IContext context, String type)
	{
		return new MendixObject(++lastId, type, new HashMap<String, Object>());
	}

	/**
	 * The generalization of entity Module.Name is the entityName of the Java superclass of its
	 * proxy module.proxies.Name; a type with no proxy has none.
	 */
	public static boolean isSubClassOf(String superClass, String type)
	{
		// Follows Java superclasses of proxy classes instead of the app model the runtime reads. A
		// type with no proxy class has no generalization.
		for (String name = type; name != null; name = generalization(name))
			if (name.equals(superClass))
				return true;
		return false;
	}

	private static String generalization(String type)
	{
		int dot = type.indexOf('.');
		try
		{
			Class<?> proxy = Class.forName(type.substring(0, dot).toLowerCase() + ".proxies." + type.substring(dot + 1));
			return (String) proxy.getSuperclass().getField("entityName").get(null);
		}
		catch (ReflectiveOperationException e)
		{
			return null;
		}
	}

	public static void commit(IContext context, IMendixObject object) throws CoreException
	{
		store.put(object.getId().toLong(), ((MendixObject) object).copy());
	}

	public static void delete(IContext context, IMendixObject object)
	{
		store.remove(object.getId().toLong());
	}

	public static IMendixObject retrieveId(IContext context, IMendixIdentifier id) throws CoreException
	{
		MendixObject stored = store.get(id.toLong());
		return stored == null ? null : stored.copy();
	}

	public static List<IMendixObject> retrieveXPathQuery(IContext context, String xpathQuery) throws CoreException
	{
		// Only //Module.Entity with [Member='text'] or [Module.Association=number] predicates is
		// understood. Any other query throws, unlike the runtime's full XPath.
		Matcher query = queryPattern.matcher(xpathQuery);
		if (!query.matches())
			throw new CoreException("Unsupported XPath query: " + xpathQuery);
		List<IMendixObject> result = new ArrayList<IMendixObject>();
		for (MendixObject stored : store.values())
			if (isSubClassOf(query.group(1), stored.type) && matches(stored, query.group(2)))
				result.add(stored.copy());
		return result;
	}

	private static boolean matches(MendixObject object, String predicates)
	{
		Matcher predicate = predicatePattern.matcher(predicates);
		while (predicate.find())
		{
			boolean match;
			if (predicate.group(1) != null)
				match = predicate.group(2).equals(object.values.get(predicate.group(1)));
			else
			{
				Object value = object.values.get(predicate.group(3));
				match = value instanceof IMendixIdentifier && ((IMendixIdentifier) value).toLong() == Long.parseLong(predicate.group(4));
			}
			if (!match)
				return false;
		}
		return true;
	}

	/**
	 * An object's member values by name; equal to any copy with the same identifier.
	 */
	private static class MendixObject implements IMendixObject
	{
		private final long id;

		private final String type;

		private final Map<String, Object> values;

		MendixObject(long id, String type, Map<String, Object> values)
		{
			this.id = id;
			this.type = type;
			this.values = values;
		}

		MendixObject copy()
		{
			return new MendixObject(id, type, new HashMap<String, Object>(values));
		}

		@Override
		public Object getValue(IContext context, String member)
		{
			return values.get(member);
		}

		@Override
		public void setValue(IContext context, String member, Object value)
		{
			values.put(member, value);
		}

		@Override
		public IMendixIdentifier getId()
		{
			return () -> id;
		}

		@Override
		public String getType()
		{
			return type;
		}

		@Override
		public boolean equals(Object obj)
		{
			return obj instanceof MendixObject && ((MendixObject) obj).id == id;
		}

		@Override
		public int hashCode()
		{
			return Long.hashCode(id);
		}
	}
}
