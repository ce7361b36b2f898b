/*
 * Stand-in for floradb's Journal (floradb is not published): the journal of a SurveyPublication.
 */
package de.unigreifswald.botanik.floradb.types;

public class Journal
{
	private String title;
	private String volume;
	private String pages;

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getVolume()
	{
		return volume;
	}

	public void setVolume(String volume)
	{
		this.volume = volume;
	}

	public String getPages()
	{
		return pages;
	}

	public void setPages(String pages)
	{
		this.pages = pages;
	}
}
