package main.proxies;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed wrapper around one Main.Tgt object with string attributes Name, _Id, _Class and Fill and
 * one link to a FileDocument.
 */
public class Tgt
{
	private final IMendixObject tgtMendixObject;

	/**
	 * Context used by the overloads without a context parameter; it may be null if the proxy was
	 * built without one.
	 */
	private final IContext context;

	/**
	 * Internal name of this entity
	 */
	public static final String entityName = "Main.Tgt";

	/**
	 * Enum describing members of this entity
	 */
	public enum MemberNames
	{
		Name("Name"),
		_Id("_Id"),
		_Class("_Class"),
		Fill("Fill"),
		/**
		 * Association key carries the module prefix; the attribute keys above do not.
		 */
		Tgt_FileDocument("Main.Tgt_FileDocument");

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

	public Tgt(IContext context)
	{
		// Instantiates a fresh Main.Tgt in memory; it is not stored until commit is called.
		this(context, Core.instantiate(context, "Main.Tgt"));
	}

	protected Tgt(IContext context, IMendixObject tgtMendixObject)
	{
		if (tgtMendixObject == null)
			throw new IllegalArgumentException("The given object cannot be null.");
		// Subtypes of Main.Tgt pass this check and are wrapped as Tgt.
		if (!Core.isSubClassOf("Main.Tgt", tgtMendixObject.getType()))
			throw new IllegalArgumentException("The given object is not a Main.Tgt");

		this.tgtMendixObject = tgtMendixObject;
		this.context = context;
	}

	/**
	 * @deprecated Use 'Tgt.load(IContext, IMendixIdentifier)' instead.
	 */
	@Deprecated
	public static Tgt initialize(IContext context, IMendixIdentifier mendixIdentifier) throws CoreException
	{
		// Kept only for callers of the older name; it delegates to load and behaves identically.
		return Tgt.load(context, mendixIdentifier);
	}

	/**
	 * Initialize a proxy using context (recommended). This context will be used for security checking when the get- and set-methods without context parameters are called.
	 * The get- and set-methods with context parameter should be used when for instance sudo access is necessary (IContext.getSudoContext() can be used to obtain sudo access).
	 */
	public static Tgt initialize(IContext context, IMendixObject mendixObject)
	{
		return new Tgt(context, mendixObject);
	}

	public static Tgt load(IContext context, IMendixIdentifier mendixIdentifier) throws CoreException
	{
		IMendixObject mendixObject = Core.retrieveId(context, mendixIdentifier);
		// If no object matches the identifier, initialize throws IllegalArgumentException on the
		// null result.
		return Tgt.initialize(context, mendixObject);
	}

	public static List<Tgt> load(IContext context, String xpathConstraint) throws CoreException
	{
		List<Tgt> result = new ArrayList<Tgt>();
		// Builds "//Main.Tgt" plus the caller's constraint, e.g. "[Name='a']" gives
		// "//Main.Tgt[Name='a']"; the constraint is not validated here.
		for (IMendixObject obj : Core.retrieveXPathQuery(context, "//" + Tgt.entityName + xpathConstraint))
			result.add(Tgt.initialize(context, obj));
		return result;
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
		// Uses the given context, not the stored one, e.g. a sudo context to commit past access
		// rules.
		Core.commit(context, getMendixObject());
	}

	/**
	 * Delete the object.
	 */
	public final void delete()
	{
		Core.delete(context, getMendixObject());
	}
	
	/**
	 * Delete the object using the specified context.
	 */
	public final void delete(IContext context)
	{
		// Deletes through the given context; the stored context is left unused.
		Core.delete(context, getMendixObject());
	}

	/**
	 * @return value of Name
	 */
	public final String getName()
	{
		return getName(getContext());
	}

	/**
	 * @param context
	 * @return value of Name
	 */
	public final String getName(IContext context)
	{
		// The cast holds because Name is read as a string attribute; a changed attribute type
		// would fail here with ClassCastException.
		return (String) getMendixObject().getValue(context, MemberNames.Name.toString());
	}

	/**
	 * Set value of Name
	 * @param name
	 */
	public final void setName(String name)
	{
		setName(getContext(), name);
	}

	/**
	 * Set value of Name
	 * @param context
	 * @param name
	 */
	public final void setName(IContext context, String name)
	{
		getMendixObject().setValue(context, MemberNames.Name.toString(), name);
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
	 * @return value of Fill
	 */
	public final String getFill()
	{
		return getFill(getContext());
	}

	/**
	 * @param context
	 * @return value of Fill
	 */
	public final String getFill(IContext context)
	{
		// Fill is treated as a string like the other attributes, and the same cast applies.
		return (String) getMendixObject().getValue(context, MemberNames.Fill.toString());
	}

	/**
	 * Set value of Fill
	 * @param fill
	 */
	public final void setFill(String fill)
	{
		setFill(getContext(), fill);
	}

	/**
	 * Set value of Fill
	 * @param context
	 * @param fill
	 */
	public final void setFill(IContext context, String fill)
	{
		getMendixObject().setValue(context, MemberNames.Fill.toString(), fill);
	}

	/**
	 * @return value of Tgt_FileDocument
	 */
	public final FileDocument getTgt_FileDocument() throws CoreException
	{
		return getTgt_FileDocument(getContext());
	}

	/**
	 * @param context
	 * @return value of Tgt_FileDocument
	 */
	public final FileDocument getTgt_FileDocument(IContext context) throws CoreException
	{
		FileDocument result = null;
		// Reads the stored identifier, not the linked object; a retrieve follows only when it is
		// set.
		IMendixIdentifier identifier = (IMendixIdentifier) getMendixObject().getValue(context, MemberNames.Tgt_FileDocument.toString());
		if (identifier != null)
			result = FileDocument.load(context, identifier);
		return result;
	}

	/**
	 * Set value of Tgt_FileDocument
	 * @param tgt_filedocument
	 */
	public final void setTgt_FileDocument(FileDocument tgt_filedocument)
	{
		setTgt_FileDocument(getContext(), tgt_filedocument);
	}

	/**
	 * Set value of Tgt_FileDocument
	 * @param context
	 * @param tgt_filedocument
	 */
	public final void setTgt_FileDocument(IContext context, FileDocument tgt_filedocument)
	{
		// Null clears the link; a non-null document contributes only its identifier, and nothing
		// is committed here.
		if (tgt_filedocument == null)
			getMendixObject().setValue(context, MemberNames.Tgt_FileDocument.toString(), null);
		else
			getMendixObject().setValue(context, MemberNames.Tgt_FileDocument.toString(), tgt_filedocument.getMendixObject().getId());
	}

	/**
	 * @return IMendixObject instance of this proxy for use in the Core interface.
	 */
	public final IMendixObject getMendixObject()
	{
		return tgtMendixObject;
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
		// Requires the same runtime class, so proxies of different types never compare equal.
		if (obj != null && getClass().equals(obj.getClass()))
		{
			final Tgt that = (Tgt) obj;
			return getMendixObject().equals(that.getMendixObject());
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		return getMendixObject().hashCode();
	}

	/**
	 * @return String name of this class
	 */
	public static String getType()
	{
		return "Main.Tgt";
	}

	/**
	 * @return String GUID from this object, format: ID_0000000000
	 * @deprecated Use getMendixObject().getId().toLong() to get a unique identifier for this object.
	 */
	@Deprecated
	public String getGUID()
	{
		// Formats the numeric id as text, e.g. 1234 yields "ID_1234".
		return "ID_" + getMendixObject().getId().toLong();
	}
}
