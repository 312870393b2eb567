package main.proxies;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

/**
 * Typed wrapper around one Main.Click object; every accessor reads or writes that object, and
 * changes reach the database only through commit().
 */
public class Click
{
	/**
	 * Never null and always of type Main.Click or a subtype, as checked in the protected
	 * constructor.
	 */
	private final IMendixObject clickMendixObject;

	/**
	 * Default context for the overloads that take none; it may be null, and those overloads then
	 * pass null straight to the Core calls.
	 */
	private final IContext context;

	/**
	 * Internal name of this entity
	 */
	public static final String entityName = "Main.Click";

	/**
	 * Enum describing members of this entity
	 */
	public enum MemberNames
	{
		_Id("_Id"),
		_Class("_Class"),
		/**
		 * Association members are keyed by the module-qualified name, unlike plain attributes such
		 * as _Id and _Class.
		 */
		Click_FileDocument("Main.Click_FileDocument");

		private String metaName;

		MemberNames(String s)
		{
			metaName = s;
		}

		@Override
		public String toString()
		{
			return metaName;
		}
	}

	public Click(IContext context)
	{
		// Creates a new Main.Click through Core.instantiate; the type string must stay equal to
		// entityName or the subtype check rejects the object.
		this(context, Core.instantiate(context, "Main.Click"));
	}

	protected Click(IContext context, IMendixObject clickMendixObject)
	{
		if (clickMendixObject == null)
			throw new IllegalArgumentException("The given object cannot be null.");
		// Accepts Main.Click and any specialization of it, so a proxy may wrap a subtype object.
		if (!Core.isSubClassOf("Main.Click", clickMendixObject.getType()))
			throw new IllegalArgumentException("The given object is not a Main.Click");

		this.clickMendixObject = clickMendixObject;
		this.context = context;
	}

	/**
	 * @deprecated Use 'Click.load(IContext, IMendixIdentifier)' instead.
	 */
	@Deprecated
	public static Click initialize(IContext context, IMendixIdentifier mendixIdentifier) throws CoreException
	{
		return Click.load(context, mendixIdentifier);
	}

	/**
	 * Initialize a proxy using context (recommended). This context will be used for security checking when the get- and set-methods without context parameters are called.
	 * The get- and set-methods with context parameter should be used when for instance sudo access is necessary (IContext.getSudoContext() can be used to obtain sudo access).
	 */
	public static Click initialize(IContext context, IMendixObject mendixObject)
	{
		return new Click(context, mendixObject);
	}

	public static Click load(IContext context, IMendixIdentifier mendixIdentifier) throws CoreException
	{
		IMendixObject mendixObject = Core.retrieveId(context, mendixIdentifier);
		// When retrieveId finds nothing it returns null, and initialize then throws
		// IllegalArgumentException instead of returning null.
		return Click.initialize(context, mendixObject);
	}

	/**
	 * Commit the changes made on this proxy object.
	 */
	public final void commit() throws CoreException
	{
		Core.commit(context, getMendixObject());
	}

	/**
	 * Commit the changes made on this proxy object using the specified context.
	 */
	public final void commit(IContext context) throws CoreException
	{
		Core.commit(context, getMendixObject());
	}

	/**
	 * Delete the object.
	 */
	public final void delete()
	{
		// Core.delete is called on the object directly; no separate commit is done here.
		Core.delete(context, getMendixObject());
	}
	
	/**
	 * Delete the object using the specified context.
	 */
	public final void delete(IContext context)
	{
		Core.delete(context, getMendixObject());
	}

	/**
	 * @return value of _Id
	 */
	public final String get_Id()
	{
		return get_Id(getContext());
	}

	/**
	 * @param context
	 * @return value of _Id
	 */
	public final String get_Id(IContext context)
	{
		return (String) getMendixObject().getValue(context, MemberNames._Id.toString());
	}

	/**
	 * Set value of _Id
	 * @param _id
	 */
	public final void set_Id(String _id)
	{
		set_Id(getContext(), _id);
	}

	/**
	 * Set value of _Id
	 * @param context
	 * @param _id
	 */
	public final void set_Id(IContext context, String _id)
	{
		getMendixObject().setValue(context, MemberNames._Id.toString(), _id);
	}

	/**
	 * @return value of _Class
	 */
	public final String get_Class()
	{
		return get_Class(getContext());
	}

	/**
	 * @param context
	 * @return value of _Class
	 */
	public final String get_Class(IContext context)
	{
		return (String) getMendixObject().getValue(context, MemberNames._Class.toString());
	}

	/**
	 * Set value of _Class
	 * @param _class
	 */
	public final void set_Class(String _class)
	{
		set_Class(getContext(), _class);
	}

	/**
	 * Set value of _Class
	 * @param context
	 * @param _class
	 */
	public final void set_Class(IContext context, String _class)
	{
		getMendixObject().setValue(context, MemberNames._Class.toString(), _class);
	}

	/**
	 * @return value of Click_FileDocument
	 */
	public final FileDocument getClick_FileDocument() throws CoreException
	{
		return getClick_FileDocument(getContext());
	}

	/**
	 * @param context
	 * @return value of Click_FileDocument
	 */
	public final FileDocument getClick_FileDocument(IContext context) throws CoreException
	{
		FileDocument result = null;
		// An association holds the identifier of the target, not the object, so a retrieve is
		// needed to get the FileDocument.
		IMendixIdentifier identifier = (IMendixIdentifier) getMendixObject().getValue(context, MemberNames.Click_FileDocument.toString());
		// A null identifier means no document is linked; the method returns null without a
		// database call.
		if (identifier != null)
			result = FileDocument.load(context, identifier);
		return result;
	}

	/**
	 * Set value of Click_FileDocument
	 * @param click_filedocument
	 */
	public final void setClick_FileDocument(FileDocument click_filedocument)
	{
		setClick_FileDocument(getContext(), click_filedocument);
	}

	/**
	 * Set value of Click_FileDocument
	 * @param context
	 * @param click_filedocument
	 */
	public final void setClick_FileDocument(IContext context, FileDocument click_filedocument)
	{
		// Passing null clears the association; otherwise only the target's identifier is stored.
		if (click_filedocument == null)
			getMendixObject().setValue(context, MemberNames.Click_FileDocument.toString(), null);
		else
			getMendixObject().setValue(context, MemberNames.Click_FileDocument.toString(), click_filedocument.getMendixObject().getId());
	}

	/**
	 * @return IMendixObject instance of this proxy for use in the Core interface.
	 */
	public final IMendixObject getMendixObject()
	{
		return clickMendixObject;
	}

	/**
	 * @return Context instance of this proxy, or null if no Context was specified at initialization.
	 */
	public final IContext getContext()
	{
		return context;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		// Exact class match, not instanceof, so a subclass proxy never equals a Click wrapping the
		// same object.
		if (obj != null && getClass().equals(obj.getClass()))
		{
			final Click that = (Click) obj;
			return getMendixObject().equals(that.getMendixObject());
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		// Derived from the wrapped object, consistent with equals.
		return getMendixObject().hashCode();
	}

	/**
	 * @return String name of this class
	 */
	public static String getType()
	{
		return "Main.Click";
	}

	/**
	 * @return String GUID from this object, format: ID_0000000000  
	 * @deprecated Use getMendixObject().getId().toLong() to get a unique identifier for this object.
	 */
	@Deprecated
	public String getGUID()
	{
		// Prefixes the numeric id, e.g. id 42 gives "ID_42"; no zero padding is applied.
		return "ID_" + getMendixObject().getId().toLong();
	}
}
