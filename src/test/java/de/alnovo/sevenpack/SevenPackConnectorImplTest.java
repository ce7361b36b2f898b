/*
 * Tests SevenPackConnectorImpl, which reads a sevenpack XML export over HTTP, against an
 * AlnovoServiceStandIn that answers GET /sevenpack with the file it was started with. The
 * expectations fix that file's two references, mueller2009 with two persons and berg2004, and
 * cover reading, concurrent reading, lookup by cite id and SevenPackHelper's short names.
 */
package de.alnovo.sevenpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import de.alnovo.standin.AlnovoServiceStandIn;

public class SevenPackConnectorImplTest {
	private static HttpServer server;
	private static SevenPackConnectorImpl connector;

	@BeforeClass
	public static void startSevenPack() throws Exception {
		server = AlnovoServiceStandIn.start(0, "stubs/sevenpack.xml");
		// The connector gets the export's full address, path included, not the service's root.
		connector = new SevenPackConnectorImpl("http://localhost:" + server.getAddress().getPort() + "/sevenpack");
	}

	@AfterClass
	public static void stopSevenPack() {
		server.stop(0);
	}

	@Test
	public void findPublications() {
		final List<Publication> publications = connector.findPublications();
		assertEquals(2, publications.size());
		final Publication first = publications.get(0);
		assertEquals("mueller2009", first.getCiteId());
		assertEquals(2, first.getAuthors().size());
		assertEquals("Jörg", first.getAuthors().get(0).getFirstName());
		assertEquals("Müller", first.getAuthors().get(0).getSureName());
		assertEquals("Schmidt", first.getAuthors().get(1).getSureName());

		// Nothing is expected to answer on port 1, and the connector must then give an empty list
		// rather than throw.
		assertTrue(new SevenPackConnectorImpl("http://localhost:1/sevenpack").findPublications().isEmpty());
	}

	@Test
	public void findPublicationsFromSeveralThreads() throws Exception {
		final ExecutorService pool = Executors.newFixedThreadPool(8);
		final List<Future<List<Publication>>> results = new ArrayList<Future<List<Publication>>>();
		// 200 calls spread over 8 threads share one connector, and each must still get both
		// references whole, so any state the connector reuses between calls must hold up under
		// concurrent use.
		for (int i = 0; i < 200; i++) {
			results.add(pool.submit(connector::findPublications));
		}
		for (final Future<List<Publication>> result : results) {
			final List<Publication> publications = result.get();
			assertEquals(2, publications.size());
			assertEquals("Müller", publications.get(0).getAuthors().get(0).getSureName());
			assertEquals("Die Pflanzengesellschaften", publications.get(1).getTitle());
		}
		pool.shutdown();
	}

	@Test
	public void loadByCiteId() {
		assertEquals("Die Pflanzengesellschaften", connector.loadByCiteId("berg2004").getTitle());
		assertNull(connector.loadByCiteId(" "));
		assertNull(connector.loadByCiteId("unknown"));
	}

	@Test
	public void getShortNameCutsLongTitles() {
		// Of the title Die Vegetation der Küstenüberflutungsmoore Vorpommerns only its first 30
		// characters are expected, while the 26-character Die Pflanzengesellschaften stays whole.
		assertEquals("Müller J. (2009) Die Vegetation der Küstenüberf",
				SevenPackHelper.getShortName(connector.loadByCiteId("mueller2009")));
		assertEquals("Berg C. (2004) Die Pflanzengesellschaften",
				SevenPackHelper.getShortName(connector.loadByCiteId("berg2004")));
	}
}
