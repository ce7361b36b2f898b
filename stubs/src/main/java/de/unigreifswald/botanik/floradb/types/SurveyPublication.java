/*
 * Stand-in for floradb's SurveyPublication (floradb is not published): a publication as floradb shows it,
 * made by AlnovoClient from the service's publications.
 */
package de.unigreifswald.botanik.floradb.types;

public class SurveyPublication
{
	/** answered where no publication is found */
	public static final SurveyPublication NO_PUBLICATION = new SurveyPublication(null, null, null, null, null, null,
			null);

	private final Long id;
	private final String turbovegId;
	private final Integer year;
	private final String author;
	private final String title;
	private final String type;
	private final String citeId;
	private Journal journal;

	public SurveyPublication(Long id, String turbovegId, Integer year, String author, String title, String type,
			String citeId)
	{
		this.id = id;
		this.turbovegId = turbovegId;
		this.year = year;
		this.author = author;
		this.title = title;
		this.type = type;
		this.citeId = citeId;
	}

	public String getTurbovegId()
	{
		return turbovegId;
	}

	public String getAuthor()
	{
		return author;
	}

	public String getTitle()
	{
		return title;
	}

	public String getCiteId()
	{
		return citeId;
	}

	public Journal getJournal()
	{
		return journal;
	}

	public void setJournal(Journal journal)
	{
		this.journal = journal;
	}

	@Override
	public String toString()
	{
		String text = id + " " + turbovegId + " " + citeId + ": " + author + " (" + year + ") " + title + " [" + type
				+ "]";
		if (journal != null)
		{
			text += ", " + journal.getTitle() + " " + journal.getVolume() + ": " + journal.getPages();
		}
		return text;
	}
}
