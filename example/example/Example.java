/*
 * Registers three microflows with Core by name, then drives them from main against Core's
 * in-memory store and prints each result. Each microflow takes its arguments from a params map,
 * wraps them in proxies and uses tgtsOf, which queries Tgt objects by their FileDocument
 * association. main must call registerMicroflows before any Microflows call, and it commits
 * objects before querying them, because Core's queries read only committed copies.
 */
package example;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import java.util.List;
import java.util.Objects;

import main.proxies.Click;
import main.proxies.FileDocument;
import main.proxies.Tgt;
import main.proxies.microflows.Microflows;

/**
 * Plays the host runtime's part for the Main module's proxies: registers the module's microflows
 * with the runtime stand-in, since the app model that holds them is not in this source tree, then
 * runs every job once and prints what came back.
 */
public class Example
{
	/**
	 * Registers the example's stand-ins for the app model's Main.ds_tgt, Main.ivk_tgt_new and
	 * Main.ivk_click.
	 */
	public static void registerMicroflows()
	{
		// Returns the object of the first Tgt that tgtsOf lists, or null when the document has
		// none, as the second ds_tgt print in main shows.
		Core.registerMicroflow("Main.ds_tgt", (context, params) ->
		{
			List<Tgt> tgts = tgtsOf(context, FileDocument.initialize(context, (IMendixObject) params.get("obj_filedocument")));
			return tgts.isEmpty() ? null : tgts.get(0).getMendixObject();
		});
		Core.registerMicroflow("Main.ivk_tgt_new", (context, params) ->
		{
			Tgt tgt = new Tgt(context);
			tgt.setTgt_FileDocument(FileDocument.initialize(context, (IMendixObject) params.get("obj_filedocument")));
			// Committing is what makes the new Tgt appear in later tgtsOf queries; the microflow
			// itself returns null.
			tgt.commit();
			return null;
		});
		Core.registerMicroflow("Main.ivk_click", (context, params) ->
		{
			// True only when the click has a document and one of that document's Tgts has the same
			// _Id; Objects.equals also counts two null ids as equal. In main, _Id first-id gives
			// true and unknown-id gives false.
			Click click = Click.initialize(context, (IMendixObject) params.get("obj_interaction"));
			FileDocument document = click.getClick_FileDocument();
			if (document != null)
				for (Tgt tgt : tgtsOf(context, document))
					if (Objects.equals(tgt.get_Id(), click.get_Id()))
						return true;
			return false;
		});
	}

	/**
	 * @return the Tgt objects linked to the document over Main.Tgt_FileDocument
	 */
	private static List<Tgt> tgtsOf(IContext context, FileDocument document) throws CoreException
	{
		// Builds a predicate from the document's numeric identifier, so a document with identifier
		// 3 is matched by [association=3]; the document must not be null.
		return Tgt.load(context, "[" + Tgt.MemberNames.Tgt_FileDocument + "=" + document.getMendixObject().getId().toLong() + "]");
	}

	public static void main(String[] args) throws CoreException
	{
		IContext context = new IContext() {};
		// Must come before any Microflows call, since Core.execute throws CoreException for a name
		// it has not registered.
		registerMicroflows();

		FileDocument document = new FileDocument(context);
		Core.commit(context, document.getMendixObject());
		System.out.println("Committed FileDocument " + document.getGUID());

		for (String name : new String[] { "first", "second" })
		{
			Tgt tgt = new Tgt(context);
			tgt.setName(name);
			tgt.set_Id(name + "-id");
			tgt.set_Class("target");
			tgt.setFill("#ff0000");
			tgt.setTgt_FileDocument(document);
			tgt.commit();
		}
		// Snapshot of the two Tgts; its size stays 2 for the comparison after ivk_tgt_new, which
		// prints 2 -> 3.
		List<Tgt> tgts = tgtsOf(context, document);
		for (Tgt tgt : tgts)
			System.out.println("Tgt " + tgt.getName() + ": _Id " + tgt.get_Id() + ", _Class " + tgt.get_Class() + ", Fill " + tgt.getFill());

		System.out.println("ds_tgt: " + Microflows.ds_tgt(context, document).getName());
		FileDocument emptyDocument = new FileDocument(context);
		Core.commit(context, emptyDocument.getMendixObject());
		System.out.println("ds_tgt on a document with no Tgt: " + Microflows.ds_tgt(context, emptyDocument));

		Microflows.ivk_tgt_new(context, document);
		System.out.println("ivk_tgt_new: Tgt count " + tgts.size() + " -> " + tgtsOf(context, document).size());

		Click click = new Click(context);
		click.set_Id("first-id");
		click.set_Class("button");
		click.setClick_FileDocument(document);
		// The click is not committed yet, but ivk_click still reads its _Id and document from the
		// object it is given.
		System.out.println("ivk_click on _Id first-id: " + Microflows.ivk_click(context, click));
		click.set_Id("unknown-id");
		System.out.println("ivk_click on _Id unknown-id: " + Microflows.ivk_click(context, click));

		click.commit();
		Click loaded = Click.load(context, click.getMendixObject().getId());
		System.out.println("Click loaded back: _Id " + loaded.get_Id() + ", _Class " + loaded.get_Class() + ", FileDocument " + loaded.getClick_FileDocument().getGUID());

		// Deleting the first Tgt drops the count from 3 to 2, and the proxy in memory still holds
		// its name for the print.
		tgts.get(0).delete();
		System.out.println("Deleted Tgt " + tgts.get(0).getName() + ": Tgt count " + tgtsOf(context, document).size());
	}
}
