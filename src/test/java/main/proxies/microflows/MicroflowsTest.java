/*
 * Tests the Microflows wrappers against the microflows that Example registers, checking what each
 * one returns and how a failure comes back. Registration happens once before all tests into Core's
 * static registry. The one test that swaps a microflow must therefore restore the example's set
 * afterwards.
 */
package main.proxies.microflows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.MendixRuntimeException;
import com.mendix.systemwideinterfaces.core.IContext;

import example.Example;
import main.proxies.Click;
import main.proxies.FileDocument;
import main.proxies.Tgt;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The microflow wrappers through the microflows the example registers, as the program joins them.
 */
class MicroflowsTest
{
	private final IContext context = new IContext() {};

	@BeforeAll
	static void registerMicroflows()
	{
		Example.registerMicroflows();
	}

	private FileDocument committedDocument() throws CoreException
	{
		FileDocument document = new FileDocument(context);
		Core.commit(context, document.getMendixObject());
		return document;
	}

	private Tgt committedTgt(FileDocument document, String id) throws CoreException
	{
		Tgt tgt = new Tgt(context);
		tgt.set_Id(id);
		tgt.setTgt_FileDocument(document);
		tgt.commit();
		return tgt;
	}

	/**
	 * Counts the Tgts linked to the document, using the same association query that Example's
	 * tgtsOf builds.
	 */
	private int tgtCount(FileDocument document) throws CoreException
	{
		return Tgt.load(context, "[" + Tgt.MemberNames.Tgt_FileDocument + "=" + document.getMendixObject().getId().toLong() + "]").size();
	}

	@Test
	void dsTgtReturnsTheDocumentsTgtOrNull() throws CoreException
	{
		FileDocument document = committedDocument();
		Tgt tgt = committedTgt(document, "a");
		assertEquals(tgt, Microflows.ds_tgt(context, document));
		// A fresh committed document has no Tgt, so ds_tgt gives null.
		assertNull(Microflows.ds_tgt(context, committedDocument()));
	}

	@Test
	void ivkTgtNewAddsOneTgtToTheDocument() throws CoreException
	{
		FileDocument document = committedDocument();
		committedTgt(document, "a");
		Microflows.ivk_tgt_new(context, document);
		// The one Tgt committed above plus the one ivk_tgt_new commits makes 2.
		assertEquals(2, tgtCount(document));
	}

	@Test
	void ivkClickTellsWhetherTheDocumentHasATgtWithTheClicksId() throws CoreException
	{
		FileDocument document = committedDocument();
		committedTgt(document, "known");
		Click click = new Click(context);
		click.setClick_FileDocument(document);
		click.set_Id("known");
		// The document holds a Tgt with _Id known, so this is true; changing the _Id to unknown
		// makes the next call false.
		assertTrue(Microflows.ivk_click(context, click));
		click.set_Id("unknown");
		assertFalse(Microflows.ivk_click(context, click));
	}

	@Test
	void aFailingMicroflowComesBackAsMendixRuntimeException() throws CoreException
	{
		CoreException failure = new CoreException("failed");
		// Replaces ds_tgt in the shared registry, because registerMicroflow overwrites any earlier
		// entry with the same name.
		Core.registerMicroflow("Main.ds_tgt", (context, params) ->
		{
			throw failure;
		});
		try
		{
			MendixRuntimeException thrown = assertThrows(MendixRuntimeException.class, () -> Microflows.ds_tgt(context, committedDocument()));
			// The wrapper hands back the microflow's own CoreException as the cause.
			assertSame(failure, thrown.getCause());
		}
		finally
		{
			// Restores the example's microflows even when an assertion fails, so later tests do
			// not get the failing ds_tgt.
			Example.registerMicroflows();
		}
	}
}
