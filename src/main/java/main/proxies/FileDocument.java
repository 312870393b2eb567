package main.proxies;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Main specialization of the system FileDocument; the wrapped object and context are held by the
 * system proxy.
 */
public class FileDocument extends system.proxies.FileDocument
{
	/**
	 * Internal name of this entity
	 */
	public static final String entityName = "Main.FileDocument";

	/**
	 * Enum describing members of this entity
	 */
	public enum MemberNames
	{
		/**
		 * The FileDocument members exposed here, including those of the system entity it
		 * specializes.
		 */
		FileID("FileID"),
		Name("Name"),
		DeleteAfterDownload("DeleteAfterDownload"),
		Contents("Contents"),
		HasContents("HasContents"),
		Size("Size");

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

	public FileDocument(IContext context)
	{
		this(context, Core.instantiate(context, "Main.FileDocument"));
	}

	protected FileDocument(IContext context, IMendixObject fileDocumentMendixObject)
	{
		// The superclass validates the object first, so a null object fails there before the
		// Main.FileDocument check is reached.
		super(context, fileDocumentMendixObject);
		// Narrows the superclass check: the object must also be a Main.FileDocument or a subtype
		// of it.
		if (!Core.isSubClassOf("Main.FileDocument", fileDocumentMendixObject.getType()))
			throw new IllegalArgumentException("The given object is not a Main.FileDocument");
	}

	/**
	 * @deprecated Use 'FileDocument.load(IContext, IMendixIdentifier)' instead.
	 */
	@Deprecated
	public static FileDocument initialize(IContext context, IMendixIdentifier mendixIdentifier) throws CoreException
	{
		return FileDocument.load(context, mendixIdentifier);
	}

	/**
	 * Initialize a proxy using context (recommended). This context will be used for security checking when the get- and set-methods without context parameters are called.
	 * The get- and set-methods with context parameter should be used when for instance sudo access is necessary (IContext.getSudoContext() can be used to obtain sudo access).
	 */
	public static FileDocument initialize(IContext context, IMendixObject mendixObject)
	{
		return new FileDocument(context, mendixObject);
	}

	public static FileDocument load(IContext context, IMendixIdentifier mendixIdentifier) throws CoreException
	{
		IMendixObject mendixObject = Core.retrieveId(context, mendixIdentifier);
		return FileDocument.initialize(context, mendixObject);
	}

	/**
	 * The constraint is appended right after the entity path, so it must be a bracketed XPath
	 * predicate or empty; an empty string returns every Main.FileDocument the context can read.
	 */
	public static List<FileDocument> load(IContext context, String xpathConstraint) throws CoreException
	{
		List<FileDocument> result = new ArrayList<FileDocument>();
		// Each result is wrapped in turn; the list keeps the order the query returns.
		for (IMendixObject obj : Core.retrieveXPathQuery(context, "//" + FileDocument.entityName + xpathConstraint))
			result.add(FileDocument.initialize(context, obj));
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		// Needs an exact runtime class, so a Main.FileDocument proxy and a system FileDocument
		// proxy over the same object are unequal.
		if (obj != null && getClass().equals(obj.getClass()))
		{
			final FileDocument that = (FileDocument) obj;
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
		return "Main.FileDocument";
	}

	/**
	 * @return String GUID from this object, format: ID_0000000000
	 * @deprecated Use getMendixObject().getId().toLong() to get a unique identifier for this object.
	 */
	@Override
	@Deprecated
	public String getGUID()
	{
		return "ID_" + getMendixObject().getId().toLong();
	}
}
