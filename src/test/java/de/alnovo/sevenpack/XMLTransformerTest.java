/*
 * Checks that XMLTransformer reads the sevenpack XML file into a SevenPack bean and that writing
 * it back with bean2String and reading that again keeps every reference. describe flattens each
 * reference to cite id, title, year and each person's first name and surname, closed by a bar, so
 * one string comparison covers all fields and their order.
 */
package de.alnovo.sevenpack;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class XMLTransformerTest {
	private final XMLTransformer transformer = new XMLTransformer();

	@Test
	public void xml2BeanAndBackKeepsTheReferences() throws Exception {
		// The bytes are decoded as UTF-8 and UTF-8 is passed to xml2Bean too, since names such as
		// Müller carry umlauts.
		final String xml = new String(Files.readAllBytes(Paths.get("stubs/sevenpack.xml")), StandardCharsets.UTF_8);
		final SevenPack sevenPack = (SevenPack) transformer.xml2Bean(xml, "UTF-8");
		assertEquals("sevenpack export of the vegetation survey references", sevenPack.getComment());
		assertEquals("mueller2009 Die Vegetation der Küstenüberflutungsmoore Vorpommerns 2009 Jörg Müller Anna Schmidt"
				+ "|berg2004 Die Pflanzengesellschaften 2004 Christian Berg|", describe(sevenPack));

		final SevenPack again = (SevenPack) transformer.xml2Bean(transformer.bean2String(sevenPack), "UTF-8");
		assertEquals(describe(sevenPack), describe(again));
	}

	private static String describe(final SevenPack sevenPack) {
		final StringBuilder sb = new StringBuilder();
		for (final Publication publication : sevenPack.getPublications()) {
			sb.append(publication.getCiteId()).append(' ').append(publication.getTitle()).append(' ')
					.append(publication.getYear());
			for (final Author author : publication.getAuthors()) {
				sb.append(' ').append(author.getFirstName()).append(' ').append(author.getSureName());
			}
			sb.append('|');
		}
		return sb.toString();
	}
}
