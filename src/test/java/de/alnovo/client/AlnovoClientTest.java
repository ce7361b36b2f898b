/*
 * Tests AlnovoClient over HTTP against an AlnovoServiceStandIn on a free localhost port, started
 * once for the class. startService saves three publications through the client, and all tests
 * share that store; savePublicationThenGetPublication adds tv-4, which matches none of the other
 * tests' queries, so their results do not depend on the order the tests run in.
 */
package de.alnovo.client;

import static de.unigreifswald.botanik.floradb.AlnovoExample.publication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import de.alnovo.business.Publication;
import de.alnovo.standin.AlnovoServiceStandIn;
import de.unigreifswald.botanik.floradb.types.SurveyPublication;

import java.util.List;

import org.infinitenature.commons.pagination.Page;
import org.infinitenature.commons.pagination.PageRequest;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class AlnovoClientTest
{
	private static HttpServer server;
	private static AlnovoClient client = new AlnovoClient();

	@BeforeClass
	public static void startService() throws Exception
	{
		server = AlnovoServiceStandIn.start(0, "stubs/sevenpack.xml");
		// Port 0 took any free port, so the URL uses the one actually bound.
		client.setUrl("http://localhost:" + server.getAddress().getPort() + "/");
		// Names come in last-first pairs, so this publication has two authors, Müller Jörg and
		// Schmidt Anna.
		client.savePublication(publication("tv-1", "mueller2009", "Moore", 2009, "Tuexenia", "Müller", "Jörg",
				"Schmidt", "Anna"));
		client.savePublication(publication("tv-2", "bergmann2001", "Wiesen", 2001, "Tuexenia", "Bergmann", "Ute"));
		client.savePublication(publication("tv-3", "berg2004", "Buchenwälder", 2004, "Weissdorn", "Berg", "Christian"));
	}

	@AfterClass
	public static void stopService()
	{
		server.stop(0);
	}

	@Test
	public void savePublicationThenGetPublication()
	{
		final Publication saved = client.savePublication(publication("tv-4", "new2020", "Neu", 2020, "J", "N", "N"));
		assertNotNull(saved.getId());
		assertEquals("Neu", client.getPublication(saved.getId()).getTitle());
	}

	@Test
	public void findAllMapsAuthorsAndJournal()
	{
		final List<SurveyPublication> all = client.findAll();
		final SurveyPublication moore = all.stream().filter(p -> "tv-1".equals(p.getTurbovegId())).findFirst().get();
		// Two authors are expected to show as the first's last name, comma and first name, plus et
		// al.
		assertEquals("Müller, Jörg et al.", moore.getAuthor());
		assertEquals("Tuexenia", moore.getJournal().getTitle());
		assertEquals("12", moore.getJournal().getVolume());
		assertEquals("1-20", moore.getJournal().getPages());
	}

	@Test
	public void findAsksForTheOneBasedPageZeroBased()
	{
		// One-based page 2 of size 1 must arrive as page 1, since the server skips page times size
		// matches: 1 × 1 skips Buchenwälder and leaves Wiesen, while 2 × 1 would skip both.
		final Page<SurveyPublication> page = client.find(null, "berg", null,
				new PageRequest(2, 1, "title", PageRequest.SortOrder.ASC));
		assertEquals(2, page.getTotalElements());
		assertEquals(1, page.getContent().size());
		assertEquals("Wiesen", page.getContent().get(0).getTitle());
	}

	@Test
	public void findByTurboveg2Id()
	{
		assertEquals("berg2004", client.findByTurboveg2Id("tv-3").getCiteId());
		assertNull(client.findByTurboveg2Id(" "));
		assertNull(client.findByTurboveg2Id("tv-99"));
	}

	@Test
	public void findByCiteId()
	{
		assertEquals("tv-2", client.findByCiteId("bergmann2001").getTurbovegId());
		// An unknown cite id gives the shared NO_PUBLICATION itself, where an unknown Turboveg id
		// gives null.
		assertSame(SurveyPublication.NO_PUBLICATION, client.findByCiteId("unknown"));
	}
}
