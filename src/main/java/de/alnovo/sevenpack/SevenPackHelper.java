/*
 * Builds a short label from the first author's surname and first initial, the year in parentheses
 * and at most 30 title characters; it needs one author with a non-empty first name and a non-null
 * title.
 */
package de.alnovo.sevenpack;

import org.apache.log4j.Logger;

public class SevenPackHelper {

	private static final Logger LOGGER = Logger.getLogger(SevenPackHelper.class);

	public static String getShortName(final Publication publication) {
		final StringBuilder sb = new StringBuilder(publication.getAuthors().get(0).getSureName());
		sb.append(" ");
		sb.append(publication.getAuthors().get(0).getFirstName().substring(0, 1));
		sb.append(". (");
		sb.append(publication.getYear());
		sb.append(") ");
		if (publication.getTitle().length() > 30) {
			sb.append(publication.getTitle().substring(0, 30));
		} else {
			sb.append(publication.getTitle());
		}

		return sb.toString();
	}

}
