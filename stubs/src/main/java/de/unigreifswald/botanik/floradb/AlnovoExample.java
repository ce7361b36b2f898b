/*
 * Example that does floradb's part: configures an AlnovoClient and a SevenPackConnectorImpl for the service at the
 * URL given as the argument (such as the stand-in's) and prints what their jobs answer.
 */
package de.unigreifswald.botanik.floradb;

import de.alnovo.business.Author;
import de.alnovo.business.Journal;
import de.alnovo.business.Publication;
import de.alnovo.client.AlnovoClient;
import de.alnovo.sevenpack.SevenPackConnectorImpl;
import de.alnovo.sevenpack.SevenPackHelper;
import de.unigreifswald.botanik.floradb.model.AlnovoModel;

import java.util.HashMap;
import java.util.Map;

import org.infinitenature.commons.pagination.PageRequest;

public class AlnovoExample
{
	public static void main(String[] args)
	{
		final AlnovoClient client = new AlnovoClient();
		client.setUrl(args[0]);
		final Publication saved = client.savePublication(publication("tv-101", "mueller2009",
				"Die Vegetation der Küstenüberflutungsmoore", 2009, "Tuexenia", "Müller", "Jörg", "Schmidt", "Anna"));
		client.savePublication(publication("tv-102", "berg2004", "Die Pflanzengesellschaften", 2004, "Weissdorn",
				"Berg", "Christian"));

		final AlnovoModel model = client;
		System.out.println("findAll: " + model.findAll());
		System.out.println("find by title 'vegetation': " + model.find("vegetation", null, null,
				new PageRequest(1, 10, "year", PageRequest.SortOrder.DESC)));
		System.out.println("find by author 'berg': " + model.find(null, "berg", null,
				new PageRequest(1, 10, null, null)));
		System.out.println("findByTurboveg2Id tv-102: " + client.findByTurboveg2Id("tv-102"));
		System.out.println("findByCiteId mueller2009: " + client.findByCiteId("mueller2009"));
		System.out.println("getPublication " + saved.getId() + ": "
				+ client.getPublication(saved.getId()).getPrettyString());

		final SevenPackConnectorImpl sevenPack = new SevenPackConnectorImpl(args[0] + "sevenpack");
		for (final de.alnovo.sevenpack.Publication reference : sevenPack.findPublications())
		{
			System.out.println("sevenpack: " + SevenPackHelper.getShortName(reference));
		}
		System.out.println("sevenpack loadByCiteId berg2004: "
				+ SevenPackHelper.getShortName(sevenPack.loadByCiteId("berg2004")));
	}

	/**
	 * @param names
	 *            last and first name of each author
	 */
	public static Publication publication(String turbovegId, String citeId, String title, int year,
			String journalName, String... names)
	{
		final Publication publication = new Publication();
		publication.setTurbovegId(turbovegId);
		publication.setCiteId(citeId);
		publication.setTitle(title);
		publication.setYear(year);
		publication.setType(Publication.TYPE_ARTICLE);
		final Journal journal = new Journal();
		journal.setName(journalName);
		journal.setVolume("12");
		journal.setPages("1-20");
		publication.setJournal(journal);
		final Map<Integer, Author> authors = new HashMap<>();
		for (int i = 0; i < names.length; i += 2)
		{
			final Author author = new Author();
			author.setLastName(names[i]);
			author.setFirstName(names[i + 1]);
			authors.put(authors.size(), author);
		}
		publication.setAuthors(authors);
		return publication;
	}
}
