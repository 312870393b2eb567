/*
 * Tests that the Tgt, Click and FileDocument proxies round-trip their members and associations
 * through Core's commit, load by identifier and query, and that their constructors reject null and
 * objects of other types. Each test builds its own committed FileDocument. Core's store is static
 * and shared by every test in the JVM, so the checks use a unique name or test for containment
 * rather than for equal whole results.
 */
package main.proxies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mendix.core.Core;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/**
 * The proxies' jobs through the runtime stand-in, then the checks their constructors make.
 */
class ProxiesTest
{
	private final IContext context = new IContext() {};

	private FileDocument committedDocument() throws Exception
	{
		FileDocument document = new FileDocument(context);
		Core.commit(context, document.getMendixObject());
		return document;
	}

	@Test
	void tgtIsStoredLoadedFoundAndDeleted() throws Exception
	{
		FileDocument document = committedDocument();
		// A random name keeps the Name query below from matching Tgts that other tests left in the
		// shared store.
		String name = UUID.randomUUID().toString();
		Tgt tgt = new Tgt(context);
		tgt.setName(name);
		tgt.set_Id("id1");
		tgt.set_Class("class1");
		tgt.setFill("red");
		tgt.setTgt_FileDocument(document);
		tgt.commit();

		Tgt loaded = Tgt.load(context, tgt.getMendixObject().getId());
		assertEquals(name, loaded.getName());
		assertEquals("id1", loaded.get_Id());
		assertEquals("class1", loaded.get_Class());
		assertEquals("red", loaded.getFill());
		assertEquals(document, loaded.getTgt_FileDocument());
		// These two assertions cover both predicate forms Core parses: [Member='text'] and
		// [Module.Association=identifier].
		assertEquals(List.of(tgt), Tgt.load(context, "[Name='" + name + "']"));
		assertEquals(List.of(tgt), Tgt.load(context, "[" + Tgt.MemberNames.Tgt_FileDocument + "=" + document.getMendixObject().getId().toLong() + "]"));

		tgt.delete();
		assertTrue(Tgt.load(context, "[Name='" + name + "']").isEmpty());
		// Core.retrieveId yields null for a deleted identifier, and the proxy rejects that null
		// with IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> Tgt.load(context, tgt.getMendixObject().getId()));
	}

	@Test
	void clickIsStoredAndLoadedWithOrWithoutItsDocument() throws Exception
	{
		FileDocument document = committedDocument();
		Click click = new Click(context);
		click.set_Id("id2");
		click.set_Class("class2");
		click.setClick_FileDocument(document);
		click.commit();

		Click loaded = Click.load(context, click.getMendixObject().getId());
		assertEquals("id2", loaded.get_Id());
		assertEquals("class2", loaded.get_Class());
		assertEquals(document, loaded.getClick_FileDocument());
		// A fresh Click with no association set gives null rather than throwing.
		assertNull(new Click(context).getClick_FileDocument());
	}

	@Test
	void fileDocumentIsLoadedByIdentifierAndByQuery() throws Exception
	{
		FileDocument document = committedDocument();
		assertEquals(document, FileDocument.load(context, document.getMendixObject().getId()));
		// An empty query matches every committed FileDocument, including those from other tests,
		// so only containment is checked.
		assertTrue(FileDocument.load(context, "").contains(document));
	}

	@Test
	void proxiesRejectObjectsOfOtherTypes()
	{
		IMendixObject tgt = new Tgt(context).getMendixObject();
		assertThrows(IllegalArgumentException.class, () -> Click.initialize(context, tgt));
		// A plain System.FileDocument does not pass as this proxy's type: isSubClassOf walks
		// upward from System.FileDocument, the superclass of system.proxies.FileDocument has no
		// entityName field, so the walk ends at null without reaching the Main entity.
		IMendixObject systemDocument = Core.instantiate(context, system.proxies.FileDocument.entityName);
		assertThrows(IllegalArgumentException.class, () -> FileDocument.initialize(context, systemDocument));
		IllegalArgumentException nullObject = assertThrows(IllegalArgumentException.class, () -> FileDocument.initialize(context, (IMendixObject) null));
		assertEquals("The given object cannot be null.", nullObject.getMessage());
	}
}
